/*
 * Builds a two-column form on a GridBagLayout panel, with each addTableRow call filling one row.
 * The three-argument form takes its row from rownum and advances it. The four-argument form places
 * components at any given row and leaves the counter unchanged.
 */
package qsad.components;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;

/**
 * Support for editing forms with String fields.
 */
public class EditorPanel extends Panel
   {
      protected Panel center = null;
      protected Panel south = null;

      protected int rownum=0;

      public EditorPanel()
      {
			setLayout(new BorderLayout());
         center = new Panel();
			center.setLayout(new GridBagLayout());

         add("Center",center);
      }

      /**
       * Convenience method to add a String/control pair to the
       * Container in the new grid bag layout.
       */
      protected void addTableRow
         (Panel panel,
          Component component1,Component component2)
      {
	 addTableRow(rownum,panel,component1,component2);
	 rownum++;
      }

      protected void addTableRow
         (int rownum, Panel panel,
          Component component1,Component component2)
      {
	 panel.add(component1);

	 if (component2 != null)
	    panel.add(component2);

	 GridBagConstraints constraint = new GridBagConstraints();
	 // The panel must already use GridBagLayout, or this cast fails.
	 GridBagLayout layout = (GridBagLayout)panel.getLayout();

	 constraint.fill = GridBagConstraints.BOTH;
	 constraint.gridx = 0;
	 constraint.gridy = rownum;
	 constraint.gridwidth = 1;

	 // With no second component, the first one spans both columns.
	 if (component2 == null)
	    constraint.gridwidth = 2;

	 constraint.gridheight = 1;
	 constraint.weightx = 0;
	 constraint.weighty = 0;

	 layout.setConstraints(component1,constraint);
	 if (component2 != null)
	 {
	    constraint.gridx = 1;
	    // Only the second column takes extra width and height, so its control stretches while the
	    // first column keeps its preferred size.
	    constraint.weightx = 1;
	    constraint.weighty = 1;
	    layout.setConstraints(component2,constraint);
	 }
      }
  }
