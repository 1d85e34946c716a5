/*
 * Shows a read-only text summary of one molecule: its label, then one line per atom with the
 * symbol and location. The summary is rebuilt when a MoleculeEvent or an ItemEvent whose item is a
 * Molecule arrives.
 */
package qsad.components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ItemEvent;

import qsad.types.Atom;
import qsad.types.Molecule;

class MoleculeTextView extends Panel implements MoleculeListener {
    
    Molecule mol;
    TextArea info;

    public MoleculeTextView() {
	// Starts with an empty Molecule, so the area shows only its label.
	this(new Molecule());
    }
  
    public MoleculeTextView(Molecule mol) {

	setBackground(Color.white);
	setForeground(Color.black);

	this.mol = mol;

	info = new TextArea(5,40);
	info.setEditable(false);

	setLayout(new BorderLayout());
	add("Center", info);

	updateTextInfo();
    }

    protected void updateTextInfo() {
  
	if (mol != null) {
	    int n;
	    String s = "" + mol.getLabel() + "\n";
	    int numAtoms = mol.numAtoms();
	    // Atoms are read with indices 1 through numAtoms inclusive, so atomAt is used 1-based
	    // here.
	    for (n=1;n<=numAtoms;n++) {
		Atom atom = mol.atomAt(n);
		s = s + "\t" + atom.getSymbol() + ": " + atom.getLoc() + "\n";
	    }
	    info.setText(s);
	} else {
	    // Reached when a null molecule is given, for example through an event that carries null.
	    info.setText("invalid molecule.");
	}
    }
    

    /** MoleculeListener method */
    
    public void moleculeChanged(MoleculeEvent e) {
	mol = e.getMolecule();
	updateTextInfo();
    }

    public void itemStateChanged(ItemEvent evt) {
	// Item events whose item is not a Molecule are ignored and leave the display unchanged.
	if (evt.getItem() instanceof Molecule) {
	    mol = (Molecule)evt.getItem();
	    updateTextInfo();
	}
    }

}
