package edu.bu.qsad.viewer2d;

import java.util.EventObject;

/**
 * Carries the same Plane instance, not a copy, so reading it later gives its current state. The
 * type is ORIENTATION_CHANGED or LOCATION_CHANGED.
 */
public class PlaneEvent extends EventObject {
  
  public static final int ORIENTATION_CHANGED = 0;
  public static final int LOCATION_CHANGED    = 1;
  
  /** The type of event. */
  protected int type = ORIENTATION_CHANGED;
  
  /** The plane that was edited. */
  protected Plane plane = null;
  
  public PlaneEvent(Object source, Plane plane, int type) {
    super(source);
    this.plane = plane;
    this.type = type;
  }
  
  /** 
   * Gets the plane that was edited.
   * @return the edited plane.
   */
  public Plane getPlane() {
    return plane;  
  }
  
  /** 
   * Gets the type of event: ORIENTATION_CHANGED, LOCATION_CHANGED.
   * @return the type.
   */
  public int getType() {
    return type;
  }
}
