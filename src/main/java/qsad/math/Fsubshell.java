package qsad.math;

import qsad.types.Subshell;

/**
 * Class to encapsulate the total spatial density 
 * (from a list of orbitals).  
 * Fsubshell.f(x,y,x) = D*sum_i( psi_i(x,y,z) * psi_i*(x,y,z) );
 * Where:
 * D is the degeneracy.  This is equal to the number of electrons
 *   occupying the subshell divided by the number of orbitals occupied.
 * x,y,x is the location at which to evaluate.
 * sum_i is a summation over all the orbitals in the subshell.
 * psi_i(x,y,z) is the i-th orbital.
 * psi_i*(x,y,z) is the complex conjugate of the i-th orbital.
 */
public class Fsubshell implements Fxyz {
    /** Subshell object. */
    Subshell subshell;

    /** Array of orbital objects in subshell. */
    Orbital[] orbitals;

    /** Degeneracy of this subshell. */
    double degeneracy;

    /** Local buffers for temporary values. */
    Complex ctmp = new Complex();

    /**
     * Creates an object wrapping the orbitals of the given Subshell.
     * @param shell A subshell.
     */
    public Fsubshell(Subshell shell) {
        subshell = shell;
        computeDegeneracy();
    }

    /** Compute the degeneracy of the Subshell. */
    public void computeDegeneracy() {
        // Electrons per orbital, so 4 electrons in 3 orbitals gives 1.333. Zero orbitals divide by
        // zero and give NaN or Infinity.
        degeneracy = (double)subshell.getOcc() / subshell.numOrbitals();
        // The orbital array is a snapshot; changes to the subshell take effect only after this
        // method runs again.
        orbitals = new Orbital[subshell.numOrbitals()];
        subshell.getOrbitals().copyInto(orbitals);
    }

    /** Return the value of the function at x, y, z. 
     * @param x X location to evaluate.
     * @param y Y location to evaluate.
     * @param z Z location to evaluate.
     * @return Value of the degenerate density at x,y,z.
     */
    public double f(double x, double y, double z) {
        Point3D p;
        double z_value = 0.0;
        for (int i=0; i<orbitals.length; i++) {
            p = orbitals[i].getLoc();
            orbitals[i].psi(ctmp, x-p.x, y-p.y, z-p.z);
            // Squares the real part only, so imaginary contributions are left out.
            z_value += ctmp.re * ctmp.re;
        }
        return degeneracy * z_value;
    }
}
