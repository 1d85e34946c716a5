package qsad.components;

import java.awt.MenuBar;

/** Bond Explorer: the bonding and antibonding orbitals of two atomic orbitals. (being written) */
public class BondExplorer extends QChem {

  public BondExplorer() {
    super();
    setTitle("BondExplorer");
  }

  protected void buildDefaultMenu(MenuBar mbar) {
  }
}
