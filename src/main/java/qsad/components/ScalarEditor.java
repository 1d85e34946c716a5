/*
 * Pairs an editable text field with a Meter slider to show and edit one double. Enter in the field
 * pushes the typed number to the meter. Up and down step the meter value, while left and right
 * scale its key increment by ten. valueChanged, registered on the meter, stores each new value,
 * refreshes whichever widget did not send it, and highlights the text digit that one increment
 * changes.
 */
package qsad.components;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import lava.clib.Stdio;
import lava.math.ScientificNotationBigDecimal;

public class ScalarEditor extends EditorPanel implements ScalarListener
{
	double value = 0.0;
	TextField value_text;
	Meter meter;
	String label = "";
	int num_sig_figs = 12;

	/**
	 * Only forwards to the meter; the stored field and the text change when valueChanged is later
	 * called with the new value.
	 */
	public void setValue(double value) {
		meter.setValue(value);
	}

	/**
	 * Gives three significant digits in %g form, with NaN and infinity caught first as fixed
	 * words.
	 */
	protected String format()
	{
		StringBuffer sb = new StringBuffer();
		if (Double.isNaN(value))
			return "NaN";
		if (Double.isInfinite(value))
			return "inf";
		Stdio.sprintf(sb, "%-.3g", new Object[] {new Double(value)});
		return sb.toString();
	}

	public void valueChanged(ScalarEvent se)
	{
		value = se.getValue();
		// Skipping the sender avoids writing a value back into the control that produced it.
		if (se.getSource() != meter)
			meter.setValue(se.getValue());
		if (se.getSource() != value_text)
			value_text.setText(""+TextUtil.format(se.getValue()));
		ScientificNotationBigDecimal snbd = new ScientificNotationBigDecimal(meter.getKeyIncrement());
		System.out.println("meter.getKeyIncrement(): " + meter.getKeyIncrement());
		System.out.println("exponent: " + snbd.exponent);
		System.out.println("val: " + (new ScientificNotationBigDecimal(value)).toString());
		// Highlight the digit that the current key increment changes.
		String s = value_text.getText();
		// The caret starts at the decimal point, or at the end when there is none, then moves by
		// the increment's exponent. For text 12.345, an exponent of -2 gives 2 - (-2) = 4, which
		// selects the 4, and an exponent of 0 gives 2 - 1 - 0 = 1, which selects the 2.
		int caretPosition = s.indexOf(".");
		if (caretPosition == -1)
			caretPosition = s.length();
		if (snbd.exponent >= 0)
			caretPosition--;
		caretPosition -= snbd.exponent;
		// A negative position means the step is larger than the digits left of the point, so
		// nothing is selected.
		if (caretPosition >= 0)
		{
			value_text.setCaretPosition(caretPosition);
			value_text.setSelectionStart(caretPosition);
			value_text.setSelectionEnd(caretPosition + 1);
		}
	}

	public ScalarEditor (double value)
	{
		super();
		this.value = value;

		value_text = new TextField(""+TextUtil.format(this.value), 12);
		value_text.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e) {
					try {
						// The local value shadows the field, which is why the catch branch names
						// ScalarEditor.this.value to restore the last stored value.
						double value = new Double(value_text.getText()).doubleValue();
						setValue(value);
					} catch (Exception ex) {
						value_text.setText(""+TextUtil.format(ScalarEditor.this.value));
					}
				}
			}
		);
		value_text.addKeyListener(
			new KeyListener ()
			{
				// Arrow keys don't register this.
				public void keyTyped(KeyEvent e) {
				}
				// Up and down step the value; left and right change the step size.
				public void keyPressed(KeyEvent e) {
					switch (e.getKeyCode()) {
						case KeyEvent.VK_UP:
							meter.setValue(meter.getValue() + meter.getKeyIncrement());
							break;
						case KeyEvent.VK_DOWN:
							meter.setValue(meter.getValue() - meter.getKeyIncrement());
							break;
						case KeyEvent.VK_LEFT:
							// Left and right only rescale the step, then re-apply the unchanged
							// value so the meter runs its set path with the new increment.
							meter.setKeyIncrement(meter.getKeyIncrement() * 10);
							meter.setValue(meter.getValue());
							break;
						case KeyEvent.VK_RIGHT:
							meter.setKeyIncrement(meter.getKeyIncrement() / 10);
							meter.setValue(meter.getValue());
							break;
					}
				}
				public void keyReleased(KeyEvent e) {
				}
			}
		);

		meter = new Meter();
		meter.setScreenSize(100);
		meter.setValueRange(0.0,10.0);
		meter.setCurrentValue(this.value);
		meter.setOrientation(1);
		meter.setLabelLocation(5);
		meter.setShowSlider(true);
		meter.setIsFilled(false);
		meter.setEnableSetCurrentValue(true);
		meter.setFocusTraversable(true);
		meter.setEnableSetZoom(false);
		meter.setShowLabels(true);
		meter.setShowMajorTics(true);
		meter.setShowMinorTics(true);
		meter.addScalarListener(this);

		Label label;
		GridBagLayout gb = new GridBagLayout();
		setLayout(gb);
		GridBagConstraints c = new GridBagConstraints();
		// this.label is still its empty default here; the three widgets sit in one row at columns
		// 0, 1 and 2 with no extra weight.
		add(label = new Label(this.label));
		add(value_text);
		add(meter);
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 0.0;
		c.weighty = 0.0;
		gb.setConstraints(label, c);
		c.gridx = 1;
		gb.setConstraints(value_text, c);
		c.gridx = 2;
		gb.setConstraints(meter, c);
	}

	public final static void main(String[] args) {
		Frame consoleFrame = new Frame("Test ScalarEditor");
		consoleFrame.add(new ScalarEditor(100.0));
		consoleFrame.pack();
		consoleFrame.show();

		// Add window listener.
		consoleFrame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent evt) {
					System.exit(0);
				}
		});
	}
}
