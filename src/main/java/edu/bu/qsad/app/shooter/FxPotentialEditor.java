package edu.bu.qsad.app.shooter;

/** Class to edit fx potential properties.  To be used
 * in choosers, the name should match the potential,
 * i.e. FxSquareWell would be edited with FxSquareWellEditor.
 * This is the base form of the editors.
 * Each potential editor adds its own controls to the center panel.
 * @see edu.bu.qsad.app.shooter.FxSquareWellEditor
 */
public class FxPotentialEditor extends java.awt.Panel {

   /** Center panel,  add controls to it */
   protected java.awt.Panel center = null;
   /** reset button for potential */
   protected java.awt.Button resetButton = null;

   /** keeps track of current row being added, when using GridBagLayout */
   protected int rownum = 0;

   public FxPotentialEditor() {
      super();

      // center must exist before subclass constructors run, because they add their controls to it.
      center = new java.awt.Panel();
      resetButton = new java.awt.Button("Reset");
      resetButton.addActionListener(new java.awt.event.ActionListener() {
	 public void actionPerformed(java.awt.event.ActionEvent evt) {
	    // Dispatches to the subclass override. This base version does nothing.
	    reset();
	 }
      });

      // setup constraints and add center and resetButton
      java.awt.GridBagConstraints gc = new java.awt.GridBagConstraints();
      java.awt.GridBagLayout gl = new java.awt.GridBagLayout();
      setLayout(gl);

      add(center);
      add(resetButton);
      
      // The center panel takes all extra space. The reset button sits below it at its own size,
      // anchored to the right.
      gc.gridx = 0; gc.gridy = 0; gc.weightx = 1.0; gc.weighty = 1.0;
      gc.ipadx = 2; gc.ipady = 2;
      gc.fill = gc.BOTH;
      gc.anchor = gc.NORTHWEST;
      // setConstraints stores a copy, so gc can be changed for the next component.
      gl.setConstraints(center,gc);

      gc.gridx = 0; gc.gridy = 1; gc.weightx = 0.0; gc.weighty = 0.0;
      gc.ipadx = 2; gc.ipady = 2;
      gc.fill = gc.NONE;
      gc.anchor = gc.NORTHEAST;
      gl.setConstraints(resetButton,gc);

   }
   
   /** the reset button is pressed.. set parameters to default 
    * and update text controls */
   public void reset() {
   }

}
