/*
 * Shows a label, a text field and a Meter for the single parameter K of an FxHarmonic, laid out in
 * one row. Pressing Enter in the field or changing the meter writes K through setK on the function
 * returned by getFx(). An observer on the function rewrites the field whenever the function
 * notifies, so changes to K made elsewhere appear here.
 */
package qsad.components;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import qsad.math.FxHarmonic;

public class FxHarmonicEditor extends EditorPanel {
  protected FxHarmonic f = null;
  public void setFx(FxHarmonic fnc) {f = fnc;}
  public FxHarmonic getFx() {return f;}

  TextField k_text;
  Meter k_meter;

  public FxHarmonicEditor(FxHarmonic f) {
    super();
    this.f = f;

    k_text = new TextField(""+f.getK(),6);
    k_text.addActionListener(
      new ActionListener(){
        // Runs on Enter. Empty or non-numeric text makes new Double throw, and the catch restores
        // the field to the function's current K.
        public void actionPerformed(ActionEvent e) {
          try {
            Double dub = new Double( k_text.getText() );
            getFx().setK( dub.doubleValue() );
          }
          catch (Exception ex) {
            k_text.setText(""+getFx().getK());
          }
        }
      }
    );

    k_meter = new Meter();
    k_meter.setScreenSize( 100 );
    // This range limits only the meter; the text path passes any parsed value, such as 25, to setK
    // without a range check.
    k_meter.setValueRange(0,10);
    k_meter.setSnapToGrid(true,0.25);
    k_meter.setCurrentValue( f.getK() );
    k_meter.setOrientation(1);
    k_meter.setLabelLocation(5);
    k_meter.setShowSlider(true);
    k_meter.setIsFilled(false);
    k_meter.setEnableSetCurrentValue(true);
    k_meter.setEnableSetZoom(false);
    k_meter.setShowLabels(true);
    k_meter.setShowMajorTics(true);
    k_meter.setShowMinorTics(true);
    k_meter.addScalarListener(
      new ScalarListener() {
        public void valueChanged(ScalarEvent evt) {
          getFx().setK( evt.getValue() );
        }
      }
    );

    GridBagLayout layout = new GridBagLayout();
    this.setLayout(layout);
    GridBagConstraints constraints  = new GridBagConstraints();

    Label k_label = new Label("K:");
    this.add(k_label);
    this.add(k_text);
    this.add(k_meter);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 0;     constraints.gridy = 0;
    constraints.gridwidth = 1;  constraints.gridheight = 1;
    constraints.weightx = 0.0;  constraints.weighty = 0.0;
    layout.setConstraints(k_label, constraints);
    constraints.gridx = 1;
    layout.setConstraints(k_text, constraints);
    constraints.gridx = 2;
    layout.setConstraints(k_meter, constraints);

    f.addObserver(
      new Observer() {
        // Only the text field is refreshed; the meter keeps its own position. The field is skipped
        // only when the notification argument is this observer object itself.
        public void update(Observable o,Object sender) {
          if (sender != this) {
            k_text.setText(""+getFx().getK());
          }
        }
      }
    );
  }

}
