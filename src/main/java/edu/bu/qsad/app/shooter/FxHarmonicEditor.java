package edu.bu.qsad.app.shooter;

import java.awt.TextField;

import qsad.components.ScalarEvent;
import qsad.components.ScalarListener;

/** Class to edit fx potential properties.  To be used
 * in choosers, the name should match the potential,
 * i.e. FxHarmonic would be edited with FxHarmonicEditor
 * @see edu.bu.qsad.app.shooter.FxHarmonic
 */
public class FxHarmonicEditor extends FxPotentialEditor {
   /** pointer to potential */
   protected FxHarmonic f = null;
   public void setFx(FxHarmonic f) {
      this.f=f;
   }
   public FxHarmonic getFx() {
      return f;
   }

   TextField k_text;
   Meter k_meter;

   /** Creates new FxHarmonicEditor */
   public FxHarmonicEditor(FxHarmonic fx) {
      this.f = fx;

      k_text = new TextField(""+fx.getK(), 6);
      // Enter parses the text. On any exception, including an empty or non-numeric entry, the
      // field goes back to the current k.
      k_text.addActionListener(new java.awt.event.ActionListener() {
	 public void actionPerformed(java.awt.event.ActionEvent evt) {
	    try {
	       // compute k based on text then update fx
	       double k = (new Double(k_text.getText())).doubleValue();
	       getFx().setK(k);
	    } catch (Exception e) {
	       k_text.setText(""+getFx().getK());
	    }
	 }
      });
      k_meter = new Meter();
      k_meter.setScreenSize(100);
      // The slider covers k from 0 to 10 in 0.25 steps. The text field accepts values outside that
      // range.
      k_meter.setRange(0.0, 10.0);
      k_meter.setSnapToGrid(true,0.25);
      k_meter.setValue(fx.getK());
      k_meter.setOrientation(1);
      k_meter.setLabelLocation(5);
      k_meter.setShowSlider(true);
      k_meter.setIsFilled(false);
      k_meter.setEnableSetValue(true);
      k_meter.setShowLabels(true);
      k_meter.setShowMajorTics(true);
      k_meter.setShowMinorTics(true);
      k_meter.addScalarListener(new ScalarListener() {
	 public void valueChanged(ScalarEvent e) {
	    getFx().setK(e.getValue());
	 }
      });

      // put components in center panel
      {
	 java.awt.GridBagLayout layout = new java.awt.GridBagLayout();
	 center.setLayout(layout);
	 java.awt.GridBagConstraints gc = new java.awt.GridBagConstraints();

	 java.awt.Label label;
	 center.add(label = new java.awt.Label("K:"));
	 center.add(k_text);
	 center.add(k_meter);

	 // setConstraints stores a copy, so the same gc is reused for each column. Zero weights keep
	 // the cells at their preferred size.
	 gc.fill = gc.BOTH;
	 gc.gridx=0; gc.gridy=0; gc.gridwidth=1; gc.gridheight=1;
	 gc.weightx=0.0; gc.weighty=0.0;
	 layout.setConstraints(label,gc);
	 gc.gridx=1; layout.setConstraints(k_text,gc);
	 gc.gridx=2; layout.setConstraints(k_meter,gc);
      }

      // Make it observe fx so that when it is changed
      // elsewhere, this control panel will know what
      // the current value is!
      fx.addObserver(new java.util.Observer() {
	 public void update(java.util.Observable o, Object arg) {
	    // `this` is the observer itself, and setK notifies with a null argument, so every change
	    // made through setK refreshes the text. The meter is not updated here.
	    if (arg != this) {
	       k_text.setText(""+getFx().getK());
	    }
	 }
      });
   }

   /** the reset button is pressed.. set parameters to default 
    * and update text controls */
   public void reset() {
      // FxHarmonic.reset does not notify observers, so both controls are refreshed here directly.
      f.reset();
      k_text.setText(""+getFx().getK());
      k_meter.setValue(f.getK());
   }
   
}
