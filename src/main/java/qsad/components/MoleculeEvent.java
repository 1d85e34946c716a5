package qsad.components;

import java.util.EventObject;

import qsad.types.Molecule;

/**
 *  fired when a molecule changes
 *
 */
public class MoleculeEvent  extends EventObject 
{
	/**
	 * the molecule of which this notification refers
	 */
	protected Molecule theMolecule;
	/**
	 * type of change that occurred
	 */
	protected int type = NEW;

	/* the change types are bit flags */
	public static final int NEW = 0x1;
	/**
	 * The flags can be combined, e.g. ATOM_CHANGED | LOC_CHANGED == 0x6. Test for one with
	 * (getType() & LOC_CHANGED) != 0.
	 */
	public static final int ATOM_CHANGED = 0x2;
	public static final int LOC_CHANGED = 0x4;
	public static final int SELECTED = 0x8;

	/* makes an event of type NEW */
	public MoleculeEvent( Object source, Molecule m ) { this(source,m,NEW); }

	/**
	 * The type is stored as given; zero or undefined bits are not rejected.
	 */
	public MoleculeEvent( Object source, Molecule molecule, int type ) {
		super(source);
		theMolecule = molecule;
		this.type = type;
	}

	/**
	 * returns the molecule that has (something) changed
	 */
	public Molecule getMolecule() { return theMolecule; }

	/**
	 * returns an integer indicating what type of thing has changed
	 */
	public int getType() { return type; }
}
