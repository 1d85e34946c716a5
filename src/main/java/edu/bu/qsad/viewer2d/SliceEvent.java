/*
 * Event that SliceComputation passes to each SliceListener, carrying the newly computed Slice.
 */
package edu.bu.qsad.viewer2d;

import java.util.EventObject;

public class SliceEvent extends EventObject {

  protected Slice theSlice;

  public SliceEvent(Object source, Slice Slice_) {
    super(source);
    theSlice = Slice_;
  }

  public Slice getSlice() {
    return theSlice;
  }

}
