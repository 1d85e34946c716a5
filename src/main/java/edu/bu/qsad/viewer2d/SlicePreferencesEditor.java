/*
 * Panel for editing a SlicePreferences: zoom buttons and a field for the radius, buttons and a
 * field for the intensity, and a PlaneEditor for the cutting plane. Each edit updates the
 * preferences and then fires a named property change on them. Listeners such as SliceComputation
 * use that name to decide whether to recompute the data. reset copies the preferences back into
 * the fields and sets the plane editor's range.
 */
package edu.bu.qsad.viewer2d;

import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import qsad.components.TextUtil;

/**
 * Editor for parameters that determine the slice through a given wave function.
 */
public class SlicePreferencesEditor extends Container implements
    ActionListener, PlaneListener {

  SlicePreferences params = null;

  /**
   * These initial texts are replaced by reset at the end of the constructor.
   */
  protected TextField radius_field = new TextField("4.0", 6);

  protected TextField num_field = new TextField("21", 3);

  protected PlaneEditor plane_editor = null;

  protected Button zoom_in = new Button("+");

  protected Button zoom_out = new Button("-");

  protected Button more_intensity = new Button("+");

  protected Button less_intensity = new Button("-");

  protected TextField intensity_field = new TextField("0.02", 8);

  public SlicePreferences getParams() {
    return params;
  }

  public void setParams(SlicePreferences params) {
    this.params = params;
    reset();
  }

  public SlicePreferencesEditor() {
    this(new SlicePreferences());
  }

  public SlicePreferencesEditor(SlicePreferences params) {
    super();

    this.params = params;

    // The plane editor is given the preferences' own Plane object.
    plane_editor = new PlaneEditor(this.params.getPlane());

    setForeground(Color.white);
    setBackground(Color.black);

    radius_field.setForeground(java.awt.Color.black);
    radius_field.setBackground(java.awt.Color.white);

    num_field.setForeground(java.awt.Color.black);
    num_field.setBackground(java.awt.Color.white);

    intensity_field.setForeground(Color.black);
    intensity_field.setBackground(Color.white);

    Container zpanel = new Panel();
    zpanel.setLayout(new java.awt.FlowLayout());
    zpanel.add(new Label("Zoom:"));
    zpanel.add(zoom_in);
    zpanel.add(zoom_out);
    zpanel.add(new Label("Radius:"));
    zpanel.add(radius_field);
    zpanel.add(new Label("(A)"));

    Container intenp = new Panel();
    intenp.setLayout(new java.awt.FlowLayout());
    intenp.add(new Label("Intensity:"));
    intenp.add(more_intensity);
    intenp.add(less_intensity);
    intenp.add(intensity_field);

    java.awt.GridBagLayout gbag = new java.awt.GridBagLayout();
    java.awt.GridBagConstraints gbc = new java.awt.GridBagConstraints();
    gbc.anchor = gbc.NORTHWEST;
    setLayout(gbag);

    // The plane editor takes column 0 across both rows, to the left of the zoom and intensity
    // panels stacked in column 1.
    add(plane_editor);
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 2;
    gbag.setConstraints(plane_editor, gbc);

    add(zpanel);
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    // fill is set here and still holds for intenp below; plane_editor was constrained before this,
    // with the default fill. GridBagLayout keeps its own copy of each constraint set, so reusing
    // gbc does not alter earlier components.
    gbc.fill = gbc.BOTH;
    gbag.setConstraints(zpanel, gbc);

    add(intenp);
    gbc.gridx = 1;
    gbc.gridy = 1;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.fill = gbc.BOTH;
    gbag.setConstraints(intenp, gbc);

    radius_field.addActionListener(this);
    intensity_field.addActionListener(this);
    num_field.addActionListener(this);
    zoom_in.addActionListener(this);
    zoom_out.addActionListener(this);
    more_intensity.addActionListener(this);
    less_intensity.addActionListener(this);

    plane_editor.addPlaneListener(this);

    // Fills the fields from params, overwriting the placeholder texts.
    reset();
  }

  public void orientationChanged(PlaneEvent e) {
    // Plane edits are forwarded as property changes. Old and new are both params, because
    // listeners act on the property name.
    params.firePropertyChange("PlaneOrientation", params, params);
  }

  public void locationChanged(PlaneEvent e) {
    params.firePropertyChange("PlaneLocation", params, params);
  }

  public void actionPerformed(ActionEvent ae) {
    if (ae.getSource() == zoom_in) {
      // Zoom in halves the radius, for example from 2.0 to 1.0. The "dimensions" event makes
      // SliceComputation recompute the data, and reset updates the field and the plane range.
      params.setRadius(0.5 * params.getRadius());
      params.firePropertyChange("dimensions", params, params);
      reset();
    }// if 
    else if (ae.getSource() == zoom_out) {
      params.setRadius(2.0 * params.getRadius());
      params.firePropertyChange("dimensions", params, params);
      reset();
    }// else if 
    else if (ae.getSource() == more_intensity) {
      // More intensity halves the value, from 0.02 to 0.01. Because this value caps the color
      // range, values reach the top color sooner. The "intensity" name lets SliceComputation reuse
      // its data and only recolor.
      params.setIntensity(0.5 * params.getIntensity());
      params.firePropertyChange("intensity", params, params);
      reset();
    }// else if 
    else if (ae.getSource() == less_intensity) {
      // Less intensity doubles the value, widening the color range.
      params.setIntensity(2.0 * params.getIntensity());
      params.firePropertyChange("intensity", params, params);
      reset();
    }// else if 
    else if (ae.getSource() == radius_field) {
      double old_radius = params.getRadius();
      try {
        // A typed value fires only when it differs from the current one, and unparsable text
        // restores the previous value. Unlike the buttons, this path does not call reset.
        double new_radius = Double.valueOf(radius_field.getText()).doubleValue();
        if (new_radius != old_radius) {
          params.setRadius(new_radius);
          params.firePropertyChange("dimensions", params, params);
        }
      }// try
      catch (NumberFormatException nfe) {
        radius_field.setText(TextUtil.format(old_radius));
      }// catch
    }//else if
    else if (ae.getSource() == intensity_field) {
      double old_intensity = params.getIntensity();
      try {
        double new_intensity = Double.valueOf(intensity_field.getText()).doubleValue();
        if (new_intensity != old_intensity) {
          params.setIntensity(new_intensity);
          params.firePropertyChange("intensity", params, params);
        }
      }// try
      catch (NumberFormatException nfe) {
        intensity_field.setText(TextUtil.format(old_intensity));
      }// catch
    }//else if
    else if (ae.getSource() == num_field) {
      int old_num = params.getNum();
      try {
        // setNum may raise an even entry to the next odd number; any exception while parsing
        // restores the old count.
        int new_num = Integer.parseInt(num_field.getText());
        if (new_num != old_num) {
          params.setNum(new_num);
          params.firePropertyChange("dimensions", params, params);
        }
      }// try
      catch (Exception exc) {
        num_field.setText("" + old_num);
      }// catch
    }// else if
  }

  public void reset() {
    double radius = params.getRadius();
    radius_field.setText(TextUtil.format(radius));
    // The plane editor's location range follows the slice extent, -radius to radius.
    plane_editor.setRange(-radius, radius);
    num_field.setText("" + params.getNum());
    intensity_field.setText("" + params.getIntensity());
  }//reset

}
