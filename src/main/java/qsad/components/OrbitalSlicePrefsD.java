/*
 * Preferences dialog for an orbital slice view. It chooses the display type, the slicing plane's
 * axis and position, the zoom radius and the value range for the color mapping, and writes them
 * into a QChem object. Any checkbox change in the type or plane groups runs ok(), which reads
 * every field, falls back to QChem's current values for text that does not parse, applies
 * everything and calls updateSlice. reset copies QChem's current state into the widgets. The zoom
 * buttons halve or double the radius directly and redraw.
 */
package qsad.components;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class OrbitalSlicePrefsD extends QChemDialog implements ItemListener {

  protected QChem qchem = null;

  /**
   * The five type boxes share one group, so at most one display type is selected. All start
   * unselected until reset copies QChem's type.
   */
  protected CheckboxGroup typeGroup = new CheckboxGroup();
  protected Checkbox amp_box = new Checkbox("Amplitude", false, typeGroup);
  protected Checkbox density_box = new Checkbox("Density", false, typeGroup);
  protected Checkbox total_box = new Checkbox("Total Density", false, typeGroup);
  protected Checkbox glue_box = new Checkbox("Glue", false, typeGroup);
  protected Checkbox overlap_box = new Checkbox("Overlap", false, typeGroup);
  
  /**
   * Axis choice for the slicing plane. ok maps X, Y and Z to orientations 0, 1 and 2.
   */
  protected CheckboxGroup planeGroup = new CheckboxGroup();
  protected Checkbox x_box = new Checkbox("X", false, planeGroup);
  protected Checkbox y_box = new Checkbox("Y", false, planeGroup);
  protected Checkbox z_box = new Checkbox("Z", false, planeGroup);

  protected Label plane_label = new Label("location =");
  protected TextField plane_field = new TextField("0.0",6);

  protected Button zoom_in = new Button(" In ");
  protected Button zoom_out = new Button("Out ");

  protected Label radius_label = new Label("radius: ");
  protected TextField radius_field = new TextField("12.0",6);

  protected TextField color_min_field = new TextField("0.0",6);
  protected TextField color_max_field = new TextField("0.002",6);
  
  /**
   * Resolution options, with 4 selected at start. The constructor adds no listener to these boxes
   * and does not read them.
   */
  protected CheckboxGroup resGroup = new CheckboxGroup();
  protected Checkbox res1 = new Checkbox("1", false, resGroup);
  protected Checkbox res2 = new Checkbox("2", false, resGroup);
  protected Checkbox res4 = new Checkbox("4", true, resGroup);
  protected Checkbox res8 = new Checkbox("8", false, resGroup);
  protected Checkbox res16 = new Checkbox("16", false, resGroup);

  public OrbitalSlicePrefsD() {
    this(OrbitalView.label_modifiers_default);
  }
  
  public OrbitalSlicePrefsD(int label_modifiers) {
    this(label_modifiers, (QChem)null);
  }
  
  public OrbitalSlicePrefsD(QChem qchem) {
    // The QChem must be non-null here, because its label modifiers are read before delegating.
    this(qchem.getLabelModifiers(), qchem);
  }
  
  public OrbitalSlicePrefsD(int label_modifiers, QChem qchem) {
    // The dialog is built with the QChem as its first argument and this title.
    super(qchem, "Orbital Slice Preferences", false);

    this.qchem = qchem;

    /* first initialize the dialog components and set up listeners */

    amp_box.addItemListener(this);
    density_box.addItemListener(this);
    total_box.addItemListener(this);
    glue_box.addItemListener(this);
    overlap_box.addItemListener(this);
    x_box.addItemListener(this);
    y_box.addItemListener(this);
    z_box.addItemListener(this);
    // Zoom in halves the radius on QChem, for example 12.0 to 6.0, shows the new value in the
    // radius field and redraws the slice. Other typed field values are not applied by this button.
    zoom_in.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent evt){
        double ww = OrbitalSlicePrefsD.this.qchem.getRadius();
        OrbitalSlicePrefsD.this.qchem.setRadius(0.5*ww);
        radius_field.setText(""+OrbitalSlicePrefsD.this.qchem.getRadius());
        OrbitalSlicePrefsD.this.qchem.updateSlice();
      }
    });
    // Zoom out doubles the radius, for example 12.0 to 24.0, then updates the field and redraws in
    // the same way as zoom in.
    zoom_out.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent evt){
        double ww = OrbitalSlicePrefsD.this.qchem.getRadius();
        OrbitalSlicePrefsD.this.qchem.setRadius(2*ww);
        radius_field.setText(""+OrbitalSlicePrefsD.this.qchem.getRadius());
        OrbitalSlicePrefsD.this.qchem.updateSlice();
      }
    });

    /* now organize the components */

    Panel amptype_panel = new Panel();
    amptype_panel.setLayout(new FlowLayout());
    amptype_panel.add(amp_box);
    amptype_panel.add(density_box);
    amptype_panel.add(total_box);
    amptype_panel.add(glue_box);
    amptype_panel.add(overlap_box);

    Panel wall_panel = new Panel();
    wall_panel.setLayout(new FlowLayout());
    wall_panel.add(x_box);
    wall_panel.add(y_box);
    wall_panel.add(z_box);
    wall_panel.add(plane_label);
    wall_panel.add(plane_field);

    Panel zoom_panel = new Panel();
    zoom_panel.setLayout(new FlowLayout());
    zoom_panel.add(zoom_in);
    zoom_panel.add(zoom_out);
    zoom_panel.add(radius_label);
    zoom_panel.add(radius_field);

    Panel color_panel = new Panel();
    color_panel.setLayout(new FlowLayout());
    color_panel.add(new Label("Min. Val.: "));
    color_panel.add(color_min_field);
    color_panel.add(new Label("Max. Val.: "));
    color_panel.add(color_max_field);

    Panel res_panel = new Panel();
    res_panel.setLayout(new FlowLayout());
    res_panel.add(res1);
    res_panel.add(res2);
    res_panel.add(res4);
    res_panel.add(res8);
    res_panel.add(res16);

    // Four labelled rows are added to the inherited center container. res_panel is not among them.
    addTableRow(center, new Label("Display: "), amptype_panel); 
    addTableRow(center, new Label("Plane:"), wall_panel);
    addTableRow(center, new Label("Zoom:"), zoom_panel);
    addTableRow(center, new Label("Color Range:"), color_panel);

    // Only amplitude and density start as choosable; total density, glue and overlap are disabled
    // until enabled through the setters.
    setEnableDisplayAmplitude(true);
    setEnableDisplayDensity(true);
    setEnableDisplayTotalDensity(false);
    setEnableDisplayGlue(false);
    setEnableDisplayOverlap(false);

    // Fills the widgets from QChem's current state, or leaves them at their defaults when there is
    // no QChem.
    reset();
  }

  public void setEnableDisplayAmplitude(boolean enab) {
    amp_box.setEnabled(enab);
  }

  public boolean getEnableDisplayAmplitude() {
    // Reports whether the type box can be chosen, not whether it is selected.
    return amp_box.isEnabled();
  }
  
  public void setEnableDisplayDensity(boolean enab) {
    density_box.setEnabled(enab);
  }

  public boolean getEnableDisplayDensity() {
    return density_box.isEnabled();
  }
  
  public void setEnableDisplayTotalDensity(boolean enab) {
    total_box.setEnabled(enab);
  }

  public boolean getEnableDisplayTotalDensity() {
    return total_box.isEnabled();
  }

  public void setEnableDisplayGlue(boolean enab) {
    glue_box.setEnabled(enab);
  }

  public boolean getEnableDisplayGlue() {
    return glue_box.isEnabled();
  }
  
  public void setEnableDisplayOverlap(boolean enab) {
    overlap_box.setEnabled(enab);
  }

  public boolean getEnableDisplayOverlap() {
    return overlap_box.isEnabled();
  }
  
  
  /**
   * Every change of a type or plane box applies the whole dialog at once. Edits in the text fields
   * take effect only at the next such change.
   */
  public void itemStateChanged(ItemEvent e) {
    ok();
  }

  protected void ok() {

     // The current radius is the fallback. If the field says "abc", the field is rewritten with
     // that current radius and the radius stays unchanged.
     double ww = qchem.getRadius();
     try {
         ww = Double.valueOf(radius_field.getText()).doubleValue();
     } catch (NumberFormatException x) {
         radius_field.setText(""+ww);
     }

     // Orientation defaults to 0, the X axis, when no plane box is selected.
     int ii = 0;
     if (x_box.getState()) ii = 0;
     else if (y_box.getState()) ii = 1;
     else if (z_box.getState()) ii = 2;
     double dd = 0.0;
     try {
         dd = Double.valueOf(plane_field.getText()).doubleValue();
     } catch (NumberFormatException xx) {
         // An unparsable plane location falls back to the plane's current location, which is also
         // written back into the field.
         dd = qchem.getPlane().getLoc();
         plane_field.setText(""+dd);
     }

     // The first selected box decides the type. If none is selected, QChem's type is left as it
     // was.
     if (amp_box.getState()) qchem.setTypeAmplitude();
     else if (density_box.getState()) qchem.setTypeDensity();
     else if (total_box.getState()) qchem.setTypeTotalDensity();
     else if (glue_box.getState()) qchem.setTypeGlue();
     else if (overlap_box.getState()) qchem.setTypeOverlap();

     // QChem's current range is the fallback. Min and max are parsed in turn, so if min reads
     // "0.1" and max fails, min becomes 0.1 while max keeps its old value. Both fields are then
     // rewritten to match those values.
     float[] mm = qchem.getMapperRange();
     float mmin = mm[0];
     float mmax = mm[1];
     try {
         String cmin = color_min_field.getText();
         String cmax = color_max_field.getText();
         mmin = Float.valueOf(color_min_field.getText()).floatValue();
         mmax = Float.valueOf(color_max_field.getText()).floatValue();
    } catch (NumberFormatException y) {
         color_min_field.setText(""+mmin);
         color_max_field.setText(""+mmax);
    }

    // set all
    qchem.getPlane().setOrientation(ii);
    qchem.getPlane().setLoc(dd);
    qchem.setRadius(ww);
    qchem.setMapperRange(mmin, mmax);
    qchem.updateSlice();
  }

  protected void reset() {

    // Without a QChem there is nothing to copy, so the widgets keep their defaults.
    if (qchem == null) return;
    // Type codes 0 to 4 select amplitude, density, total density, glue and overlap in that order.
    // Any other code leaves the type boxes unchanged.
    int ii = qchem.getType_2();
    switch (ii) {
      case 0:
        amp_box.setState(true);;
        break;
      case 1:
        density_box.setState(true);;
        break;
      case 2:
        total_box.setState(true);;
        break;
      case 3:
        glue_box.setState(true);;
        break;
      case 4:
        overlap_box.setState(true);;
        break;
      default:
        break;
    }
    // Orientations 0, 1 and 2 select X, Y and Z, matching the mapping that ok uses.
    ii = qchem.getPlane().getOrientation();
    switch (ii) {
      case 0: x_box.setState(true); break;
      case 1: y_box.setState(true); break;
      case 2: z_box.setState(true); break;
      default:
        break;
    }
    plane_field.setText(""+qchem.getPlane().getLoc());
    radius_field.setText(""+qchem.getRadius());
    // Element 0 is shown as the minimum and element 1 as the maximum of the color range.
    float[] mm = qchem.getMapperRange();
    color_min_field.setText(""+mm[0]);
    color_max_field.setText(""+mm[1]);

  }

}
