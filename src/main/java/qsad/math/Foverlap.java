package qsad.math;

/**
 * Class to encapsulate the overlap of two atomic orbitals.
 */
public class Foverlap implements Fxyz {
    /** AtomicOrbital objects. */
    AtomicOrbital ao1 = null, ao2 = null;

    /** Location of origin for atomic orbital. */
    Point3D loc1 = new Point3D(), loc2 = new Point3D();

    /** Local buffers for temporary values. */
    Complex amp1 = new Complex(), amp2 = new Complex();

    /**
     * Creates an object wrapping the given AtomicOrbitals.
     * @param ao1 First AtomicOrbital
     * @param loc1 Location of the first atomic orbital.
     * @param ao2 Second AtomicOrbital
     * @param loc2 Location of the second atomic orbital.
     */
    public Foverlap(AtomicOrbital ao1, Point3D loc1, AtomicOrbital ao2, Point3D loc2) {
        // References are stored, not copied, so moving loc1 or loc2 afterwards changes the
        // overlap.
        this.ao1    = ao1;
        this.loc1   = loc1;
        this.ao2    = ao2;
        this.loc2   = loc2;
    }

    /** Return the value of the function at x, y, z. 
     * @param x X location to evaluate.
     * @param y Y location to evaluate.
     * @param z Z location to evaluate.
     * @return Value of the state at x,y,z.
     */
    public double f(double x, double y, double z) {
        // Two buffers are kept because both amplitudes are needed together. The product uses real
        // parts only.
        ao1.psi(amp1, x-loc1.x, y-loc1.y, z-loc1.z);
        ao2.psi(amp2, x-loc2.x, y-loc2.y, z-loc2.z);
        return amp1.re*amp2.re;
    }
}
