/*
 * An AWT panel that edits a Coulomb function's Z value (a double) and L value (an integer). Each
 * value has a text field and a meter, laid out in a two-row grid. Edits from either control go
 * straight into the function returned by getFx. An observer attached to the constructor's function
 * rewrites both text fields whenever that function notifies its observers.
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

import qsad.math.FxCoulomb;

public class FxCoulombEditor extends EditorPanel{

  protected FxCoulomb f = null;
  TextField z_text;
  TextField l_text;
  Meter         z_meter;
  Meter         l_meter;
  /**
   * These arrays are read only once, in the constructor, to set the meters' value ranges, so
   * changing them later leaves existing meters unchanged.
   */
  public double zrange[] = new double[]{ 0.5, 3.5};
  public int    lrange[] = new int[]{0, 4};

  /** 
    * Set the Coulombian for editing 
    */
  public void setFx( FxCoulomb newF ){
    // Every listener calls getFx() when it fires, so edits made after this call go to newF.
    f = newF;
  }

  public FxCoulomb getFx(){
    return f;
  }


  public FxCoulombEditor( FxCoulomb fc ){
    f = fc;

    // z text field
    z_text = new TextField(""+f.getZ(), 6); // at least six chars wide.
    z_text.addActionListener(
      new ActionListener(){
        public void actionPerformed(ActionEvent evt){
          try{
            // A non-numeric entry throws NumberFormatException; the catch then restores the field
            // to the function's current Z, as it does for any exception from setZ.
            double z = new Double( z_text.getText() ).doubleValue();
            getFx().setZ( z );
          } catch(Exception e){
              // Set the text so it won't be in an intermediate conflicting state.
              z_text.setText( "" + getFx().getZ() ); // reset to previous value
          }
        }
      }
    );

    z_meter = new Meter();
    z_meter.setScreenSize( 100 );
    z_meter.setValueRange( zrange[0], zrange[1] );
    z_meter.setSnapToGrid( true, 0.1 );
    z_meter.setCurrentValue( fc.getZ() );
    z_meter.setOrientation( 1 );
    z_meter.setLabelLocation( 5 );
    z_meter.setShowSlider( true );
    z_meter.setIsFilled( false );
    z_meter.setEnableSetCurrentValue( true );
    z_meter.setEnableSetZoom( false );
    z_meter.setShowLabels( true );
    z_meter.setShowMajorTics( true );
    z_meter.setShowMinorTics( true );
    z_meter.addScalarListener(
      new ScalarListener(){
        public void valueChanged( ScalarEvent evt ){
          // The meter's double value is passed to setZ unchanged.
          getFx().setZ( evt.getValue() );
        }
      }
    );

    // l text field
    l_text = new TextField("" + f.getL(), 6); // at least six chars wide.
    l_text.addActionListener(
      new ActionListener(){
        public void actionPerformed(ActionEvent evt){
          try{
            double l = new Double( l_text.getText() ).doubleValue();
System.out.println("FxCoulombEditor.getFx().setL("+l+")");
            // Decimal input is accepted and rounded, so typing "2.6" sets L to 3.
            getFx().setL( (int) Math.round( l) );
          }
          catch(Exception e){
            // Set the text so it won't be in an intermediate conflicting state.
            l_text.setText( "" + getFx().getL() ); // reset to previous value
          }
        }
      }
    );

    l_meter = new Meter();
    l_meter.setScreenSize( 100 );
    l_meter.setValueRange( lrange[0], lrange[1] );
    // Snapping to whole steps over 0 to 4, together with the rounding in the listener, keeps L a
    // whole number.
    l_meter.setSnapToGrid( true, 1 );
    l_meter.setCurrentValue( fc.getL() );
    l_meter.setOrientation( 1 );
    l_meter.setLabelLocation( 5 );
    l_meter.setShowSlider( true );
    l_meter.setIsFilled( false );
    l_meter.setEnableSetCurrentValue( true );
    l_meter.setEnableSetZoom( false );
    l_meter.setShowLabels( true );
    l_meter.setShowMajorTics( true );
    l_meter.setShowMinorTics( true );
    l_meter.addScalarListener(
      new ScalarListener(){
        public void valueChanged( ScalarEvent evt ){
          // Meter value returns a double, we must
          // round it to an integer before giving it to setL
          getFx().setL( (int) Math.round( evt.getValue() ) );
        }
      }
    );

    GridBagLayout gbag = new GridBagLayout();
    setLayout( gbag );
    GridBagConstraints gbc = new GridBagConstraints();

    Label lablez;
    add( lablez = new Label( "Z:" ) );
    add( z_text );
    add( z_meter );
    // One constraints object is reused for every component; setConstraints stores a copy, so
    // changing gridx afterwards affects only the next component. Zero weights keep every cell at
    // its preferred size.
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridx = 0; gbc.gridy = 0; gbc.gridwidth = 1; gbc.gridheight = 1;
    gbc.weightx = 0; gbc.weighty = 0;
    gbag.setConstraints( lablez, gbc );
    gbc.gridx = 1;
    gbag.setConstraints( z_text, gbc );
    gbc.gridx = 2;
    gbag.setConstraints( z_meter, gbc );


    Label labell;
    add( labell = new Label( "L:" ) );
    add( l_text );
    add( l_meter );
    // The L row keeps the fill, spans and weights set for the Z row and changes only the row and
    // column.
    gbc.gridy = 1;
    gbc.gridx = 0;
    gbag.setConstraints( labell, gbc );
    gbc.gridx = 1;
    gbag.setConstraints( l_text, gbc );
    gbc.gridx = 2;
    gbag.setConstraints( l_meter, gbc );

    // Add the dynamic observer
    fc.addObserver( new Observer(){
      public void update( Observable o, Object arg){
        // Inside this anonymous class `this` is the observer itself, so only a notification whose
        // argument is this observer is skipped.
        if( arg != this ){
          z_text.setText( "" + getFx().getZ() );
          l_text.setText( "" + getFx().getL() );
        }
      }
    });

  } // FxCoulombEditor constructor


} // class FxCoulombEditor
