package edu.bu.qsad.viewer2d;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

/**
 * The class represents a plane. A Plane simply stores the
 * orientation (ZY, ZX, or XY) of its plane and the location along that axis.
 * In addition, it provides utility code for notifying property change
 * listeners and for providing a GUI to display and edit this
 * information.
 */
public class Plane {
  
  /** The ZY plane. */
  public static final int ZY = 0;
  /** The ZX plane.*/
  public static final int ZX = 1;
  /** The XY plane.*/
  public static final int XY = 2;
  
  /** The orientation of the plane. */
  protected int orientation = XY;
  /** The location along the axis corresponding to the orientation. */
  protected double loc = 0;

  /** Listeners for plane property changes. */
  Vector  listeners = new Vector();
  
  /** 
   * Creates an instance of a plane in the XY orientation at location 0.
   */
  public Plane() {
  }

  /** 
   * Creates a plane with a specific orientation and location.
   */
  public Plane(int orientation, double loc) {
    this.orientation = orientation;
    this.loc = loc;
  }

  /** Gets the orientation of the plane. */
  public int getOrientation() {
    return orientation;
  }

  /** Sets the orientation of the plane. */
  public void setOrientation(int newOrientation) {
    // Setters do not notify listeners. Callers fire changes through firePropertyChange.
    orientation = newOrientation;
  }

  /** Sets the location along the axis corresponding to the orientation. */
  public void setLoc(double loc) {
    this.loc = loc;
  }

  /** Gets the location along the axis corresponding to the orientation. */
  public double getLoc() {
    return loc;
  }

  /** 
   * Adds a property change listener.
   * @param listener the listener.
   */
  public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
    // Duplicates are skipped, so each listener receives an event only once.
    if (!listeners.contains(listener)) {
			listeners.addElement(listener);
    }
  }
  
  /** 
   * Remove a property change listener.
   * @param listener the listener.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    listeners.removeElement(listener);
  }
  
  /** 
   * Fires a property change event to all listeners.
   * @param propertyName the name of the property that changed.
   * @param oldVal the old value of the property.
   * @param newVal the new value of the property.
   */
  public void firePropertyChange(String propertyName, Object  oldVal, Object newVal) {
		PropertyChangeEvent evt = new PropertyChangeEvent(this, propertyName, oldVal, newVal);
    Vector l;
    synchronized (this) {
			// The snapshot is taken under the lock and dispatched outside it. Listeners can
			// therefore add or remove listeners during delivery without affecting this round, and
			// without holding the lock.
			l = (Vector)listeners.clone();
    }
    for (int i = 0; i < l.size(); i++) {
			PropertyChangeListener target = (PropertyChangeListener)l.elementAt(i);
			target.propertyChange(evt);
    }
  }
  
  /** The lazily created editor panel. */
  private PlaneEditor editorPanel = null;

  /** 
   * Gets a plane editor panel.
   * @return a panel that edits the plane.
   */
  public PlaneEditor getEditor() {
    // One editor per plane: repeated calls return the same panel.
    if (editorPanel != null) return editorPanel;
    editorPanel = new PlaneEditor(this);
    return editorPanel;
  }
  
}
