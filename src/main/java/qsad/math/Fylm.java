package qsad.math;

/** Evaluates the sum of Spherical Harmonic Functions. 
 * Often used as the angular part of an orbital.
 */
public class Fylm implements Fxyz {
  Orbital[] orbitals;
  Complex ctmp = new Complex();
  public Fylm( Orbital[] orbs ) {
    orbitals = orbs;
  }
  /** Evaluate each orbital at the point (x,y,z), relative to the orbital's location. */
  public double f( double x, double y, double z ) {
    double sum=0;
    for( int i=0;i<orbitals.length;i++ ) {
      Point3D loc = orbitals[i].getLoc();
      orbitals[i].psi( ctmp, x - loc.x, y - loc.y, z - loc.z );
      sum += ctmp.re;
    }
    
    return sum;
  }
}
