/*
 * A drop-down of molecule file names. Choosing one fetches that file over HTTP, parses it as PDB
 * and sends a MoleculeEvent carrying the molecule to every registered listener. Listeners are kept
 * in a Vector with duplicates ignored, and events go to a snapshot of it. main builds a demo
 * window with a list of names and a text view as the listener.
 */
package qsad.components;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.InputStream;
import java.net.URL;
import java.util.Vector;

import qsad.types.Molecule;
import qsad.types.ParsePDB;

public class MoleculeSelector extends Panel implements ItemListener {
    Choice choice = new Choice();
    /**
     * Holds the last loaded molecule; it is passed back into the parser on the next load.
     */
    Molecule mol = new Molecule();   
    private Vector molEventListeners = new Vector();

    public MoleculeSelector() {
	setLayout(new FlowLayout());
	add(choice);
	choice.addItemListener(this);
    }

    public void paint(Graphics g) {
	paintComponents(g);
    }


    public void addMoleculeName(String s) {
	choice.add(s);
    }

    public void removeMoleculeName(String s) {
	choice.remove(s);
    }


    /**
     * Runs on each selection. The item string is appended to a fixed path to form the file to
     * fetch.
     */
    public void itemStateChanged(ItemEvent ie) {
	String s = (String)ie.getItem();
	try {
	    URL u = new URL("http",  "molecules.example", 80, "/Data/pdbfiles/" + s);
	    InputStream is = u.openStream();
	    mol = ParsePDB.input(mol, is);
	} catch (Exception e) {
	    System.err.println("  Error reading molecule in MoleculeSelector.");
	    e.printStackTrace();
	}
	postMoleculeEvent(new MoleculeEvent(this, mol));
    }

    /**
     * Registering the same listener twice has no effect.
     */
    public synchronized void addMoleculeListener(MoleculeListener l) {
	if (molEventListeners.contains(l)) return;
	molEventListeners.addElement(l);
    }

    public synchronized void removeMoleculeListener(MoleculeListener l) {
	if (!molEventListeners.contains(l)) return;
	molEventListeners.removeElement(l);
    }

    /**
     * The listener list is copied under the lock, and listeners are called outside it. Listeners
     * added or removed during a dispatch therefore only affect later events.
     */
    public void postMoleculeEvent(MoleculeEvent me) {
	Vector listeners;
	synchronized (this) {
	    listeners = (Vector)molEventListeners.clone();
	}
	int count = listeners.size();
	for(int i = 0; i < count; i++) {
	    ((MoleculeListener)listeners.elementAt(i)).moleculeChanged(me);
	}
    }



    /**
     * Demo: the selector across the top feeds a MoleculeTextView below it.
     */
    public static void main(String[] args) {

	Color lightbrown = new Color(0x667a99);
	Color textbrown = new Color(0x99ccff);
	Color darkbrown = new Color(0);

	MoleculeSelector m = new MoleculeSelector();
	MoleculeTextView t = new MoleculeTextView();
	m.setBackground(lightbrown);
	m.setForeground(darkbrown);
	t.setBackground(Color.white);
	t.setForeground(darkbrown);

	m.addMoleculeName("h2o.pdb");
	m.addMoleculeName("bf3.pdb");

	m.addMoleculeName("co2.pdb");

	m.addMoleculeName("ch4.pdb");
	m.addMoleculeName("nh3.pdb");
	m.addMoleculeName("nh4.pdb");
	m.addMoleculeName("benzene.pdb");
	m.addMoleculeName("cl2o.pdb");
	m.addMoleculeName("chlorobenzene.pdb");

	m.addMoleculeName("bromobenzene.pdb");
	m.addMoleculeName("co_x.pdb");
	m.addMoleculeName("co_y.pdb");
	m.addMoleculeName("co_z.pdb");
	m.addMoleculeName("beh2.pdb");


	m.addMoleculeName("c2h2.pdb");
	m.addMoleculeName("c2h4.pdb");
	m.addMoleculeName("c2h6.pdb");
	m.addMoleculeName("h2.pdb");
	m.addMoleculeName("hcn.pdb");
	m.addMoleculeName("f2o.pdb");
	m.addMoleculeName("h3o.pdb");
	m.addMoleculeName("hbr.pdb");
	m.addMoleculeName("sio2.pdb");
	m.addMoleculeName("so2.pdb");
	m.addMoleculeName("guanine.pdb");

	m.addMoleculeName("hcl.pdb");

	m.addMoleculeListener(t);

	Frame f = new Frame("Molecule Editor");
	f.setForeground(textbrown);
	f.setBackground(lightbrown);
	f.setLayout(new BorderLayout());
	f.add("North",m);
	f.add("Center",t);
	f.pack();
	f.show();
    }
}
