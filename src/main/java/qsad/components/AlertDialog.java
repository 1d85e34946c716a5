package qsad.components;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The AlertDialog class is a very simple Dialog with an OK button.
 *  Use this for general 'Alert' or 'Message' purposes */
public class AlertDialog extends Dialog implements ActionListener {
	
	Button ok = new Button("OK");
	protected TextArea message = null;

	/**
	 * The second argument becomes the dialog title, not its text; setMessage supplies the text.
	 */
	AlertDialog(Frame owner, String message) {
		this(owner,message,false);
	}

	public AlertDialog(Frame owner, String title, boolean modal) {
		super(owner,title,modal);
		setLayout(new BorderLayout());
		ok.addActionListener(this);
		Panel p = new Panel();
		p.add(ok);
		add("South",p);
	}

	/** Setup the sizing and everything and then show the AlertDialog. */
	public void showit() {
		// center on the screen
		Dimension ds = Toolkit.getDefaultToolkit().getScreenSize();
		// The bounds are read before pack(). Call setMessage first so they hold the packed size
		// and the dialog is centered by it.
		Rectangle db = this.getBounds();
		this.setLocation((ds.width-db.width)/2,(ds.height-db.height)/2);
		pack();
		setResizable(false);
		// Always modal, whatever the constructor flag; setVisible blocks until OK disposes the
		// dialog.
		setModal(true);
		Toolkit.getDefaultToolkit().beep();
		setVisible(true);
	}

	public void setMessage(String mymessage) {
		int maxCols = 0;
		int lines = 1;
		int n = 0;
		while (n < mymessage.length()) {
			int k = mymessage.indexOf(0x0a,n);
			if (k == -1) {
				maxCols = Math.max(maxCols,mymessage.length()-n);
				break;
			}
			maxCols = Math.max(maxCols,k-n);
			n = k + 1;
			lines++;
		}
		// There are no scrollbars, so the area is sized in rows and columns to hold every line.
		message = new TextArea(mymessage,lines,maxCols,TextArea.SCROLLBARS_NONE);
		message.setEditable(false);
		add("Center",message);
		pack();
	}

	//---------------------------------------

	public void actionPerformed(ActionEvent e) {
		dispose();
	}
}
