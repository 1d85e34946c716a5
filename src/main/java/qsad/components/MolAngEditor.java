/*
 * An angle tool for three atoms offers a lazily built panel with a text field and a 90 to 180
 * degree slider meter kept in step with each other. Either control calls setAngle, which hands the
 * atoms and the angle to vector3d.rotate2Atoms. When a molecule is set, it then tells molecule
 * listeners that the molecule changed.
 */
package qsad.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import qsad.types.Atom;
import qsad.types.Molecule;

import vv.vector3d;

/**	<HTML>
	Angle tool and AWT ui.
	<p>
 */
public class MolAngEditor extends MoleculeEditor {
	Molecule molecule = null;
	Atom A, B, C;

	Meter angleMeter = null;
	TextField angleField = null;
	Label angleLabel = new Label("Angle:");

	public MolAngEditor() { super(); }
	public MolAngEditor(Molecule molecule, Atom A, Atom B, Atom C) {
		this();
		setMolecule(molecule);
		setAtoms(A, B, C);
	}
	public void setMolecule(Molecule molecule) {
		this.molecule = molecule;
	}
	public void setAtoms(Atom A, Atom B, Atom C) {
		this.A = A;
		this.B = B;
		this.C = C;
	}

	Component ui = null;
	/**
	 * Built once and cached; later calls return the same panel and controls.
	 */
	public Component getUI() {
		if (ui != null) return ui;

		angleField = new TextField("       ");
		angleField.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event) {
				angleMeter.getValue();
				try {
					// Text that does not parse as a number is caught below and the field is reset
					// to the meter's current value.
					double angle = (new Double(angleField.getText())).doubleValue();
					// valid value entered...
					if (angleMeter != null)
				       angleMeter.setValue(angle);
					setAngle(angle);
				} catch (Exception e) {
					// invaid value entered, reset the field
					angleField.setText(TextUtil.format(angleMeter.getValue()));
				}
			}});

		angleMeter = new Meter();
		// Sliding range is 90 to 180, snapped to half-degree steps.
		angleMeter.setRange(90, 180);
		angleMeter.setStartValue(90);
		angleMeter.setIsFilled(false);
		angleMeter.setShowSlider(true);
		angleMeter.setBarColor(Color.red);
		angleMeter.setOrientation(1);
		angleMeter.setShowLabels(true);
		angleMeter.setShowMajorTics(false);
		angleMeter.setShowMinorTics(false);
		angleMeter.setLabelLocation(4);
		angleMeter.setEnableSetValue(true);
		angleMeter.setFocusTraversable(true);
		angleMeter.setSnapToGrid(true, 0.5);
		angleMeter.setScreenSize(400);
		angleMeter.addScalarListener(new ScalarListener(){
			public void valueChanged(ScalarEvent event) {
				// Keeps the text field showing what the slider chose before the angle is applied.
				if (angleField != null) // need to put value back in text box...
					angleField.setText(TextUtil.format(event.getValue()));
				setAngle(event.getValue());
			}});

		Container panel = new MyContainer();
		panel.setLayout(new FlowLayout());
		panel.add(angleLabel);
		panel.add(angleField);
		panel.add(angleMeter);
		ui = panel;
		return ui;
	}



	public void setAngle(double angle) {
		// Does nothing until all three atoms are set.
		boolean valid_molecule = (A != null) & (B != null) & (C != null);
		if (!valid_molecule) return;

		// B is passed by location as the fixed point; A and C are handed over as atoms.
		vector3d.rotate2Atoms(A, B.getLoc(), C, angle);

		if (molecule != null)
			fireMoleculeEvent(new MoleculeEvent(this, molecule, 4));
	}

}
