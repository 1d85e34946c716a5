/*
 * A panel of three bar meters with a matching legend shows a molecule computation's electrostatic,
 * bond and total energies. It listens for computation events; when a MoleculeComputation finishes
 * it becomes the current one and its energies are read and pushed to the meters and legend rows.
 * Index 0, 1 and 2 keep colours, labels, values, meters and legend rows in step.
 */
package qsad.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;

public class EnergyMeter extends java.awt.Container implements ComputationListener {

	MeterPanel meterPanel = null;
	KeyColumn keyColumn = null;

	protected MoleculeComputation ehmo = null;

	/**
	 * colors, labels, values, meters and keypanels are parallel arrays indexed 0 to 2.
	 */
	private static final Color colors[] = {Color.green, Color.red, Color.blue};
	private static final String labels[] = {"Electrostatic", "Bond", "Delta"};
	private double values[] = new double[3];
	protected Meter meters[] = new Meter[3];
	/**
	 * Starting display range in electron volts; updateGUI only ever widens it.
	 */
	protected double minval = -40, maxval = 20;
	protected KeyPanel  keypanels []= new KeyPanel[3];

	public EnergyMeter() {
		buildGUI();
	}

	public EnergyMeter(MoleculeComputation ehmo) {
		this();
		setComputation(ehmo);
	}

	public void setComputation(MoleculeComputation ehmo) {
		this.ehmo = ehmo;
		updateValues();
	}

	public Dimension getPreferredSize() {
		return super.getPreferredSize();
	}

	protected void buildGUI() {
		meterPanel = new MeterPanel(this);
		meterPanel.setLayout(new FlowLayout());
		keyColumn = new KeyColumn(this);
		keyColumn.setLayout(new GridLayout(3, 1));

		// Meters are disabled so users cannot drag them; values come only from the computation.
		for (int i=0; i<3; i++) {
			meters[i] = new Meter();
			meters[i].setEnabled(false);
			meters[i].setShowLabels(false);
			meters[i].setValue(values[i]);
			meters[i].setBarColor(colors[i]);
			meters[i].setRange(minval, maxval);
			meterPanel.add(meters[i]);

			KeyPanel key = new KeyPanel();
			key.setColor(colors[i]);
			key.setLabel(labels[i]);
			key.setValue(values[i]);
			key.setShowValue(true);
			keypanels[i] = key;
			keyColumn.add(key);
		}
		// Only the first meter draws scale labels, so the three bars share a single scale.
		meters[0].setShowLabels(true);
		meters[0].setLabelLocation(2);

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		setLayout(gridbag);

		Component label = new MyLabel(this, "Energy in Electron Volts");
		label.setForeground(getForeground());
		label.setBackground(getBackground());
		label.setFont(new Font("SansSerif", Font.BOLD, 12));
		add(label);

		// Three rows in one column: title at row 0, meters at row 1 filling both ways, legend at
		// row 2 stretched horizontally.
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = c.CENTER;
		c.fill = c.NONE;
		c.weightx = 0;
		c.weighty = 0;
		gridbag.setConstraints(label, c);


		add(meterPanel);
		c.gridx = 0;
		c.gridy = 1;
		c.anchor = c.EAST;
		c.fill = c.BOTH;
		gridbag.setConstraints(meterPanel, c);


		add(keyColumn);
		c.gridx = 0;
		c.gridy = 2;
		c.anchor = c.SOUTHWEST;
		c.fill = c.HORIZONTAL;
		gridbag.setConstraints(keyColumn, c);
	}

	protected void updateGUI() {
		for (int i=0; i<3; i++) {
			// Widens the range to take in each new value, so for example an energy of -55 lowers
			// minval from -40 to -55.
			minval = Math.min(minval, values[i]);
			maxval = Math.max(maxval, values[i]);
		}

		for (int i=0; i<3; i++) {
			meters[i].setValue(values[i]);
			keypanels[i].setValue(values[i]);
		}

	}

	public void computationStarted(ComputationEvent event) {
	}

	public void computationFinished(ComputationEvent event) {
		if (event.getComputation() instanceof MoleculeComputation) {
			MoleculeComputation m = (MoleculeComputation)event.getComputation();
			setComputation(m);
		}
	}

	public void computationKilled(ComputationEvent event) {
	}

	/**
	 * Needs a computation set beforehand; values[2] takes the total energy but is labelled Delta.
	 */
	public void updateValues() {
		values[0] = ehmo.getElectrostaticEnergy();
		values[1] = ehmo.getBondEnergy();
		values[2] = ehmo.getEnergy();
		updateGUI();
	}


	static class KeyColumn extends Container {
		private final EnergyMeter energyMeter;

		KeyColumn(EnergyMeter energyMeter) {
			this.energyMeter = energyMeter;
		}

	}

	static class MeterPanel extends Container {
		private final EnergyMeter energyMeter;

		MeterPanel(EnergyMeter energyMeter) {
			this.energyMeter = energyMeter;
		}

	}

	static class MyLabel extends Component {
		String label;
		private final EnergyMeter energyMeter;

		public MyLabel(EnergyMeter energyMeter) {
			this.energyMeter = energyMeter;
			label = "";
		}

		public MyLabel(EnergyMeter energyMeter, String label) {
			this.energyMeter = energyMeter;
			this.label = "";
			this.label = label;
		}

		public void paint(Graphics g) {
			int w = getSize().width;
			int h = getSize().height;
			g.setColor(getBackground());
			g.fillRect(0, 0, w, h);
			g.setColor(getForeground());
			g.setFont(getFont());
			TextUtil.drawString(g, label, w/2-1, h/2-1, 0);
		}

		public Dimension getPreferredSize() {
			Dimension ret = null;
			FontMetrics fm = getFontMetrics(getFont());
			if (fm == null)
				ret = new Dimension(400, 200);
			else {
				Rectangle b = TextUtil.getStringBox(fm, label, 0, 0, 8);
				// Adds 8 pixels plus the enclosing EnergyMeter's insets on each axis to the
				// measured text box.
				ret = new Dimension(8+energyMeter.getInsets().left + b.width+energyMeter.getInsets().right,
						8+energyMeter.getInsets().top + b.height+energyMeter.getInsets().bottom);
			}
			return ret;
		}

	}

}
