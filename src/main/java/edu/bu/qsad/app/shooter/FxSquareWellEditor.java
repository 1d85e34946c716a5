/*
 * Builds the editing panel for a square well, with a text field and a slider meter each for the
 * box width and the box height, laid out in two grid rows inside the inherited center panel.
 * Typing a number and pressing Enter, or moving a meter, calls the well's setter, which recomputes
 * its plot ranges and notifies observers. An observer registered on the well rewrites both text
 * fields on each such change, so edits made elsewhere show up here. The inherited Reset button
 * calls reset(), which restores the well's defaults and brings the fields and meters back in line.
 */
package edu.bu.qsad.app.shooter;

import java.awt.TextField;

import qsad.components.ScalarEvent;
import qsad.components.ScalarListener;

/**
 * Class to edit fx potential properties.  To be used in choosers, the name
 * should match the potential, i.e. FxSquareWell would be edited with
 * FxSquareWellEditor
 *
 * @see edu.bu.qsad.app.shooter.FxSquareWell
 */
public class FxSquareWellEditor extends FxPotentialEditor {
   /** pointer to potential */
   protected FxSquareWell f = null;
   public void setFx(FxSquareWell f) {
      this.f=f;
   }
   public FxSquareWell getFx() {
      return f;
   }

   TextField width_text;
   TextField height_text;

   Meter width_meter;
   Meter height_meter;

   /** Creates new FxSquareWellEditor */
   public FxSquareWellEditor(FxSquareWell fx) {
      this.f = fx;

      width_text = new TextField(""+fx.getBoxWidth(), 6);
      width_text.addActionListener(new java.awt.event.ActionListener() {
	 public void actionPerformed(java.awt.event.ActionEvent evt) {
	    try {
	       // The field text is parsed as a double; an empty or non-numeric entry throws, and the
	       // catch puts the well's current width back into the field instead of changing the well.
	       double width = (new Double(width_text.getText())).doubleValue();
	       getFx().setBoxWidth(width);
	    } catch (Exception e) {
	       width_text.setText(""+getFx().getBoxWidth());
	    }
	 }
      });
      width_meter = new Meter();
      width_meter.setPreferredSize(100);
      width_meter.setScreenSize(100);
      // The width slider spans 0 to 10 and snaps to steps of 0.25, so the default width of 3.0
      // sits exactly on a grid step.
      width_meter.setRange(0.0, 10.0);
      width_meter.setSnapToGrid(true,0.25);
      width_meter.setValue(f.getBoxWidth());
      width_meter.setOrientation(1);
      width_meter.setLabelLocation(5);
      width_meter.setShowSlider(true);
      width_meter.setIsFilled(false);
      width_meter.setEnableSetValue(true);
      width_meter.setShowLabels(true);
      width_meter.setShowMajorTics(true);
      width_meter.setShowMinorTics(true);
      width_meter.addScalarListener(new ScalarListener() {
	 public void valueChanged(ScalarEvent e) {
	    // The setter notifies observers, so the observer below rewrites the width text field to
	    // match the slider position.
	    getFx().setBoxWidth(e.getValue());
	 }
      });

      height_text = new TextField(""+fx.getBoxHeight(), 6);
      height_text.addActionListener(new java.awt.event.ActionListener() {
	 public void actionPerformed(java.awt.event.ActionEvent evt) {
	    try {
	       double height = (new Double(height_text.getText())).doubleValue();
	       System.out.println("FxSquareWellEditor.getFx().setBoxHeight("+height+")");
	       getFx().setBoxHeight(height);
	    } catch (Exception e) {
	       height_text.setText(""+getFx().getBoxHeight());
	    }
	 }
      });
      height_meter = new Meter();
      height_meter.setPreferredSize(100);
      height_meter.setScreenSize(100);
      // The height slider spans 0 to 100 with no snapping, a range that holds the default height
      // of 64.
      height_meter.setRange(0.0, 100.0);
      height_meter.setValue(f.getBoxHeight());
      height_meter.setOrientation(1);
      height_meter.setLabelLocation(5);
      height_meter.setShowSlider(true);
      height_meter.setIsFilled(false);
      height_meter.setEnableSetValue(true);
      height_meter.setShowLabels(true);
      height_meter.setShowMajorTics(true);
      height_meter.setShowMinorTics(true);
      height_meter.addScalarListener(new ScalarListener() {
	 public void valueChanged(ScalarEvent e) {
	    getFx().setBoxHeight(e.getValue());
	 }
      });

      // put components in center panel
      {
	 java.awt.GridBagLayout layout = new java.awt.GridBagLayout();
	 center.setLayout(layout);
	 java.awt.GridBagConstraints gc = new java.awt.GridBagConstraints();

	 java.awt.Label label;
	 center.add(label = new java.awt.Label("Width:"));
	 center.add(width_text);
	 center.add(width_meter);

	 gc.fill = gc.BOTH;
	 gc.gridx=0; gc.gridy=0; gc.gridwidth=1; gc.gridheight=1;
	 gc.weightx=1.0; gc.weighty=1.0;
	 layout.setConstraints(label,gc); 
	 // One constraints object is reused; GridBagLayout.setConstraints stores a copy, so changing
	 // gridx and gridy afterwards does not move components already placed.
	 gc.gridx=1; layout.setConstraints(width_text,gc);
	 gc.gridx=2; layout.setConstraints(width_meter,gc);

	 center.add(label = new java.awt.Label("Height:"));
	 center.add(height_text);
	 center.add(height_meter);
	 gc.gridy = 1; gc.gridx = 0;
	 layout.setConstraints(label,gc); 
	 gc.gridx=1; layout.setConstraints(height_text,gc); 
	 gc.gridx=2; layout.setConstraints(height_meter,gc); 

      }

      // Make it observe fx so that when it is changed
      // elsewhere, this control panel will know what
      // the current value is!
      fx.addObserver(new java.util.Observer() {
	 public void update(java.util.Observable o, Object arg) {
	    // notifyObservers() with no argument passes null, so this test against the observer itself
	    // passes on every change the setters announce.
	    if (arg != this) {
	       width_text.setText(""+getFx().getBoxWidth());
	       height_text.setText(""+getFx().getBoxHeight());
	    }
	 }
      });
   }

   /** the reset button is pressed.. set parameters to default 
    * and update text controls */
   public void reset() {
      // The well's reset() changes its fields without notifying observers, so the observer above
      // does not fire and the text fields and meters are set here by hand.
      f.reset();
      width_text.setText(""+getFx().getBoxWidth());
      width_meter.setValue(f.getBoxWidth());
      height_text.setText(""+getFx().getBoxHeight());
      height_meter.setValue(f.getBoxHeight());
   }
   
}
