/*
 * Abstract serializable base that gives every slice a SlicePreferences.
 */
package edu.bu.qsad.viewer2d;

import java.io.Serializable;

public abstract class Slice implements Serializable {

  SlicePreferences thePreferences = new SlicePreferences();

  public SlicePreferences getPreferences() {
    return thePreferences;
  }

}
