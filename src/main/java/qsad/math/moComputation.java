/*
 * Contract for molecular-orbital calculations: call recompute, then read orbitals, basis, energies
 * and dipole moment.
 */
package qsad.math;

public interface moComputation {
  public void recompute();
  public Orbital[] getOrbitals();
  public WaveFunction[] getBasisSet();
  public double getEnergy();
  
  public double getBondEnergy();
  public double getElectrostaticEnergy();

  public double getMinEnergy();
  public double getMaxEnergy();
  public Point3D getDipoleMoment();
}
