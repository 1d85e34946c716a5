/*
 * Builds an editor panel for a Coulomb potential's Z and l values, each with a text field and a
 * Meter slider on one grid row. Pressing Enter in a field or moving a slider calls the matching
 * setter on the potential, which recomputes its ranges and notifies observers. The observer added
 * here then rewrites both text fields. reset() restores the defaults and pushes them into fields
 * and sliders itself.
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

public class FxCoulombEditor extends FxPotentialEditor {

  protected FxCoulomb f = null;

  /** Z value editor. */
  TextField z_text;
  /** L value editor */
  TextField l_text;  
  Meter z_meter;
  Meter l_meter;

  /**
   * Slider bounds, read only in the constructor (Z from 0.5 to 3.5, l from 0 to 4), so changing
   * these arrays later does not move existing sliders.
   */
  public double [] zrange = {0.5, 3.5};
  public int [] lrange = {0, 4};

  /**
   * Listeners reach the potential through getFx(), so setFx redirects them, while the observer
   * stays on the potential passed to the constructor.
   */
  public void setFx( FxCoulomb f ) { this.f = f; }
  public FxCoulomb getFx() { return f; }
  

  /**
     Constructor constructs editor for given FxCoulomb.
   */
  public FxCoulombEditor( FxCoulomb f ){
    super();
    this.f = f;

    z_text = new TextField( ""+f.getZ(), 6 );
    z_text.addActionListener( new ActionListener(){
      public void actionPerformed( ActionEvent e ){
	try{
	  // Text that Double cannot parse throws, and the catch writes the current Z back, discarding
	  // the input.
	  Double d_obj = new Double(z_text.getText());
	  double d = d_obj.doubleValue();
	  getFx().setZ(d);
      }catch (Exception exception){
	  // reset the textfield to show what the current data is:
	  z_text.setText( ""+getFx().getZ() );
      }
     }});
    z_meter = new Meter();	  
    z_meter.setScreenSize(100);
    z_meter.setRange(zrange[0],zrange[1]);
    z_meter.setSnapToGrid(true, 0.1);
    z_meter.setValue(f.getZ());
    z_meter.setOrientation(1);
    z_meter.setLabelLocation(5);
    z_meter.setShowSlider(true);
    z_meter.setIsFilled(false);
    z_meter.setEnableSetValue(true);
    z_meter.setShowLabels(true);
    z_meter.setShowMajorTics(true);
    z_meter.setShowMinorTics(true);    
    z_meter.addScalarListener( new ScalarListener(){
	public void valueChanged( ScalarEvent se ){
	  getFx().setZ(se.getValue());
	}
      });

    l_text = new TextField( ""+f.getL(), 6 );
    l_text.addActionListener( new ActionListener(){
      public void actionPerformed( ActionEvent e ){
	try{
	  Double d_obj = new Double(l_text.getText());
	  double d = d_obj.doubleValue();
	  System.out.println("FxCoulombEditor.getFx().setL("+d+")");
	  // l must be an integer, so input is rounded to the nearest one: 2.6 calls setL(3), -0.4
	  // calls setL(0).
	  getFx().setL((int)Math.round(d));
      }catch (Exception exception){
	  // reset the textfield to show what the current data is:
	  l_text.setText( ""+getFx().getL() );
      }
     }});
    l_meter = new Meter();	  
    l_meter.setScreenSize(100);
    l_meter.setRange(lrange[0],lrange[1]);
    // Grid step 1 keeps the l slider on whole numbers; its value is still rounded before setL.
    l_meter.setSnapToGrid(true,1);
    l_meter.setValue(f.getL());
    l_meter.setOrientation(1);
    l_meter.setLabelLocation(5);
    l_meter.setShowSlider(true);
    l_meter.setIsFilled(false);
    l_meter.setEnableSetValue(true);
    l_meter.setShowLabels(true);
    l_meter.setShowMajorTics(true);
    l_meter.setShowMinorTics(true);    
    l_meter.addScalarListener( new ScalarListener(){
	public void valueChanged( ScalarEvent se ){
	  getFx().setL( (int)Math.round(se.getValue()) );
	}
      });

    GridBagLayout layout = new GridBagLayout();
    center.setLayout( layout );
    GridBagConstraints gbc = new GridBagConstraints();

    Label tmp_label = new Label("Z:");
    center.add(tmp_label);
    center.add(z_text);
    center.add(z_meter);

    // GridBagLayout.setConstraints stores a copy, so one gbc is reused: row 0 holds the Z label,
    // field and meter in columns 0 to 2, row 1 the L controls.
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 0;
    gbc.weighty = 0;
    layout.setConstraints( tmp_label, gbc );
    gbc.gridx = 1;
    layout.setConstraints( z_text, gbc );
    gbc.gridx = 2;
    layout.setConstraints( z_meter, gbc );

    tmp_label = new Label("L:");
    center.add( tmp_label );
    center.add(l_text);
    center.add(l_meter);

    gbc.gridy = 1;
    gbc.gridx = 0;
    layout.setConstraints( tmp_label, gbc );
    gbc.gridx = 1;
    layout.setConstraints( l_text, gbc );
    gbc.gridx = 2;
    layout.setConstraints( l_meter, gbc );

    f.addObserver( new Observer(){
      public void update( Observable o, Object arg ){
	// The setters call notifyObservers() with no argument, so arg is null and both fields are
	// refreshed; the meters are not touched here.
	if( arg != this ){
	  z_text.setText( ""+getFx().getZ() );
	  l_text.setText( ""+getFx().getL() );	  
	}
      }});
  }

  public void reset(){
    // f.reset() sets l to 0 and z to 1.0 without notifying observers, so fields and meters are
    // refreshed by hand.
    f.reset();

    z_text.setText( ""+getFx().getZ() );
    z_meter.setValue( f.getZ() );

    l_text.setText( ""+getFx().getL() );
    l_meter.setValue( f.getL() );
  }


}
