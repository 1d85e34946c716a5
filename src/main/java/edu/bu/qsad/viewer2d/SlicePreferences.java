/*
 * Holds the settings for a slice: the half-width of the square region, the grid points per side,
 * the cutting Plane and the intensity that SliceComputation uses as the top of its color range.
 * Setters only store values. A caller such as SlicePreferencesEditor then calls firePropertyChange
 * to notify listeners.
 */
package edu.bu.qsad.viewer2d;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Vector;

public class SlicePreferences implements Serializable, Cloneable {

  public double radius = 2.0;

  public int num = 81;

  public Plane plane = new Plane();

  protected double intensity = 0.02;

  Vector listeners = new Vector();

  private Component editorPanel = null;

  public SlicePreferences() {

  }

  public void setRadius(double r) {
    radius = r;
  }

  public double getRadius() {
    return radius;
  }

  public void setNum(int n) {
    // An even count is raised to the next odd one, so 80 becomes 81 and the grid keeps a center
    // point at zero.
    if (n % 2 == 0)
      n++;

    num = n;
  }

  public int getNum() {
    return num;
  }

  public double getDelta() {
    if (getNum() <= 1)
      return 0.0;

    // Spacing between grid points that span -radius to radius: the defaults give 2 * 2.0 / 80 =
    // 0.05. One point or fewer returns zero, which avoids dividing by zero.
    return 2 * getRadius() / (getNum() - 1);
  }

  public void setPlane(Plane p) {
    plane = p;
  }

  public Plane getPlane() {
    return plane;
  }

  public void setIntensity(double d) {
    intensity = d;
  }

  public double getIntensity() {
    return intensity;
  }

  public synchronized void addPropertyChangeListener(PropertyChangeListener p) {
    if (!listeners.contains(p))
      listeners.addElement(p);
  }//addPropertyChangeListener

  public void removePropertyChangeListener(PropertyChangeListener p) {
    listeners.removeElement(p);
  }

  public void firePropertyChange(String propertyName, Object oldVal,
      Object newVal) {
    PropertyChangeEvent e = new PropertyChangeEvent(this, propertyName, oldVal,
        newVal);
    Vector list;
    // Listeners are copied under the lock and notified outside it, so a listener may register or
    // unregister during delivery. Old and new values are not compared, so passing the same object
    // for both still notifies.
    synchronized (this) {
      list = (Vector) listeners.clone();
    }
    for (int i = 0; i < list.size(); i++)
      ((PropertyChangeListener) list.elementAt(i)).propertyChange(e);
  }// firePropertyChange

  /**
   * @return a SlicePreferencesEditor
   */
  public Component getEditor() {
    // One editor is built on first request and returned again on later calls.
    if (editorPanel != null)
      return editorPanel;
    else {
      editorPanel = new SlicePreferencesEditor(this);
      return editorPanel;
    }
  }
}
