/*
 * Builds an AWT panel that edits the six parameters of an FxDoubleWell, W1 to W3 and H1 to H3,
 * each with a label, a text field and a Meter. Both input paths write straight into the function
 * through its setters: a text field on Enter, and a meter on each ScalarEvent. The function is an
 * Observable, and the observer registered at the end copies its current values back into the text
 * fields whenever it notifies, so changes made elsewhere show up here. All listeners look the
 * function up through getFx() when they fire, so the field f is the state they share.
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

import qsad.math.FxDoubleWell;

public class FxDoubleWellEditor extends EditorPanel {
  /**
   * Target of every input listener. The constructor sets it, and setFx can swap it later so the
   * fields and meters write to the new function, while the observer stays attached to the
   * constructor's argument.
   */
  protected FxDoubleWell f = null;
  public void setFx(FxDoubleWell fnc) {f = fnc;}
  public FxDoubleWell getFx() {return f;}

  TextField w1_text, w2_text, w3_text, h1_text, h2_text, h3_text;
  Meter w1_meter, w2_meter, w3_meter, h1_meter, h2_meter, h3_meter;

  /**
   * Gives all six meters the same settings, so every parameter shares the 0 to 100 range and the
   * 0.1 snap step set here; changing them here changes every row at once.
   */
  private Meter genMeter() {
    Meter m = new Meter();
    m.setScreenSize( 100 );
    m.setValueRange(0,100);
    m.setSnapToGrid(true,0.1);
    m.setOrientation(1);
    m.setLabelLocation(5);
    m.setShowSlider(true);
    m.setIsFilled(false);
    m.setEnableSetCurrentValue(true);
    m.setEnableSetZoom(false);
    m.setShowLabels(true);
    m.setShowMajorTics(true);
    m.setShowMinorTics(true);
    return m;
  }

  public FxDoubleWellEditor(FxDoubleWell f) {
    super();
    this.f = f;

    // The field starts with Double's string form of the current value, so 2.5 shows as "2.5"; the
    // 6 is a column-width hint, not a limit on input length.
    w1_text = new TextField(""+f.getW1(),6);
    w1_text.addActionListener(
      new ActionListener(){
        // Runs when Enter is pressed in the field. new Double throws NumberFormatException on
        // empty or non-numeric text such as "abc", and the catch then puts the function's current
        // W1 back, so the field does not keep text the model never received. An exception from
        // setW1 is handled the same way.
        public void actionPerformed(ActionEvent e) {
          try {
            Double dub = new Double( w1_text.getText() );
            getFx().setW1( dub.doubleValue() );
          }
          catch (Exception ex) {
            w1_text.setText(""+getFx().getW1());
          }
        }
      }
    );

    // Same parse-or-restore pattern as W1; the other five fields differ only in which getter and
    // setter they call.
    w2_text = new TextField(""+f.getW2(),6);
    w2_text.addActionListener(
      new ActionListener(){
        public void actionPerformed(ActionEvent e) {
          try {
            Double dub = new Double( w2_text.getText() );
            getFx().setW2( dub.doubleValue() );
          }
          catch (Exception ex) {
            w2_text.setText(""+getFx().getW2());
          }
        }
      }
    );

    w3_text = new TextField(""+f.getW3(),6);
    w3_text.addActionListener(
      new ActionListener(){
        public void actionPerformed(ActionEvent e) {
          try {
            Double dub = new Double( w3_text.getText() );
            getFx().setW3( dub.doubleValue() );
          }
          catch (Exception ex) {
            w3_text.setText(""+getFx().getW3());
          }
        }
      }
    );

    h1_text = new TextField(""+f.getH1(),6);
    h1_text.addActionListener(
      new ActionListener(){
        public void actionPerformed(ActionEvent e) {
          try {
            Double dub = new Double( h1_text.getText() );
            getFx().setH1( dub.doubleValue() );
          }
          catch (Exception ex) {
            h1_text.setText(""+getFx().getH1());
          }
        }
      }
    );

    h2_text = new TextField(""+f.getH2(),6);
    h2_text.addActionListener(
      new ActionListener(){
        public void actionPerformed(ActionEvent e) {
          try {
            Double dub = new Double( h2_text.getText() );
            getFx().setH2( dub.doubleValue() );
          }
          catch (Exception ex) {
            h2_text.setText(""+getFx().getH2());
          }
        }
      }
    );

    h3_text = new TextField(""+f.getH3(),6);
    h3_text.addActionListener(
      new ActionListener(){
        public void actionPerformed(ActionEvent e) {
          try {
            Double dub = new Double( h3_text.getText() );
            getFx().setH3( dub.doubleValue() );
          }
          catch (Exception ex) {
            h3_text.setText(""+getFx().getH3());
          }
        }
      }
    );

    // Each meter starts at the function's present value and passes every change straight to the
    // matching setter, with no parsing step because the ScalarEvent already carries a double.
    w1_meter = genMeter();
    w1_meter.setCurrentValue( f.getW1() );
    w1_meter.addScalarListener(
      new ScalarListener() {
        public void valueChanged(ScalarEvent evt) {
          getFx().setW1( evt.getValue() );
        }
      }
    );

    w2_meter = genMeter();
    w2_meter.setCurrentValue( f.getW2() );
    w2_meter.addScalarListener(
      new ScalarListener() {
        public void valueChanged(ScalarEvent evt) {
          getFx().setW2( evt.getValue() );
        }
      }
    );

    w3_meter = genMeter();
    w3_meter.setCurrentValue( f.getW3() );
    w3_meter.addScalarListener(
      new ScalarListener() {
        public void valueChanged(ScalarEvent evt) {
          getFx().setW3( evt.getValue() );
        }
      }
    );

    h1_meter = genMeter();
    h1_meter.setCurrentValue( f.getH1() );
    h1_meter.addScalarListener(
      new ScalarListener() {
        public void valueChanged(ScalarEvent evt) {
          getFx().setH1( evt.getValue() );
        }
      }
    );

    h2_meter = genMeter();
    h2_meter.setCurrentValue( f.getH2() );
    h2_meter.addScalarListener(
      new ScalarListener() {
        public void valueChanged(ScalarEvent evt) {
          getFx().setH2( evt.getValue() );
        }
      }
    );

    h3_meter = genMeter();
    h3_meter.setCurrentValue( f.getH3() );
    h3_meter.addScalarListener(
      new ScalarListener() {
        public void valueChanged(ScalarEvent evt) {
          getFx().setH3( evt.getValue() );
        }
      }
    );

    // Lays the rows out as a 3 by 7 grid: W labels, fields and meters in columns 0 to 2, H ones in
    // columns 4 to 6, with rows 0 to 2 matching the parameter index. Column 3 holds nothing and so
    // takes no width in GridBagLayout. With every weight zero, no cell grows with the panel and
    // the whole grid stays centred.
    GridBagLayout layout = new GridBagLayout();
    this.setLayout(layout);
    // One constraints object is reused for every component, which works because
    // GridBagLayout.setConstraints stores a copy, so later changes to gridx and gridy do not move
    // components already placed.
    GridBagConstraints constraints  = new GridBagConstraints();

    Label w1_label = new Label("W1:");
    this.add(w1_label);
    this.add(w1_text);
    this.add(w1_meter);

    // fill BOTH stretches each component to its cell, so the label and text field take the height
    // of the tallest component in their row.
    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 0;     constraints.gridy = 0;
    constraints.gridwidth = 1;  constraints.gridheight = 1;
    constraints.weightx = 0.0;  constraints.weighty = 0.0;
    layout.setConstraints(w1_label, constraints);
    constraints.gridx = 1;
    layout.setConstraints(w1_text, constraints);
    constraints.gridx = 2;
    layout.setConstraints(w1_meter, constraints);

    Label w2_label = new Label("W2:");
    this.add(w2_label);
    this.add(w2_text);
    this.add(w2_meter);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 0;     constraints.gridy = 1;
    constraints.gridwidth = 1;  constraints.gridheight = 1;
    constraints.weightx = 0.0;  constraints.weighty = 0.0;
    layout.setConstraints(w2_label, constraints);
    constraints.gridx = 1;
    layout.setConstraints(w2_text, constraints);
    constraints.gridx = 2;
    layout.setConstraints(w2_meter, constraints);

    Label w3_label = new Label("W3:");
    this.add(w3_label);
    this.add(w3_text);
    this.add(w3_meter);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 0;     constraints.gridy = 2;
    constraints.gridwidth = 1;  constraints.gridheight = 1;
    constraints.weightx = 0.0;  constraints.weighty = 0.0;
    layout.setConstraints(w3_label, constraints);
    constraints.gridx = 1;
    layout.setConstraints(w3_text, constraints);
    constraints.gridx = 2;
    layout.setConstraints(w3_meter, constraints);

    Label h1_label = new Label("H1:");
    this.add(h1_label);
    this.add(h1_text);
    this.add(h1_meter);

    constraints.fill = GridBagConstraints.BOTH;
    // The H group starts at gridx 4, so H1 sits beside W1, H2 beside W2 and H3 beside W3.
    constraints.gridx = 4;     constraints.gridy = 0;
    constraints.gridwidth = 1;  constraints.gridheight = 1;
    constraints.weightx = 0.0;  constraints.weighty = 0.0;
    layout.setConstraints(h1_label, constraints);
    constraints.gridx = 5;
    layout.setConstraints(h1_text, constraints);
    constraints.gridx = 6;
    layout.setConstraints(h1_meter, constraints);

    Label h2_label = new Label("H2:");
    this.add(h2_label);
    this.add(h2_text);
    this.add(h2_meter);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 4;     constraints.gridy = 1;
    constraints.gridwidth = 1;  constraints.gridheight = 1;
    constraints.weightx = 0.0;  constraints.weighty = 0.0;
    layout.setConstraints(h2_label, constraints);
    constraints.gridx = 5;
    layout.setConstraints(h2_text, constraints);
    constraints.gridx = 6;
    layout.setConstraints(h2_meter, constraints);

    Label h3_label = new Label("H3:");
    this.add(h3_label);
    this.add(h3_text);
    this.add(h3_meter);

    constraints.fill = GridBagConstraints.BOTH;
    constraints.gridx = 4;     constraints.gridy = 2;
    constraints.gridwidth = 1;  constraints.gridheight = 1;
    constraints.weightx = 0.0;  constraints.weighty = 0.0;
    layout.setConstraints(h3_label, constraints);
    constraints.gridx = 5;
    layout.setConstraints(h3_text, constraints);
    constraints.gridx = 6;
    layout.setConstraints(h3_meter, constraints);


    // Only the six text fields are refreshed; the meters keep the position they last had. The
    // second argument of update is compared with this observer object itself, and the fields are
    // rewritten for every other argument, null included.
    f.addObserver(
      new Observer() {
        public void update(Observable o,Object sender) {
          if (sender!= this) {
            w1_text.setText(""+getFx().getW1());
            h1_text.setText(""+getFx().getH1());
            w2_text.setText(""+getFx().getW2());
            h2_text.setText(""+getFx().getH2());
            w3_text.setText(""+getFx().getW3());
            h3_text.setText(""+getFx().getH3());
          }
        }
      }
    );
  }

}
