package qsad.components;

import java.awt.MenuBar;

/** Diatomic Explorer: the extended-Hueckel molecular orbitals of two atoms. (being written) */
public class DiatomicExplorer extends QChem {

  public DiatomicExplorer() {
    super();
    setTitle("DiatomicExplorer");
  }

  public void selectAtom() {
  }

  protected void buildDefaultMenu(MenuBar mbar) {
  }
}
