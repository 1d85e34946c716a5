/*
 * Shows a dialog for choosing an atom either from a drop-down of element names or by typing an
 * atomic number, and writes the chosen number into an Atom. The constructor fills the drop-down
 * and matches it to the starting atom. Picking an entry copies its number into the text field and
 * runs ok(). ok() checks the number against minZ..maxZ, sets it on the atom, posts an event to the
 * AtomSource if one was set, and updates the drop-down. The Atom passed in is the same object that
 * gets changed and returned by getSelectedAtom().
 */
package edu.bu.qsad.app.qexp;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import qsad.components.AtomSource;
import qsad.components.QChemDialog;
import qsad.types.Atom;
import qsad.types.PeriodicTable;

public class SelectAtomDialog extends QChemDialog implements ItemListener {
	private boolean modal=true;
	private Atom selected_atom=null;
	private TextField textField=null;
	private Choice atomChoice=null;
	private AtomSource atomsource=null;
	/**
	 * Inclusive bounds that ok() enforces on the chosen atomic number; the shorter constructors
	 * use 1 and 54.
	 */
	private int minZ=1, maxZ=54;

	public SelectAtomDialog(Frame parent) {
		this( new Atom(), parent );
	}
	
	public SelectAtomDialog( Atom a, Frame parent ) {
		this( a, parent, true );
	}
	
	public SelectAtomDialog( Atom a, Frame parent, boolean modal ) {
		this( a, 1, 54, parent, modal );
	}
	
	public SelectAtomDialog( Atom a, int minZ, int maxZ, Frame parent, boolean modal ) {
		super( parent, "Set Atomic Number", modal );
		
		this.minZ=minZ;
		this.maxZ=maxZ;
		
		TextArea instructions = new TextArea( 
				"Select an Atom by name or by entering an atomic number.", 
				2,60, TextArea.SCROLLBARS_NONE );
		instructions.setEditable(false);
		
		selected_atom = a;
		this.modal=modal;
		textField = new TextField(3);
		// With the default maxZ of 54 this lists elements 1 through 18 plus one extra entry for
		// element 19; that last entry is the slot swapped for any atom outside 1..18.
		atomChoice = getAChoice( Math.min(18,maxZ-1) );
		atomChoice.addItemListener(this);

		if( selected_atom == null ) {
			textField.setText( " ? " );
			atomChoice.select(atomChoice.getItemCount()-1);
		}
		else {
			int atomic_number = selected_atom.getZ();
			textField.setText( ""+atomic_number );		
			// Only atoms 1..18 have a fixed position, at index Z-1; any other number, including
			// Z<=0, takes over the last entry.
			if( atomic_number <= 0 || atomic_number > 18 ) {
				atomChoice.remove(atomChoice.getItemCount()-1);  // replace the last entry with this atom
				atomChoice.add( selected_atom.getName() );
				atomChoice.select(atomChoice.getItemCount()-1);
			}
			else
				atomChoice.select( atomic_number - 1 );
		}


		Container c = new Panel();
		c.setLayout( new FlowLayout() );
		c.add(new Label("Atom: "));
		c.add(atomChoice);
		c.add(new Label("Atomic Number: "));
		c.add(textField);
		
		addTableRow( center, instructions, (Component)null);
		addTableRow( center, c, (Component) null );
	}
	
	/**
	 * Optional; when set, ok() posts an atom-Z-changed event to it after each accepted number.
	 */
	public void setAtomSource(AtomSource source) {
		atomsource = source;
	}
	
	/**
	 * Builds max_range+1 entries, so index i holds element i+1; for example, max_range 18 gives 19
	 * entries.
	 */
	private Choice getAChoice( int max_range ) {
		Choice choice = new Choice();
		for( int i=1; i <= max_range; i++ ) 
			choice.addItem( PeriodicTable.AtomicName(i) );
		choice.addItem( PeriodicTable.AtomicName( max_range+1 ) );

		return choice;
	}
	
	public Atom getSelectedAtom() {
		return selected_atom;
	} 

	public void itemStateChanged(ItemEvent evt) {
		// A return of 0 only puts " ? " in the field and leaves the atom as it is; any other
		// number is applied at once through ok().
		int atomic_number = PeriodicTable.AtomicNumber( atomChoice.getSelectedItem() );
		if( atomic_number == 0 )
			textField.setText( " ? " );
		else { 
			textField.setText( ""+atomic_number );
			ok();
		}
	}

	protected void ok() {
		try {
			// Text such as " ? " fails to parse; the NumberFormatException is swallowed below, so
			// nothing changes.
			int atomic_number = Integer.parseInt( textField.getText() );
			if( atomic_number >= minZ && atomic_number <= maxZ ) {
				// With a null starting atom, a new Atom is created on the first accepted number.
				if( selected_atom == null )
					selected_atom = new Atom();
				selected_atom.setZ( atomic_number );
				if( atomsource!=null )
					atomsource.postAtomZChangedEvent(this, selected_atom);
				// cancel() is only called for modal dialogs; the drop-down is updated afterwards
				// either way.
				if( modal ) 
					cancel();

				// Same placement rule as the constructor: Z=26 replaces the last entry with its
				// name, while Z=6 selects index 5.
				if( atomic_number > 18 ) {
					atomChoice.remove(atomChoice.getItemCount()-1);  // replace the last entry with this atom
					atomChoice.add( selected_atom.getName() );
					atomChoice.select(atomChoice.getItemCount()-1);
				}
				else 
					atomChoice.select( atomic_number - 1 );			
			}
			else {
				Toolkit.getDefaultToolkit().beep();
				System.err.println( "Atomic number must be between "+minZ+" and "+maxZ+"." );
				// Out of range: beep, log, and put back the atom's current number, or " ? " if
				// there is no atom.
				if( selected_atom != null ) {
					atomic_number=selected_atom.getZ();
					textField.setText( ""+selected_atom.getZ() );
				}
				else
					textField.setText( " ? " );
			}
		}
		catch( NumberFormatException ex ) { }
	}

	protected void reset() {
	}

}
