/*
 * Window listener that stops the JVM with status 0 as soon as the molecule diagram frame starts
 * closing.
 */
package qsad.comp3d;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MoleculeDiagramCloseListener
  extends WindowAdapter {

  private final MoleculeDiagram e;

  MoleculeDiagramCloseListener(MoleculeDiagram e) {
    this.e = e;
  }

  public void windowClosing(WindowEvent we) {
    System.exit(0);
  }

}
