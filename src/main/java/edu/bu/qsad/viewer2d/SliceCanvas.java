/*
 * Slice subclass whose paint method is empty, so it draws nothing.
 */
package edu.bu.qsad.viewer2d;

import java.awt.Graphics;

public class SliceCanvas extends Slice {

  public void paint(Graphics g) {

  }
}
