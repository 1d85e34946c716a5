/*
 * Dialog that picks one of four isosurface computation types and edits the radius, isovalue and
 * grid count of an IsosurfaceFilterParams2. The four checkboxes share one group, so at most one is
 * selected at a time. Each checkbox change calls ok(), which copies the selection and the parsed
 * field values into params. reset() does the reverse and runs from the constructor and from
 * setParams. Text typed into the fields is applied only when ok() next runs.
 */
package qsad.components;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import qsad.comp3d.IsosurfaceFilterParams2;

/**
 * Select which filter parameter type and
 * set parameter values for that type.
 */
public class SurfacePrefsD extends QChemDialog implements ItemListener {

    IsosurfaceFilterParams2 params = null;

    /**
     * The shared group makes the boxes act as radio buttons: selecting one clears the others.
     */
    protected CheckboxGroup typeGroup = new CheckboxGroup();
    protected Checkbox amp_box = new Checkbox("Amplitude", false, typeGroup);
    protected Checkbox density_box = new Checkbox("Density", false, typeGroup);
    protected Checkbox glue_box = new Checkbox("Glue", false, typeGroup);
    protected Checkbox overlap_box = new Checkbox("Overlap", false, typeGroup);

    /**
     * These starting texts are replaced by reset() in the constructor. Radius and isovalue are
     * always replaced; num is replaced only when params reports a positive count.
     */
    protected TextField radius_field = new TextField( "12.0", 6 );
    protected TextField isoval_field = new TextField( "0.002", 6 );
    protected TextField num_field = new TextField( "21", 3 );

    /**
     * The parameters currently controlled by this dialog.
     */
    public IsosurfaceFilterParams2 getParams() { return params; }
    public void setParams( IsosurfaceFilterParams2 inp ) { 
        // Pulls the new parameters into the UI straight away so the controls match params.
        params = inp;
        reset();
    }



    public SurfacePrefsD() {
        // The no-argument form builds fresh parameters and a new hidden Frame as owner.
        this(new IsosurfaceFilterParams2(), new Frame());
    }

    /**
     * Defaults: enable amplitude and density.
     */
    public SurfacePrefsD(IsosurfaceFilterParams2 inp, Frame owner) {
        super(owner, "Isosurface Preferences", false);
        params = inp;

        amp_box.addItemListener(this);
        density_box.addItemListener(this);
        glue_box.addItemListener(this);
        overlap_box.addItemListener(this);

        Panel p1 = new Panel();
        p1.setLayout( new FlowLayout() );
        p1.add( amp_box );
        p1.add( density_box );
        p1.add( glue_box );
        p1.add( overlap_box );

        Panel p2 = new Panel();
        p2.setLayout( new FlowLayout() );
        p2.add( new Label( "Isovalue:" ) );
        p2.add( isoval_field );
        p2.add( new Label( "Radius:" ) );
        p2.add( radius_field );
        p2.add( new Label( "Num:" ) );
        p2.add( num_field );

        addTableRow( center, new Label( "Display: " ), p1 );
        addTableRow( center, p2, (Component)null );

// Disabling a box does not change its state, so reset() below can still select a disabled box if
// params has that flag set.
setEnableDisplayAmplitude(true);
setEnableDisplayDensity(true);
setEnableDisplayGlue(false);
setEnableDisplayOverlap(false);

        reset(); // set UI to current selected
    }

    /**
     * Don't allow user selection of regions not
     * appropriate for the input wave function.
     */
    public void setEnableDisplayAmplitude( boolean tr ) { amp_box.setEnabled(tr); }
    public boolean getEnableDisplayAmplitude() { return amp_box.isEnabled(); }
    
    public void setEnableDisplayDensity( boolean tr ) { density_box.setEnabled(tr); }
    public boolean getEnableDisplayDensity() { return density_box.isEnabled(); }

    public void setEnableDisplayGlue( boolean tr ) { glue_box.setEnabled(tr); }
    public boolean getEnableDisplayGlue() { return glue_box.isEnabled(); }

    public void setEnableDisplayOverlap( boolean tr ) { overlap_box.setEnabled(tr); }
    public boolean getEnableDisplayOverlap() { return overlap_box.isEnabled(); }


    public void itemStateChanged (ItemEvent evt) {
        ok();
    }

    /**
     * Apply the selected type and the field values to the parameters.
     */
    protected void ok() {
        // If no box is selected, none of the compute calls run and the current type in params
        // stays as it is.
        if( amp_box.getState() )
            params.computeAmplitude();
        else if( density_box.getState() )
            params.computeDensity();
        else if( glue_box.getState() )
            params.computeGlue();
        else if( overlap_box.getState() )
            params.computeOverlap();

        double rad = params.getRadius();
        try {
            // On unparsable text the current radius is kept and the field is rewritten with it.
            rad = Double.valueOf(radius_field.getText()).doubleValue();
        }
        catch (NumberFormatException e) {
            radius_field.setText(TextUtil.format(rad));
        }

        float iso = params.getIsovalue();
        try {
            iso = Float.valueOf(isoval_field.getText()).floatValue();
        }
        catch (NumberFormatException e) {
            iso = params.getIsovalue();
            isoval_field.setText(TextUtil.format(iso));
        }

        // If parsing fails, the largest of the existing counts is used instead, e.g. {10, 15, 12}
        // gives 15; an empty array gives 21.
        int num = 21;
        try {
            num = Integer.parseInt( num_field.getText() );
        }
        catch (Exception e) {
            int[] tmp = params.getNum();
            if( tmp.length>0 ) {
                num = 0;
                for( int i=0; i<tmp.length; i++ )
                    num = Math.max(num,tmp[i]);
            }
            else {
                num = 21;
            }
        }
        // One count is applied to all three axes, giving a cubic grid.
        params.setNum( num, num, num );


        // now .set() all the values
        params.setRadius( rad );
        params.setIsovalue( iso );
    }

    /**
     * Set the UI back to the current parameter values.
     */
    protected void reset() {

        // The first true flag, in the order amplitude, density, glue, overlap, picks the box; if
        // none is true the current selection stays.
        if( params.getComputeAmplitude() )
            amp_box.setState(true);
        else if( params.getComputeDensity() )
            density_box.setState(true);
        else if( params.getComputeGlue() )
            glue_box.setState(true);
        else if( params.getComputeOverlap() )
            overlap_box.setState(true);

        radius_field.setText( TextUtil.format(params.getRadius()) );
        isoval_field.setText( TextUtil.format(params.getIsovalue()) );

        int[] tmp = params.getNum();
        int num = 0;
        for( int i=0; i<tmp.length; i++ )
            num = Math.max(num,tmp[i]);
        // When no count is positive, the num field keeps its existing text.
        if( num>0 )
            num_field.setText( String.valueOf(num) );
    }
}
