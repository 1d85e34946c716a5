/*
 * Callback interface for receiving SurfaceEvent notifications of surface changes.
 */
package edu.bu.qsad.viewer3d;

import java.util.EventListener;

public interface SurfaceListener extends EventListener {
  public void surfaceChanged( SurfaceEvent event );
}
