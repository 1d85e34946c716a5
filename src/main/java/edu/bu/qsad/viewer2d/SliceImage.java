/*
 * Slice holding a rendered Image together with the SlicePreferences used for it; SliceComputation
 * builds one per computed slice.
 */
package edu.bu.qsad.viewer2d;

import java.awt.Image;

public class SliceImage extends Slice {

  Image theImage = null;

  public SliceImage() {
    super();
  }

  public SliceImage(Image image, SlicePreferences prefs) {
    theImage = image;
    thePreferences = prefs;
  }

  public Image getImage() {
    return theImage;
  }

}
