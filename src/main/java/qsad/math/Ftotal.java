package qsad.math;

import qsad.types.Subshell;

/**
 * Class to encapsulate the total spatial density 
 * (from a list of orbitals).  
 * Ftotal.f(x,y,x) = sum_j( D_j*sum_i( psi_i,j(x,y,z) * psi_i,j*(x,y,z) ) );
 * Where:
 * j  is the index of subshells.
 * D  is the degeneracy.  This is equal to the number of electrons
 *    occupying the subshell divided by the number of orbitals occupied.
 * x,y,x is the location at which to evaluate.
 * sum_i is a summation over all the orbitals in the subshell.
 * psi_i,j(x,y,z) is the i-th orbital of the j-th orbital type.
 * psi_i,j*(x,y,z) is the complex conjugate of the i-th orbital 
 *                 of the j-th orbital type.
 */
public class Ftotal implements Fxyz {
    /** Subshell object. */
    Subshell[] subshells;

    /** Array of orbital objects in subshell. */
    Orbital[][] orbitals;

    /** Degeneracy of this subshell. */
    double[] degeneracy;

    /** Local buffers for temporary values. */
    Complex ctmp = new Complex();

    /**
     * Creates an object wrapping the orbitals of the given Subshells.
     * @param ss An array of subshells.
     */
    public Ftotal(Subshell[] ss) {
        subshells = ss;
        computeDegeneracy();
    }

    /** Compute the degeneracy of the Subshell. */
    public void computeDegeneracy() {
        // Rebuilds both arrays from scratch. The per-subshell orbital arrays are snapshots, so
        // call this again after the subshells change.
        degeneracy = new double[subshells.length];
        orbitals   = new Orbital[subshells.length][];
        for (int j=0; j<subshells.length; j++) {
            Subshell ss = subshells[j];
            // Electrons per orbital: 2 in 1 orbital gives 2.0, and 4 in 3 gives 1.333. A subshell
            // with no orbitals gives NaN or Infinity.
            degeneracy[j] = (double)ss.getOcc() / ss.numOrbitals();
            orbitals[j] = new Orbital[subshells[j].numOrbitals()];
            subshells[j].getOrbitals().copyInto(orbitals[j]);
        }
    }

    /** Return the value of the function at x, y, z. 
     * @param x X location to evaluate.
     * @param y Y location to evaluate.
     * @param z Z location to evaluate.
     * @return Value of the degenerate density at x,y,z.
     */
    public double f(double x, double y, double z) {
        Point3D p;
        double subshellDensity, totalDensity = 0.0;
        for (int j=0; j<subshells.length; j++) {
            subshellDensity=0.0;
            for (int i=0; i<orbitals[j].length; i++) {
                p = orbitals[j][i].getLoc();
                orbitals[j][i].psi(ctmp, x-p.x, y-p.y, z-p.z);
                // Only the real part of each orbital is squared.
                subshellDensity += ctmp.re * ctmp.re;
            }
            // Each subshell's density is weighted before summing, for example by 2.0 and 1.333 for
            // the subshells above.
            totalDensity += degeneracy[j] * subshellDensity;
        }
        return totalDensity;
    }
}
