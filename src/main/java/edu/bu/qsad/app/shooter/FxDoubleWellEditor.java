/*
 * Builds an editor panel for the double-well potential's three widths W1 to W3 and three heights
 * H1 to H3, giving each a text field and a Meter slider. Entering a number and pressing Enter, or
 * dragging a slider, calls the matching setter on the potential. Each setter recomputes the well's
 * x range, intersect and energy range and notifies observers, and the observer added here rewrites
 * all six text fields. Widths fill columns 0 to 2 and heights columns 4 to 6, one parameter per
 * row. reset() restores the defaults and copies them into fields and sliders.
 */
package edu.bu.qsad.app.shooter;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import qsad.components.ScalarEvent;
import qsad.components.ScalarListener;

public class FxDoubleWellEditor extends FxPotentialEditor {

  protected FxDoubleWell f = null;

  /** W1 value editor. */
  TextField w1_text;
  /** W2 value editor. */
  TextField w2_text;
  /** W3 value editor. */
  TextField w3_text;
  /** H1 value editor. */
  TextField h1_text;
  /** H2 value editor. */
  TextField h2_text;
  /** H3 value editor. */
  TextField h3_text;

  /**
   * Each meter is made by genMeter() and bound to one parameter through its ScalarListener.
   */
  Meter w1_meter;
  Meter w2_meter;
  Meter w3_meter;
  Meter h1_meter;
  Meter h2_meter;
  Meter h3_meter;

  /**
   * Listeners and reset() reach the potential through getFx() or f, so setFx redirects them; the
   * observer stays on the potential given to the constructor.
   */
  public void setFx( FxDoubleWell f ) { this.f = f; }
  public FxDoubleWell getFx() { return f; }

  /**
   * Creates one of six identically configured sliders: range 0 to 100 with a 0.1 grid step, so
   * every width and height slider shares these bounds even though H2 starts at 64 and the widths
   * at 1. Values typed into a text field are not held to this range by this class.
   */
  private Meter genMeter() {
    Meter meter = new Meter();
    meter.setScreenSize(100);
    meter.setRange(0.0,100.0);
    meter.setSnapToGrid(true, 0.1);
    meter.setOrientation(1);
    meter.setLabelLocation(5);
    meter.setShowSlider(true);
    meter.setIsFilled(false);
    meter.setEnableSetValue(true);
    meter.setShowLabels(true);
    meter.setShowMajorTics(true);
    meter.setShowMinorTics(true);
    return meter;
  }

