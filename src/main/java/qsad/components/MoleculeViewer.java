/*
 * Defines the contract for molecule display components: a health check, molecule counts, plain and
 * indexed get/set, bulk set, add and remove, and show/hide for single molecules, arrays or all
 * molecules. MoleculeTextEditor implements it with exactly one molecule.
 */
package qsad.components;

import qsad.types.Molecule;

public interface MoleculeViewer {
  
  public boolean isCopacetic();

  public boolean multipleMoleculesEnabled();
  public int getNumMolecules();
  public int getNumVisibleMolecules();

  public void addMolecule(Molecule mol);
  public void removeMolecule(Molecule mol);
  public void removeAllMolecules();
  public void setMolecule(Molecule mol);
  public Molecule getMolecule();
  public void setMolecules(Molecule mol[]);
  public Molecule[] getMolecules();
  public void setMolecule(int num, Molecule mol);
  public Molecule getMolecule(int num);
  
  public void showMolecule(Molecule mol);
  public void hideMolecule(Molecule mol);
  
  public void showMolecules(Molecule[] mols);
  public void hideMolecules(Molecule[] mols);
  
  public void showAllMolecules();
  public void hideAllMolecules();
  
}
