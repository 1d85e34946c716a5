package edu.bu.qsad.viewer2d;

import java.util.EventListener;

/**
 * Users of anything sensitive to slices of plots of wave functions.
 */
public interface SliceListener extends EventListener {

  /**
   * When fired by SliceComputation, an exception thrown here is caught and printed. The remaining
   * listeners still run.
   */
  void sliceChanged(SliceEvent e);

}//SliceListener
