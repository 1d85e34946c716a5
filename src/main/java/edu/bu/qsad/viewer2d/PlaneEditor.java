/*
 * Builds an AWT panel for editing a Plane, with a view in the centre, a location meter to the west
 * and an orientation choice below. A change in either control is written straight into the shared
 * Plane, the view is repainted, and registered PlaneListeners are then told which property
 * changed. The editor, its view and its controls all work on one Plane instance, which setPlane
 * replaces and pushes into each of them.
 */
package edu.bu.qsad.viewer2d;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import qsad.components.Meter;
import qsad.components.ScalarEvent;
import qsad.components.ScalarListener;

public class PlaneEditor extends Panel implements ScalarListener, ItemListener {

  /** The plane to edit. */
  protected Plane plane = new Plane();
  protected PlaneView  planeView = null;
  protected Meter   planeLocMeter = null;
  protected Choice  planeOrientation = null;
  private Vector eventListeners = new Vector();

  public void setPlane(Plane plane) {
    this.plane = plane;
    // This needs the view and controls that the constructor builds, and it then syncs the controls
    // to the new plane's orientation and location.
    planeView.setPlane(plane);
    planeOrientation.select(plane.getOrientation());
    planeLocMeter.setValue(plane.getLoc());
  }
  
  public Plane getPlane() {
    return plane;  
  }
  
  public void setRange(double min, double max) {
    planeView.setRange(min, max);
    planeLocMeter.setRange(min, max);
    // The snap step is a tenth of the span, so the default range of -4 to 4 gives 0.8.
    planeLocMeter.setSnapToGrid(true, .1*(max-min));
  }
  
  public PlaneEditor() {
    this(new Plane());
  }
  
  public PlaneEditor(Plane plane) {  
    
    this.plane = plane;
    setForeground(Color.white);
    setBackground(Color.black);


   planeView = new PlaneView(this.plane);
 
    planeOrientation = new Choice();
    planeOrientation.addItem("ZY");
    planeOrientation.addItem("ZX");
    planeOrientation.addItem("XY");
    // Choice indices double as orientation codes, so the item order here must match Plane's
    // constants; Plane.XY is selected by index.
    planeOrientation.select(Plane.XY);
    planeOrientation.setForeground(Color.black);
    planeOrientation.setBackground(Color.white);
    
    planeLocMeter = new Meter();
    planeLocMeter.setStartValue(0.d);
    // This must come after planeView and the meter are created, because setRange configures both.
    setRange(-4.d, 4.d);
    planeLocMeter.setPreferredSize(planeView.getPreferredSize().height);
    planeLocMeter.setValue(0.d);
    planeLocMeter.setOrientation(0);
    planeLocMeter.setLabelLocation(2);
    planeLocMeter.setShowSlider(true);
    planeLocMeter.setIsFilled(false);
    planeLocMeter.setEnableSetValue(true);
    planeLocMeter.setEnableSetZoom(false);
    planeLocMeter.setShowLabels(true);
    planeLocMeter.setShowMajorTics(true);
    planeLocMeter.setShowMinorTics(true);
    planeLocMeter.useNarrowLabels();
    
    planeOrientation.addItemListener(this);
    planeLocMeter.addScalarListener(this);
    
    Panel p = new Panel();
    p.add(new Label("Plane:"));
    p.add(planeOrientation);
  
    Panel pp = new Panel();
    pp.setLayout(new BorderLayout());
    pp.add("West", p);
    
    setLayout(new BorderLayout());
    add("Center", planeView);
    add("West", planeLocMeter);
    add("South", pp);
    
  }
  
  public void itemStateChanged(ItemEvent e) {
    if (e.getSource() == planeOrientation) {
      plane.setOrientation(planeOrientation.getSelectedIndex());
      planeView.repaint();
      postValue(PlaneEvent.ORIENTATION_CHANGED);
    }
  }

  public void valueChanged(ScalarEvent event) {
    if (event.getSource() == planeLocMeter) {
      plane.setLoc(event.getValue());   
      planeView.repaint();
      // Location and view update live while dragging, but listeners are told only once the drag
      // ends.
      if (event.isDragging() == false) {
        postValue(PlaneEvent.LOCATION_CHANGED);
      }
    }
  }

  /**
   * Registers the specified plane listener.
   *
   * @param listener the plane listener.
   */
  public synchronized void addPlaneListener(PlaneListener listener) {
    // A listener that is already registered is not added a second time.
    if (!eventListeners.contains(listener)) {
			eventListeners.addElement(listener);
    }
  }

  /**
   * Removes the specified plane listener.
   *
   * @param listener the plane listener.
   */
  public synchronized void removePlaneListener(PlaneListener listener) {
    if (eventListeners.contains(listener)) {
			eventListeners.removeElement(listener);
    }
  }

  /**
   * Posts the current value to all plane listeners.
   */
  protected void postValue(int type) {
    PlaneEvent e = new PlaneEvent(this, plane, type);
    Vector l;
    synchronized (this) {
			// Copying under the lock lets listeners add or remove themselves during dispatch
			// without changing the list being looped over.
			l = (Vector)eventListeners.clone();
    }
    int size = l.size();
    for (int i = 0; i < size; i++) {
			PlaneListener target = (PlaneListener)l.elementAt(i);
			// The editor itself is never notified, and unknown event types are ignored.
			if (target != this) {
        switch (type) {
          case PlaneEvent.ORIENTATION_CHANGED:
  					target.orientationChanged(e);
            break;
          case PlaneEvent.LOCATION_CHANGED:
  					target.locationChanged(e);
            break;
          default:
            break;
        }
      }
    }
  }
 

}
