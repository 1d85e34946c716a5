package qsad.math;

/**
 * Class to encapsulate the total spatial amplitude 
 * (from a list of orbitals).  
 * FamplitudeList.f(x,y,x) = sum(Orbital.psi(x,y,z));
 */
public class FamplitudeList implements Fxyz {
    /** Array of Orbital objects. */
    Orbital[] orbs;

    /** Local buffers for temporary values. */
    Complex ctmp = new Complex();

    /**
     * Creates an object wrapping the given array of Orbitals.
     * @param o An array of orbitals.
     */
    public FamplitudeList(Orbital[] o) {
        orbs = o;
    }

    /** Return the value of the function at x, y, z. 
     * @param x X location to evaluate.
     * @param y Y location to evaluate.
     * @param z Z location to evaluate.
     * @return Value of the state at x,y,z.
     */
    public double f(double x, double y, double z) {
        Point3D p;
        double z_value = 0.0;
        // A plain sum of the real parts of psi, each taken relative to its orbital's location,
        // with no 1/sqrt(n) scaling. An empty array gives 0.
        for (int i=0; i<orbs.length; i++) {
            p = orbs[i].getLoc();
            orbs[i].psi(ctmp, x-p.x, y-p.y, z-p.z);
            z_value += ctmp.re;
        }
        return z_value;
    }
}
