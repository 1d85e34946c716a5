/*
 * Builds an AWT panel for editing a Plane, which pairs a PlaneView drawing with a vertical-looking
 * slider (a Meter) for the plane's location and a Choice for its orientation. User input comes
 * back through itemStateChanged and valueChanged: each writes the new value into the shared plane,
 * repaints the view and calls postValue to notify registered PlaneListeners. setPlane and setRange
 * push state the other way, from code into the view and the controls. Listener registration is
 * synchronized, and dispatch iterates over a copy.
 */
package qsad.components;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import qsad.types.Plane;

public class PlaneEditor extends Panel implements ScalarListener, ItemListener {
    /**
     * The one Plane shared by the view, the controls and every event; setPlane swaps it, so later
     * events carry the new object.
     */
    protected Plane plane = new Plane();
    protected PlaneView planeView = null;
    protected Meter planeLocMeter = null;
    protected Choice planeOrientation = null;
    private Vector eventListeners = new Vector();

    public void setPlane(Plane in_plane) {
        this.plane = in_plane;
        planeView.setPlane(in_plane);
        // The Choice index doubles as the orientation code: 0 is ZY, 1 is ZX, 2 is XY.
        planeOrientation.select(in_plane.getOrientation());
        planeLocMeter.setCurrentValue(in_plane.getLoc());
    }

    public Plane getPlane() {
        return plane;
    }

    public void setRange(double low, double high) {
        // View and meter get the same bounds so the slider scale matches the drawing; the meter's
        // current value is left as is.
        planeView.setRange(low, high);
        planeLocMeter.setValueRange(low, high);
    }

    
    public PlaneEditor() {
        this(new Plane());
    }
    
    public PlaneEditor(Plane in_plane) {
        this.plane = in_plane;
        setForeground(Color.white);
        setBackground(Color.black);
    
        planeView = new PlaneView(this.plane);

        // set up the planeOrientation choice.
        planeOrientation = new Choice();
        planeOrientation.addItem("ZY");
        planeOrientation.addItem("ZX");
        planeOrientation.addItem("XY");
        // Index 2 makes XY the initial selection.
        planeOrientation.select(2);
        planeOrientation.setForeground(Color.black);
        planeOrientation.setBackground(Color.white);
    
        // set up the slider that controls plane location.
        planeLocMeter = new Meter();
        planeLocMeter.setStartValue(0.0);
        planeLocMeter.setValueRange(-4.0, 4.0);
        // Sizing the meter to the view's preferred height lines the slider up beside the drawing.
        planeLocMeter.setScreenSize(planeView.getPreferredSize().height);
        planeLocMeter.setCurrentValue(0.0);
        planeLocMeter.setOrientation(0);
        planeLocMeter.setLabelLocation(2);
        planeLocMeter.setShowSlider(true);
        planeLocMeter.setIsFilled(false);
        planeLocMeter.setEnableSetCurrentValue(true);
        // With the default range of -4 to 4 and a 0.5 step, the slider lands on 17 possible
        // values.
        planeLocMeter.setSnapToGrid(true, 0.5);
        planeLocMeter.setEnableSetZoom(false);
        planeLocMeter.setShowLabels(true);
        planeLocMeter.setShowMajorTics(true);
        planeLocMeter.setShowMinorTics(true);
    
        // listen for events from the orientation choice...
        planeOrientation.addItemListener(this);

        // listen for events from the meter...
        planeLocMeter.addScalarListener(this);
    
        // build the GUI.
        Container tmp1 = new Panel();
        tmp1.add(new Label("Plane:"));
        tmp1.add(planeOrientation);
    
        Container tmp2 = new Panel();
        tmp2.setLayout(new BorderLayout());
        tmp2.add(BorderLayout.WEST, tmp1);
    
        // Final Assemble
        this.setLayout(new BorderLayout());
        this.add(BorderLayout.CENTER, planeView);
        this.add(BorderLayout.WEST, planeLocMeter);
        this.add(BorderLayout.SOUTH, tmp2);
    }
    
    public void itemStateChanged(ItemEvent evt) {
        if (evt.getSource() == planeOrientation) {
            // getSelectedIndex gives the 0 to 2 code described above.
            plane.setOrientation(planeOrientation.getSelectedIndex());
            planeView.repaint();
            postValue(PlaneEvent.ORIENTATION_CHANGED);
        }
    }
    
    public void valueChanged(ScalarEvent evt) {
        if (evt.getSource() == planeLocMeter) {
            plane.setLoc(evt.getValue());
            planeView.repaint();
            postValue(PlaneEvent.LOCATION_CHANGED);
        }
    }
    
    public synchronized void addPlaneListener(PlaneListener listener) {
        // Duplicates are ignored, so each listener is called at most once per event.
        if (!eventListeners.contains(listener)) {
            eventListeners.addElement(listener);
        }
    }
    
    public synchronized void removePlaneListener(PlaneListener listener) {
        if (eventListeners.contains(listener)) {
            eventListeners.removeElement(listener);
        }
    }
    
    protected void postValue(int eventType) {
        PlaneEvent evt = new PlaneEvent(this, plane, eventType);
        Vector targets;
        synchronized(this) {
            // Copying under the lock lets listeners add or remove themselves during dispatch, and
            // the callbacks run without holding the lock.
            targets = (Vector) eventListeners.clone();
        }
        
        int size = targets.size();
        for (int i=0; i < size;  i++) {
            PlaneListener target = (PlaneListener) targets.elementAt(i);
            // The editor itself is never called back, even if it was registered.
            if(target != this) {
                switch (eventType) {
                case PlaneEvent.ORIENTATION_CHANGED:
                    target.orientationChanged(evt);
                    break;
                case PlaneEvent.LOCATION_CHANGED:
                    target.locationChanged(evt);
                    break;
                // Event types other than the two known ones reach no listener.
                default:
                    break;
                }
            }
        }
    }
}
