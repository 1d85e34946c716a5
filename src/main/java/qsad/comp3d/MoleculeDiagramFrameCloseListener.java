/*
 * Window listener for the surface frame opened on Windows; closing that frame exits the whole
 * program with status 0.
 */
package qsad.comp3d;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MoleculeDiagramFrameCloseListener
  extends WindowAdapter {

  private final MoleculeDiagram e;

  MoleculeDiagramFrameCloseListener(MoleculeDiagram e) {
    this.e = e;
  }

  public void windowClosing(WindowEvent we) {
    System.exit(0);
  }

}
