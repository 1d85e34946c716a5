package edu.bu.qsad.viewer2d;

import java.util.EventListener;

/**
 * The interface that objects must implement to receive notification of
 * Plane changes.
 *
 */
public interface PlaneListener extends EventListener {

  /**
   * Called when the orientation of the plane changes.
   * @param event the event.
   */
  void orientationChanged(PlaneEvent event);

  /**
   * Called when the location of a plane changes.
   * @param event the event.
   */
  void locationChanged(PlaneEvent event);
  
}
