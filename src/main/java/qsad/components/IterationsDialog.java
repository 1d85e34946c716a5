/*
 * A dialog that asks for an integer iteration count in a text field and stores it in N, which
 * getNumber() returns. The base class supplies the window and the center table that receives the
 * two rows.
 */
package qsad.components;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;

public class IterationsDialog extends QChemDialog {
    private int N = 0;
    private boolean modal = true;
    private TextField textField = null;

    public IterationsDialog(Frame f) {
	this(0, f);
    }

    public IterationsDialog(int N, Frame f) {
	this(N, f, true);
    }

    /**
     * modal decides whether an accepted value also calls cancel().
     */
    public IterationsDialog(int N, Frame f, boolean modal) {
	super(f, "Set Number", modal);
	this.N = N;
	this.modal = modal;

	TextArea info = new TextArea("Set the number of iterations used by ehmoComputation [0..50]", 2, 60, TextArea.SCROLLBARS_NONE);
	info.setEditable(false);


	textField = new TextField(3);
	textField.setText(N + "");

	Panel p = new Panel();
	p.setLayout(new FlowLayout());
	p.add(new Label("Number of Iterations: "));
	p.add(textField); 


	addTableRow(center, info,null);
	addTableRow(center, p, null);

    }

    public int getNumber() { return N; } 

    /**
     * A parsed value in range is kept. A value out of range is clamped, shown and kept, and
     * cancel() is skipped. Text that does not parse leaves N unchanged.
     */
    protected void ok() {
	try {
	    N = Integer.parseInt(textField.getText());
	    // Example: entering 150 beeps, sets N to 100 and shows 100.
	    if (N < 0 || N > 100) {
		Toolkit.getDefaultToolkit().beep();
		System.err.println("Iterations should between 0 and 100.");
		N = Math.max(N, 0);
		N = Math.min(N, 100);
		textField.setText(N + "");
		return;
	    }
	    if (modal) {cancel();}
	} catch (NumberFormatException nfe) {
	}
    }
    protected void reset() {}
}
