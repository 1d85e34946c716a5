/*
 * Empty panel that implements Runnable; its run method does nothing.
 */
package qsad.comp3d;

import java.awt.Panel;

public class MoleculeTest
  extends Panel
  implements Runnable {

  public void run() {

  }

}
