/*
 * Edits the width and height of an FxSquareWell in two rows, each with a label, a text field and a
 * Meter. Text fields commit on Enter after parsing, and meters commit on every value change. Both
 * call the setters on the function returned by getFx(). The function is an Observable, and the
 * observer added last rewrites both text fields whenever it notifies, so changes made elsewhere
 * appear here.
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

import qsad.math.FxSquareWell;

public class FxSquareWellEditor extends EditorPanel {
  protected FxSquareWell f = null;
  public void setFx(FxSquareWell fnc) {f = fnc;}
  public FxSquareWell getFx() {return f;}

  TextField width_text;
  TextField height_text;
  Meter width_meter;
  Meter height_meter;

  public FxSquareWellEditor(FxSquareWell f) {
    super();
    this.f = f;

    width_text = new TextField(""+f.getBoxWidth(),6);
    width_text.addActionListener(
      new ActionListener(){
        // Parses on Enter. Text that is empty or not a number makes new Double throw, and the
        // catch puts the current box width back so the field and the function agree again.
        public void actionPerformed(ActionEvent e) {
          try {
            Double dub = new Double( width_text.getText() );
            getFx().setBoxWidth( dub.doubleValue() );
          }
          catch (Exception ex) {
            width_text.setText(""+getFx().getBoxWidth());
          }
        }
      }
    );

    width_meter = new Meter();
    width_meter.setScreenSize( 100 );
    // Width uses a 0 to 10 range with a 0.25 snap step, while the height meter below uses 0 to 100
    // and sets no snap step, so the two meters do not behave alike.
    width_meter.setValueRange(0,10);
    width_meter.setSnapToGrid(true,0.25);
    width_meter.setCurrentValue( f.getBoxWidth() );
    width_meter.setOrientation(1);
    width_meter.setLabelLocation(5);
    width_meter.setShowSlider(true);
    width_meter.setIsFilled(false);
    width_meter.setEnableSetCurrentValue(true);
    width_meter.setEnableSetZoom(false);
    width_meter.setShowLabels(true);
    width_meter.setShowMajorTics(true);
    width_meter.setShowMinorTics(true);
    width_meter.addScalarListener(
      new ScalarListener() {
        public void valueChanged(ScalarEvent evt) {
          getFx().setBoxWidth( evt.getValue() );
        }
      }
    );


    height_text = new TextField(""+f.getBoxHeight(),6);
    height_text.addActionListener(
      new ActionListener(){
        public void actionPerformed(ActionEvent e) {
          try {
            Double dub = new Double( height_text.getText() );
            // Prints the parsed height to standard output before calling the setter, so the value
            // is printed even when setBoxHeight then throws and the field is restored.
            System.out.println("FxSquareWellEditor.getFx().setBoxHeight("+dub+")");
            getFx().setBoxHeight( dub.doubleValue() );
          }
          catch (Exception ex) {
            height_text.setText(""+getFx().getBoxHeight());
          }
        }
      }
    );

    height_meter = new Meter();
    height_meter.setScreenSize( 100 );
    height_meter.setValueRange(0,100);
    height_meter.setCurrentValue( f.getBoxHeight() );
    height_meter.setOrientation(1);
    height_meter.setLabelLocation(5);
    height_meter.setShowSlider(true);
    height_meter.setIsFilled(false);
    height_meter.setEnableSetCurrentValue(true);
    height_meter.setEnableSetZoom(false);
    height_meter.setShowLabels(true);
    height_meter.setShowMajorTics(true);
    height_meter.setShowMinorTics(true);
    height_meter.addScalarListener(
      new ScalarListener() {
        public void valueChanged(ScalarEvent evt) {
          getFx().setBoxHeight( evt.getValue() );
        }
      }
    );

    GridBagLayout layout = new GridBagLayout();
    this.setLayout(layout);
    GridBagConstraints constraints  = new GridBagConstraints();

    Label width_label = new Label("Width:");
    this.add(width_label);
    this.add(width_text);
    this.add(width_meter);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 0;     constraints.gridy = 0;
    constraints.gridwidth = 1;  constraints.gridheight = 1;
    constraints.weightx = 0.0;  constraints.weighty = 0.0;
    layout.setConstraints(width_label, constraints);
    constraints.gridx = 1;
    layout.setConstraints(width_text, constraints);
    constraints.gridx = 2;
    layout.setConstraints(width_meter, constraints);

    Label height_label = new Label("Height:");
    this.add(height_label);
    this.add(height_text);
    this.add(height_meter);
    // Only gridy and gridx change for the second row; fill, spans and weights carry over from the
    // width row, which is possible because setConstraints keeps its own copy for each component.
    constraints.gridy = 1; constraints.gridx = 0;
    layout.setConstraints(height_label, constraints);
    constraints.gridx = 1;
    layout.setConstraints(height_text, constraints);
    constraints.gridx = 2;
    layout.setConstraints(height_meter, constraints);

    f.addObserver(
      new Observer() {
        // Both text fields are refreshed while the meters keep their positions; the update is
        // skipped only when the notification argument is this observer object itself.
        public void update(Observable o,Object sender) {
          if (sender != this) {
            width_text.setText(""+getFx().getBoxWidth());
            height_text.setText(""+getFx().getBoxHeight());
          }
        }
      }
    );
  }

}
