/*
 * Button clicks arrive at actionPerformed, which routes them by source to the protected ok, reset,
 * cancel and help hooks that subclasses override. Closing the window also routes to cancel, whose
 * default disposes the dialog. Subclasses fill the center panel through addTableRow and then call
 * showit to size, center and display the dialog.
 */
package qsad.components;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/*
	QChemDialog constructs a default dialog with three buttons at the bottom:
	Update, Reset, and Dismiss. A table of two columns is also provided.
	Use addTableRow() to fill the table.
*/

public class QChemDialog extends Dialog implements ActionListener,WindowListener {

	/**
	 * GridBag panel holding the two-column table; its layout must stay GridBagLayout because
	 * addTableRow casts to it.
	 */
	protected Panel center = null;
	protected Panel south = null;
	protected Button ok = new Button("Update");
	protected Button reset = new Button("Reset");
	protected Button cancel = new Button("Dismiss");
	protected Button help = new Button("Help");

	/**
	 * Next row index, used and advanced only by the three-argument addTableRow.
	 */
	protected int rownum = 0;

	public QChemDialog(Frame owner, String title) {
		this(owner, title, false);
	}

	public QChemDialog(Frame owner, String title, boolean modal) {

		super(owner, title, modal);
		this.setLayout(new BorderLayout());

		center = new Panel();
		center.setLayout(new GridBagLayout());

		ok.addActionListener(this);
		reset.addActionListener(this);
		cancel.addActionListener(this);

		this.addWindowListener(this);
	
		south = new Panel();
		south.add(ok);
		south.add(reset);
		south.add(cancel);
	
		add("Center", center);
		add("South", south);
	
	}

	public void showit() {
		pack();

		this.setResizable(false);

		Dimension sd = Toolkit.getDefaultToolkit().getScreenSize();
		Rectangle rd = getBounds();
		// Centers on screen: a 300x200 dialog on a 1024x768 screen lands at (362, 284).
		this.setLocation((sd.width-rd.width)/2, (sd.height-rd.height)/2);

		setVisible(true);
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
	}

	public void windowClosing(WindowEvent e) {
		cancel();
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowOpened(WindowEvent e) {
	}

	/**
	 * Compares by identity against the button fields, so events from any other source are ignored.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == ok) {
			ok();
		}
		else if (e.getSource() == reset) {
			reset();
		}
		else if (e.getSource() == cancel) {
			cancel();
		}
		else if (e.getSource() == help) {
			help();
		}
	}
	
	protected void ok() {
	}

	protected void reset() {
	}

	protected void cancel() {
		dispose();
	}

	protected void help() {
	}

	// constraint->fill = BOTH
	protected void addTableRow(Panel tab, Component label, Component value) {
		addTableRow(rownum, tab, label, value);
		++rownum;
	}

	/**
	 * A null value lets the label span both columns. Only the value cell gets weight 1, so it
	 * takes any extra space while the label column keeps its preferred width.
	 */
	protected void addTableRow(int row, Panel tab, Component label, Component value) {
		tab.add(label);
		if (value != null) {
			tab.add(value);
		}

		GridBagConstraints c = new GridBagConstraints();
		GridBagLayout gb = (GridBagLayout)tab.getLayout();

		c.fill = GridBagConstraints.BOTH;

		c.gridx = 0;
		c.gridy = row;
		c.gridwidth = 1;

		if (value == null) {
			c.gridwidth = 2;
		}

		c.gridheight = 1;
		c.weightx = 0.0;
		c.weighty = 0.0;

		// setConstraints stores a copy, so changing c afterward for the value cell leaves the
		// label's settings intact.
		gb.setConstraints(label, c);

		if (value != null) {
			c.gridx = 1;

			c.weightx = 1.0;
			c.weighty = 1.0;

			gb.setConstraints(value, c);
		}
	}

}
