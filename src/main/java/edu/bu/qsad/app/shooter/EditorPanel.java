/*
 * A panel base class that lays out components in two-column rows of a GridBagLayout, numbering the
 * rows automatically through rownum.
 */
package edu.bu.qsad.app.shooter;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;

public class EditorPanel extends Panel {
	protected Panel center = null;
	protected Panel south = null;

	protected int rownum=0;


	/**
	 * No layout is set on center here; addTableRow needs its panel to already use a GridBagLayout,
	 * or the cast fails.
	 */
	public EditorPanel() {
		center = new Panel();
	}

	protected void addTableRow( Panel p, Component c1, Component c2 ) {
		addTableRow( rownum, p, c1, c2 );
		rownum++;
	}
	
	protected void addTableRow( int row, Panel p, Component c1, Component c2 ) {
		p.add(c1);
		if(c2!=null)
			p.add(c2);
		GridBagConstraints cons = new GridBagConstraints();
		GridBagLayout layout = (GridBagLayout)p.getLayout();
		cons.fill = GridBagConstraints.BOTH;
		
		// the far left component in first column
		cons.gridx=0;
		cons.gridy=row;
		cons.gridwidth=1;
		// A lone component spans both columns.
		if(c2==null) cons.gridwidth=2;
		cons.gridheight=1;
		cons.weightx=0.5;
		cons.weighty=0.5;
		layout.setConstraints( c1, cons );
		
		if(c2!=null) {
			// the far right component in second column
			cons.gridx=1;
			// The right column gets twice the left column's extra space; reusing cons is fine
			// because GridBagLayout.setConstraints stores a copy.
			cons.weightx=1;
			cons.weighty=1;
			layout.setConstraints( c2, cons );
		}
	}
	
	public void reset() {}
}
