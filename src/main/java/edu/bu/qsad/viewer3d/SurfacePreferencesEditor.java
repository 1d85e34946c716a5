/*
 * AWT panel with three text fields, for isovalue, cube size and voxel count, that writes parsed
 * values back into a SurfacePreferences. Pressing Enter in any field runs ok(). ok() parses all
 * three fields, applies them, fires a property change when a difference was found, and then
 * notifies observers of the SPEObservable from getObservable. reset() copies the preferences back
 * into the fields, both at construction and when setParams swaps the object.
 */
package edu.bu.qsad.viewer3d;

import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import qsad.components.TextUtil;

public class SurfacePreferencesEditor extends Panel implements ActionListener {

  SPEObservable obs = new SPEObservable();

  SurfacePreferences params = null;

  protected TextField radius_field = new TextField("4.0",6);
  protected TextField isoval_field = new TextField("0.02",6);
  protected TextField num_field    = new TextField("21",3);

  public Observable getObservable() {
    return obs;
  }

  public SurfacePreferences getParams() {
    return params;
  }
  public void setParams(SurfacePreferences p) {
    params=p;
    reset();
  }

  public SurfacePreferencesEditor() {
    this(new SurfacePreferences());
  }

  public SurfacePreferencesEditor(SurfacePreferences p) {
    super();
    params = p;

    setLayout(new FlowLayout());
    add(new Label("Isovalue:"));
    add(isoval_field);
    add(new Label("Cube Length:"));
    add(radius_field);
    add(new Label("Number of Voxels:"));
    add(num_field);

    isoval_field.addActionListener(this);
    radius_field.addActionListener(this);
    num_field.addActionListener(this);

    reset();
  }

  public void actionPerformed(ActionEvent e) {
    System.out.println("SurfacePreferencesEditor.actionPerformed("+e+")");
    ok();
  }
  protected void ok() {
    System.out.println("SurfacePreferencesEditor.ok()");
    String notifyProp = null;
    // A radius or isovalue entry that fails to parse keeps the current value, and the field is
    // rewritten with it.
    double radius = params.getRadius();
    try {
      double d = Double.valueOf(radius_field.getText()).doubleValue();
      // The "Cube Length" field is compared with, and later passed to, setRadius as a radius.
      if (d!=radius) {
        radius = d;
        notifyProp = "dimensions";
      }
    } catch (NumberFormatException e) {
      radius = params.getRadius();
      radius_field.setText(TextUtil.format(radius));
    }

    // A change is judged against the constant 21, not the current count, so any entry other than
    // 21 marks the dimensions as changed.
    int num = 21;
    try {
      int n = Integer.parseInt( num_field.getText() );
      if (n!=num) {
        num = n;
        notifyProp = "dimensions";
      }
    } catch (Exception e) {
      int [] nums = params.getNum();
      if (nums.length>0) {
        num=0;
        for (int i=0; i<nums.length; i++) {
          num = Math.max(num,nums[i]);
        }
      } else {
        num = 21;
      }
    }

    float isoval = params.getIsovalue();
    try {
      float f = Float.valueOf(isoval_field.getText()).floatValue();
      if (f!=isoval) {
        isoval = f;
        // "dimensions" wins over "isoval" when both change, because only one property name is
        // fired.
        if (notifyProp==null)
          notifyProp = "isoval";
      }
    } catch (NumberFormatException e) {
      isoval = params.getIsovalue();
      isoval_field.setText(TextUtil.format(isoval));
    }

    // setNum comes before setRadius so the spacing uses the new count; 21 points with radius 4
    // give delta 8/20 = 0.4.
    params.setNum(num,num,num);
    params.setRadius(radius);
    params.setIsovalue(isoval);
    if (notifyProp!=null) {
      // The old and new values are the same object and are delivered without comparison, so
      // listeners must reread the preferences.
      params.firePropertyChange(notifyProp, params, params);
    }
    System.out.println("SurfacePreferencesEditor.ok(): obs.notifyObservers()");
    // setChanged must come first or notifyObservers does nothing. Observers are notified even when
    // no value changed.
    obs.setC();
    obs.notifyObservers();
  }

  protected void reset() {
    radius_field.setText(TextUtil.format(params.getRadius()));
    isoval_field.setText(TextUtil.format(params.getIsovalue()));
    // Only the x count is shown, since ok() always writes the same count to all three axes.
    num_field.   setText(""+params.getNum()[0]);
  }

}
