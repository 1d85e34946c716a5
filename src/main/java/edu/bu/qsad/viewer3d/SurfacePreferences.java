/*
 * Holds the sampling grid (start, spacing and point count per axis) plus the isosurface display
 * options, and notifies PropertyChangeListeners on request. The grid is a cube centered at the
 * origin. setRadius derives start and spacing from the current counts, so setNum must come before
 * setRadius; changing the counts afterwards leaves the spacing stale. A lazily created
 * SurfacePreferencesEditor panel edits these values.
 */
package edu.bu.qsad.viewer3d;

import edu.bu.qsad.viewer2d.Plane;

import java.awt.Panel;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Vector;

public class SurfacePreferences implements Serializable, Cloneable {
  static final long serialVersionUID = 5242889022595449211L;

  /**
   * Public fields that the computation classes read directly: start is the first sample point and
   * delta is the step per axis.
   */
  public float sx,sy,sz,dx,dy,dz;
  public int nx,ny,nz;
  public float isoval       = 0.02f;
  public float transparency = 0.0f;
  public boolean displayAmplitude = false;
  public boolean showPlane = false;
  public Plane plane= null;
  public boolean showBoundingBox = false;

  Vector listeners = new Vector();
  private Panel editorPanel = null;

  public void setShowPlane(boolean b) {
    showPlane = b;
  }
  public boolean showPlane() {
    return showPlane;
  }
  public void setPlane(Plane p) {
    plane = p;
  }
  public Plane getPlane() {
    return plane;
  }

  public void setShowBoundingBox(boolean b) {
    showBoundingBox = b;
  }
  public boolean showBoundingBox() {
    return showBoundingBox;
  }

  public SurfacePreferences() {
    // Runs before any counts are set, so the spacing is only meaningful after setNum is followed
    // by another setRadius call.
    setRadius( 4.0f );
  }

  public void setRadius(double r) {
    setRadius((float) r);
  }
  /**
   * Example: r = 4 with 17 points gives start -4 and delta 8/16 = 0.5. With one point per axis,
   * the float division by zero gives infinite spacing.
   */
  public void setRadius(float r) {
    setStart(-r,-r,-r);
    setDelta( (2.0f*r)/((float)nx-1),(2.0f*r)/((float)ny-1),(2.0f*r)/((float)nz-1));
  }
  /**
   * Inverts setRadius using the x axis only: 0.5*(17-1)*0.5 = 4.
   */
  public double getRadius() {
    return 0.5*(nx-1)*dx;
  }

  public void setStart(float x, float y, float z) {
    this.sx = x;
    this.sy = y;
    this.sz = z;
  }
  public float[] getStart() {
    float [] f = {sx,sy,sz};
    return f;
  }

  public void setDelta(float x, float y, float z) {
    this.dx = x;
    this.dy = y;
    this.dz = z;
  }
  public float[] getDelta() {
    float [] f = {dx,dy,dz};
    return f;
  }

  public void setNum(int x, int y, int z) {
    this.nx = x;
    this.ny = y;
    this.nz = z;
  }
  public int[] getNum() {
    int[] f = {nx,ny,nz};
    return f;
  }

  public void setIsovalue(float x) {
    this.isoval = x;
  }
  public float getIsovalue() {
    return this.isoval;
  }
  public void setTransparency(float x) {
    this.transparency = x;
  }
  public float getTransparency() {
    return this.transparency;
  }

  public String toString() {
    StringBuffer s = new StringBuffer();
    s
      .append("  Start:  (")
      .append(sx).append(", ").append(sy).append(", ").append(sz).append(")")
      .append("\n")
      .append("  Delta:  (")
      .append(dx).append(", ").append(dy).append(", ").append(dz).append(")")
      .append("\n")
      .append("  Number: (")
      .append(nx).append(", ").append(ny).append(", ").append(nz).append(")");
    return s.toString();
  }

  public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
    // Duplicates are ignored, so each listener is notified once per event.
    if (!listeners.contains(l))
      listeners.addElement(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
    listeners.removeElement(l);
  }
  public void firePropertyChange(String propName, Object oldVal, Object newVal) {
    PropertyChangeEvent evt = new PropertyChangeEvent(this, propName, oldVal, newVal);
    Vector copy = null;
    // Listeners are copied under the lock and called outside it, so a listener can add or remove
    // listeners during delivery without changing this round.
    synchronized(this) {
      copy = (Vector)listeners.clone();
    }
    for (int i=0 ; i<copy.size() ; i++) {
      ((PropertyChangeListener)copy.elementAt(i)).propertyChange(evt);
    }
  }

  /**
   * Created once and cached, so every caller gets the same panel bound to this object.
   */
  public Panel getEditor() {
    if (editorPanel!=null)
      return editorPanel;
    editorPanel =  new SurfacePreferencesEditor(this);
    return editorPanel;
  }
}
