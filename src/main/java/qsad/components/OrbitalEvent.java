/*
 * Event that carries an Orbital together with an int flag telling what happened to it. The flag is
 * one of the five constants below. The two-argument constructor defaults the flag to CHANGED.
 */
package qsad.components;

import java.util.EventObject;

import qsad.math.Orbital;

public class OrbitalEvent extends EventObject {

  public static final int CHANGED = 0;
  public static final int CREATED = 1;
  public static final int DELETED = 2;
  public static final int SELECTED = 3;
  public static final int DESELECTED = 4;

  protected Orbital orbital;
  /**
   * Not assigned in this class. The source passed to the constructor is held by EventObject and
   * returned by getSource.
   */
  protected Object source;
  protected int flag = CHANGED;
  
  public OrbitalEvent(Object source, Orbital orbital) {
    this(source, orbital, CHANGED);
  }

  public OrbitalEvent(Object source, Orbital orbital, int flag) {
    super(source);
    this.orbital = orbital; 
    this.flag = flag;
  }

  public Orbital getOrbital() {
    return orbital; 
  }

  public int getFlag() {
    return flag; 
  }

  /**
   * Lets an existing event be re-tagged, for example from CHANGED to SELECTED, before it is passed
   * on.
   */
  public void setFlag(int flag) {
    this.flag = flag; 
  }

  
}
