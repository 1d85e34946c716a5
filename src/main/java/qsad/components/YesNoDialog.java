/*
 * Modal Yes/No/Cancel dialog that displays a multi-line message and records which button closed
 * it. Callers set the message with setMessage, then call showit, which blocks until a button
 * disposes the dialog. After that they read answered() and answeredYes(). Yes gives true/true, No
 * gives true/false, and Cancel leaves both false.
 */
package qsad.components;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class YesNoDialog extends Dialog implements ActionListener {

    protected boolean answered = false; // user has pushed "Yes" or "No"
    protected boolean answered_yes = false; // user has pushed "Yes"

    protected TextArea message = null; // message for the user
    protected Panel south = null;
    protected Button yes = new Button( "Yes" ); // "Yes"
    protected Button no  = new Button( "No" );  // "No"
    protected Button cancel = new Button( "Cancel" );  // "Cancel"

    public YesNoDialog( Frame owner, String title ) {
        super( owner, title, true );

        setLayout( new BorderLayout() );

        yes.addActionListener( this );
        no.addActionListener( this );
        cancel.addActionListener( this );

        south = new Panel();
        south.add( yes );
        south.add( no );
        south.add( cancel );
        // The buttons sit in a flow panel along the bottom edge; the message goes in the centre.
        add( "South", south );

    }


    public void showit() {

        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        Rectangle bds = getBounds();
        // Centring uses the bounds from before pack(), so the dialog is centred correctly only if
        // its size was already set, e.g. by setMessage's own pack().
        setLocation( (dim.width-bds.width)/2, (dim.height-bds.height)/2 );
        pack();
        setResizable( false );
        setModal( true );
        // Because the dialog is modal, this call returns only after a button handler disposes it.
        setVisible( true );

    }

    /**
     * (re)sets the label.
     */
    public void setMessage( String stuff ) {

        int max = 0;
        int rows = 1;

        int last = -1;
        int i = 0;
        int cur = 0;
        int len = stuff.length();
        // Counts the lines and the widest line. For "ab\ncde": the newline at 2 gives max 2, i 3,
        // rows 2; the tail length 6-3 is 3, so the text area is 2 rows by 3 columns.
        while( (i<len) && (cur=stuff.indexOf( '\n',i ))!=-1 ) {
            max = Math.max( max, cur-i );
            i = cur+1;
            rows++;
        }
        max = Math.max( max, len-i ); // the last line has no trailing newline
        // Each call adds a new text area at Center.
        message = new TextArea( stuff, rows, max, TextArea.SCROLLBARS_NONE );
        message.setEditable( false );
        add( "Center", message );

        pack(); // this sets size of dialog appropriately


    }


    public void actionPerformed( ActionEvent e ) {
        if( e.getSource()==yes ) {
            answered = true;
            answered_yes = true;
            dispose();
        }
        else if( e.getSource()==no ) {
            answered = true;
            answered_yes = false;
            dispose();
        }
        else if( e.getSource()==cancel ) {
            // Cancel is recorded as unanswered, the same as the starting state.
            answered = false;
            answered_yes = false;
            dispose();
        }
    }


    /**
     * Meaningful only after showit() has returned.
     */
    public boolean answered() { return answered; }

    public boolean answeredYes() { return answered_yes; }




}
