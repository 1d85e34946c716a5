/*
 * Event object that carries a Surface from its source to SurfaceListener implementations.
 */
package edu.bu.qsad.viewer3d;

import java.util.EventObject;

import qsad.types.Surface;

public class SurfaceEvent extends EventObject {
  protected Surface theSurface;

  public SurfaceEvent(Object source, Surface s) {
    super(source);
    theSurface = s;
  }

  public Surface getSurface() {
    return theSurface;
  }
}