  /**
     Constructor constructs editor for given FxDoubleWell.
   */
  public FxDoubleWellEditor( FxDoubleWell f ){
    super();
    this.f = f;

    // Each field starts at the potential's current value and is six columns wide.
    w1_text = new TextField( ""+f.getW1(), 6 );
    w1_text.addActionListener( new ActionListener(){
	public void actionPerformed( ActionEvent e ){
	  // A value Double cannot parse throws; the catch writes the current W1 back, so the field
	  // shows the value the potential still holds.
	  try{
	    Double d_obj = new Double(w1_text.getText());
	    double d = d_obj.doubleValue();
	    getFx().setW1(d);
	  }catch (Exception exception){
	    // reset the textfield to show what the current data is:
	    w1_text.setText( ""+getFx().getW1() );
	  }
	}});
    // The remaining five fields repeat this parse-or-restore pattern for their own parameter.
    w2_text = new TextField( ""+f.getW2(), 6 );
    w2_text.addActionListener( new ActionListener(){
	public void actionPerformed( ActionEvent e ){
	  try{
	    Double d_obj = new Double(w2_text.getText());
	    double d = d_obj.doubleValue();
	    getFx().setW2(d);
	  }catch (Exception exception){
	    // reset the textfield to show what the current data is:
	    w2_text.setText( ""+getFx().getW2() );
	  }
	}});
    w3_text = new TextField( ""+f.getW3(), 6 );
    w3_text.addActionListener( new ActionListener(){
	public void actionPerformed( ActionEvent e ){
	  try{
	    Double d_obj = new Double(w3_text.getText());
	    double d = d_obj.doubleValue();
	    getFx().setW3(d);
	  }catch (Exception exception){
	    // reset the textfield to show what the current data is:
	    w3_text.setText( ""+getFx().getW3() );
	  }
	}});
    h1_text = new TextField( ""+f.getH1(), 6 );
    h1_text.addActionListener( new ActionListener(){
	public void actionPerformed( ActionEvent e ){
	  try{
	    Double d_obj = new Double(h1_text.getText());
	    double d = d_obj.doubleValue();
	    getFx().setH1(d);
	  }catch (Exception exception){
	    // reset the textfield to show what the current data is:
	    h1_text.setText( ""+getFx().getH1() );
	  }
	}});
    h2_text = new TextField( ""+f.getH2(), 6 );
    h2_text.addActionListener( new ActionListener(){
	public void actionPerformed( ActionEvent e ){
	  try{
	    Double d_obj = new Double(h2_text.getText());
	    double d = d_obj.doubleValue();
	    getFx().setH2(d);
	  }catch (Exception exception){
	    // reset the textfield to show what the current data is:
	    h2_text.setText( ""+getFx().getH2() );
	  }
	}});
    h3_text = new TextField( ""+f.getH3(), 6 );
    h3_text.addActionListener( new ActionListener(){
	public void actionPerformed( ActionEvent e ){
	  try{
	    Double d_obj = new Double(h3_text.getText());
	    double d = d_obj.doubleValue();
	    getFx().setH3(d);
	  }catch (Exception exception){
	    // reset the textfield to show what the current data is:
	    h3_text.setText( ""+getFx().getH3() );
	  }
	}});

    // Slider moves pass the snapped value straight to the setter, which recomputes the well
    // geometry; for example W1=1, W2=1, W3=1 gives an x range of -(1+0.5) = -1.5 to 0.5+1 = 1.5.
    w1_meter = genMeter();
    w1_meter.setValue( f.getW1() );
    w1_meter.addScalarListener( new ScalarListener(){
	public void valueChanged( ScalarEvent se ){
	  getFx().setW1(se.getValue());
	}
      });
    w2_meter = genMeter();
    w2_meter.setValue( f.getW2() );
    w2_meter.addScalarListener( new ScalarListener(){
	public void valueChanged( ScalarEvent se ){
	  getFx().setW2(se.getValue());
	}
      });
    w3_meter = genMeter();
    w3_meter.setValue( f.getW3() );
    w3_meter.addScalarListener( new ScalarListener(){
	public void valueChanged( ScalarEvent se ){
	  getFx().setW3(se.getValue());
	}
      });
    h1_meter = genMeter();
    h1_meter.setValue( f.getH1() );
    h1_meter.addScalarListener( new ScalarListener(){
	public void valueChanged( ScalarEvent se ){
	  getFx().setH1(se.getValue());
	}
      });

    // H2 drives the energy range through the largest height: with the defaults, max 64 gives
    // -0.5*64 = -32 to 64+32 = 96.
    h2_meter = genMeter();
    h2_meter.setValue( f.getH2() );
    h2_meter.addScalarListener( new ScalarListener(){
	public void valueChanged( ScalarEvent se ){
	  getFx().setH2(se.getValue());
	}
      });
    h3_meter = genMeter();
    h3_meter.setValue( f.getH3() );
    h3_meter.addScalarListener( new ScalarListener(){
	public void valueChanged( ScalarEvent se ){
	  getFx().setH3(se.getValue());
	}
      });

    GridBagLayout layout = new GridBagLayout();
    center.setLayout( layout );
    GridBagConstraints gbc = new GridBagConstraints();

    Label tmp_label = new Label("W1:");
    center.add(tmp_label);
    center.add(w1_text);
    center.add(w1_meter);

    // gbc is reused for every cell because GridBagLayout.setConstraints stores a copy; all its
    // fields are set again for each row so only gridx and gridy differ.
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 0;
    gbc.weighty = 0;
    layout.setConstraints( tmp_label, gbc );
    gbc.gridx = 1;
    layout.setConstraints( w1_text, gbc );
    gbc.gridx = 2;
    layout.setConstraints( w1_meter, gbc );

    tmp_label = new Label("W2:");
    center.add( tmp_label );
    center.add(w2_text);
    center.add(w2_meter);

    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 0;
    gbc.weighty = 0;
    layout.setConstraints( tmp_label, gbc );
    gbc.gridx = 1;
    layout.setConstraints( w2_text, gbc );
    gbc.gridx = 2;
    layout.setConstraints( w2_meter, gbc );

    tmp_label = new Label("W3:");
    center.add( tmp_label );
    center.add(w3_text);
    center.add(w3_meter);

    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 0;
    gbc.weighty = 0;
    layout.setConstraints( tmp_label, gbc );
    gbc.gridx = 1;
    layout.setConstraints( w3_text, gbc );
    gbc.gridx = 2;
    layout.setConstraints( w3_meter, gbc );

    tmp_label = new Label("H1:");
    center.add( tmp_label );
    center.add(h1_text);
    center.add(h1_meter);

    gbc.fill = GridBagConstraints.BOTH;
    // Heights go in columns 4 to 6, beside the widths in the same three rows; nothing is placed in
    // column 3.
    gbc.gridx = 4;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 0;
    gbc.weighty = 0;
    layout.setConstraints( tmp_label, gbc );
    gbc.gridx = 5;
    layout.setConstraints( h1_text, gbc );
    gbc.gridx = 6;
    layout.setConstraints( h1_meter, gbc );
    
    tmp_label = new Label("H2:");
    center.add( tmp_label );
    center.add(h2_text);
    center.add(h2_meter);

    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridx = 4;
    gbc.gridy = 1;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 0;
    gbc.weighty = 0;
    layout.setConstraints( tmp_label, gbc );
    gbc.gridx = 5;
    layout.setConstraints( h2_text, gbc );
    gbc.gridx = 6;
    layout.setConstraints( h2_meter, gbc );
    
    tmp_label = new Label("H3:");
    center.add( tmp_label );
    center.add(h3_text);
    center.add(h3_meter);

    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridx = 4;
    gbc.gridy = 2;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 0;
    gbc.weighty = 0;
    layout.setConstraints( tmp_label, gbc );
    gbc.gridx = 5;
    layout.setConstraints( h3_text, gbc );
    gbc.gridx = 6;
    layout.setConstraints( h3_meter, gbc );

    f.addObserver( new Observer(){
      public void update( Observable o, Object arg ){
	// The setters call notifyObservers() without an argument, so arg is null and all six fields
	// are rewritten after any change, including ones made from this editor; the meters are left as
	// they are.
	if( arg != this ){
	  w1_text.setText( ""+getFx().getW1() );
	  h1_text.setText( ""+getFx().getH1() );
	  w2_text.setText( ""+getFx().getW2() );
	  h2_text.setText( ""+getFx().getH2() );
	  w3_text.setText( ""+getFx().getW3() );
	  h3_text.setText( ""+getFx().getH3() );
	}
      }});
  }

  public void reset() {
      // FxDoubleWell.reset() sets every width to 1.0, H1 and H3 to 0.0 and H2 to 64.0 but does not
      // notify observers, so both the text fields and the meters are refreshed here.
      f.reset();

      w1_text.setText( ""+getFx().getW1() );
      h1_text.setText( ""+getFx().getH1() );
      w2_text.setText( ""+getFx().getW2() );
      h2_text.setText( ""+getFx().getH2() );
      w3_text.setText( ""+getFx().getW3() );
      h3_text.setText( ""+getFx().getH3() );

      w1_meter.setValue( f.getW1() );
      w2_meter.setValue( f.getW2() );
      w3_meter.setValue( f.getW3() );
      h1_meter.setValue( f.getH1() );
      h2_meter.setValue( f.getH2() );
      h3_meter.setValue( f.getH3() );
  }

}
