/*
 * A panel that shows three energies from an ehmoComputation as colored bar meters, with a key row
 * for each. update() reads the three values and the min/max from the computation, then pushes the
 * values to the meters and key panels. Molecule change events trigger the same refresh. A
 * computation must be set before update() or moleculeChanged() runs.
 */
package qsad.components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

import qsad.math.ehmoComputation;

public class MoleculeEnergyMeter extends Panel implements MoleculeListener {


    Panel meterPanel = null;
    Panel keyColumn = null;

    protected ehmoComputation ehmo = null;

    /**
     * colors, labels, values, meters and keypanels are parallel, indexed 0..2 as electrostatic,
     * bond and total energy.
     */
    private static final Color[] colors = {
	Color.green,
	Color.red,
	Color.blue,
    };

    
    private static final String[] labels = {
	"Electrostatic",
	"Bond",
	"Delta"
    };


    private  double[] values = new double[3];
		

    protected Meter[] meters = new Meter[3];

    /**
     * Initial range, applied to the meters only in buildGUI.
     */
    protected double minval = -40.0;
    protected double maxval = 20.0;


    protected KeyPanel[] keypanels = new KeyPanel[3];


    public MoleculeEnergyMeter() {
	setFont(new Font("SansSerif", Font.PLAIN,10));
	Font f = getFont();
	buildGUI();
    }

    /**
     * Sets the computation and reads its energies at once.
     */
    public MoleculeEnergyMeter(ehmoComputation m) {
	this();
	setComputation(m);
    }

    public void setComputation(ehmoComputation m) {
	ehmo = m;
	update();
    }


    /**
     * Each meter and its key panel are built from the same index. The meters sit side by side and
     * the keys are stacked in one column.
     */
    protected void buildGUI() {
	meterPanel = new Panel();
	meterPanel.setLayout(new FlowLayout());

	keyColumn = new Panel();
	GridBagLayout gridBag = new GridBagLayout();
	GridBagConstraints constraints = new GridBagConstraints();
	Component rowStart = null;

	keyColumn.setLayout(new GridLayout(3,1));

	for(int i = 0; i < 3; i++) {
	    meters[i] = new Meter();
	    meters[i].setEnabled(false);
	    meters[i].setShowLabels(false);
	    meters[i].setCurrentValue(values[i]);
	    meters[i].setBarColor(colors[i]);
	    meters[i].setValueRange(minval, maxval);
	    meters[i].setScreenSize(300);
	    meterPanel.add(meters[i]);

	    KeyPanel kp = new KeyPanel();
	    kp.setColor(colors[i]); 
	    kp.setLabel(labels[i]); 
	    kp.setValue(values[i]); 
	    kp.setShowValue(true);
	    keypanels[i] = kp;

	    keyColumn.add(kp);
	}
	// Only the first meter shows scale labels.
	meters[0].setShowLabels(true);
	meters[0].setLabelLocation(2);

	this.setLayout(new BorderLayout());
	Component label = new Label("Energy in Electron Volts");

	label.setFont(new Font("SansSerif", Font.BOLD, 12));


	add("North", label);
	add("Center", meterPanel);
	add("South",keyColumn);
    }


    /**
     * Widens minval and maxval so they cover all three current values, then updates each meter and
     * key.
     */
    protected void updateGUI() {
	for(int i = 0; i < 3; i++) {
	    minval = Math.min(minval, values[i]);
	    maxval = Math.max(maxval, values[i]);
	}

	for(int i = 0; i < 3; i++) {
	    meters[i].setCurrentValue(values[i]);
	    keypanels[i].setValue(values[i]);
	}
    }

    public void moleculeChanged(MoleculeEvent me) {
	update();
    }

    /**
     * Needs ehmo to be non-null; getEnergy() fills the third slot, labelled "Delta".
     */
    public void update() {
	values[0] = ehmo.getElectrostaticEnergy();
	values[1] = ehmo.getBondEnergy();
	values[2] = ehmo.getEnergy();

	// These overwrite the range before updateGUI widens it again.
	minval = ehmo.getMinEnergy();
	maxval = ehmo.getMaxEnergy();
		
	updateGUI();
    }
}
