package qsad.components;

import java.util.EventObject;

import qsad.types.Atom;

/** In accordance with the Java Beans Specification, an AtomEvent
 *  is the event object which is identified with an Atom change.
 *  It contains the identity of the Atom and the Object which
 *  posted the event. */ 
public class AtomEvent extends java.util.EventObject {

	//--------------------------------------------------

	/** Constant field returned when the Atom has been changed. */
	public static final int ATOM_CHANGED = 0x1;

	/** Constant field returned when the Atomic # (the Z-value)
	 *  has been changed. */
	public static final int ATOM_Z_CHANGED = 0x2;

	/** Constant field returned when the location of the Atom
	 *  has been changed. */
	public static final int ATOM_LOC_CHANGED = 0x4;

	//--------------------------------------------------

	/** The Atom which is registered with this Event. */
	protected Atom theAtom;

	//--------------------------------------------------

	/** Constructor for our Event which requires the Source Object
	 *  and the Atom posting the event. */
	public AtomEvent(Object source, Atom theAtom) {
		// EventObject rejects a null source with IllegalArgumentException. The event carries no
		// mask; the kind of change shows only in which listener method AtomSource calls.
		super(source);
		this.theAtom = theAtom;
	}

	//--------------------------------------------------

	/** Returns the Atom corresponding to the EventObject. */
	public Atom getAtom()	{ return theAtom; }
}
