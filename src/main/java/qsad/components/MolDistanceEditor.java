/*
 * A bond-length tool for two atoms offers a slider meter, from 0.4 to 4.4, that starts at their
 * current distance. It listens to its own meter, and each change moves both atoms along the line
 * through them so their midpoint stays put and they end the chosen distance apart. Molecule
 * listeners are then notified of the change.
 */
package qsad.components;

import java.awt.Component;
import java.awt.Container;
import java.awt.Panel;

import qsad.math.Point3D;
import qsad.types.Atom;
import qsad.types.Molecule;

import vv.vector3d;

/**	<HTML>
	Distance tool and AWT ui.
	<p>
 */
public class MolDistanceEditor extends MoleculeEditor implements ScalarListener {
	Molecule molecule = null;
	Atom A, B;

	Meter distanceMeter = null;

	public MolDistanceEditor() { super(); }
	public MolDistanceEditor(Molecule molecule, Atom A, Atom B) {
		this();
		setMolecule(molecule);
		setAtoms(A, B);
	}
	public void setMolecule(Molecule molecule) {
		this.molecule = molecule;
	}
	public void setAtoms(Atom A, Atom B) {
		this.A = A;
		this.B = B;
	}

	Component ui = null;
	public Component getUI() {
		if (ui != null) return ui;

		distanceMeter = new Meter();
		distanceMeter.setRange(0.4, 4.4);
		distanceMeter.setStartValue(0.4);
		// Shows the current A to B distance when both atoms are set, otherwise a default of 1.0.
		if ((A != null) & (B != null))
			distanceMeter.setValue(Point3D.distance(A.getLoc(), B.getLoc()));
		else
			distanceMeter.setValue(1.0);
		distanceMeter.setScreenSize(200);
		distanceMeter.setIsFilled(false);
		distanceMeter.setShowSlider(true);
		distanceMeter.setOrientation(1);
		distanceMeter.setShowLabels(true);
		distanceMeter.setShowMajorTics(false);
		distanceMeter.setShowMinorTics(false);
		distanceMeter.setLabelLocation(4);
		distanceMeter.setEnableSetCurrentValue(true);
		// Snaps to steps of 0.001 on the meter.
		distanceMeter.setSnapToGrid(true, 0.001);
		distanceMeter.setFocusTraversable(true);
		distanceMeter.addScalarListener(this);

		Container panel = new Panel();
		panel.add(distanceMeter);
		ui = panel;
		return ui;
	}

	public void valueChanged(ScalarEvent event) {
		setDistance(event.getValue());
	}

	public void setDistance(double distance) {
		// Needs both atoms; without them the call is ignored.
		if ((A == null) || (B == null)) return;
		System.out.println("Setting Distance "+distance);
		// Midpoint of the pair, which stays fixed while the atoms move.
		Point3D av = new Point3D(0.5*(A.getLoc().x+B.getLoc().x),
				                 0.5*(A.getLoc().y+B.getLoc().y),
				                 0.5*(A.getLoc().z+B.getLoc().z));
		// move both atoms symmetrically about their midpoint along the bond axis
		vector3d dv = new vector3d(A.getLoc(), B.getLoc()).unit().mult(0.5*distance);
		// Each atom ends half the distance from the midpoint: atoms at x 0 and 2 set to distance 1
		// end at x 0.5 and 1.5.
		A.getLoc().x = av.x - dv.dx;
		A.getLoc().y = av.y - dv.dy;
		A.getLoc().z = av.z - dv.dz;
		B.getLoc().x = av.x + dv.dx;
		B.getLoc().y = av.y + dv.dy;
		B.getLoc().z = av.z + dv.dz;

		System.out.println("A: "+A.getLoc()+" B: "+B.getLoc());

		fireMoleculeEvent(new MoleculeEvent(this, molecule, 4));
	}

}
