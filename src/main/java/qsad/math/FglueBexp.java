package qsad.math;

/**
 * Class to encapsulate the bonding expectation
 * of two atomic orbitals integrated with a molecular orbital.
 */
public class FglueBexp implements Fxyz {
    /** MolecularOrbital object. */
    MolecularOrbital mo = null;

    /** AtomicOrbital objects. */
    AtomicOrbital ao1 = null, ao2 = null;

    /** Location of origin for molecular orbital. */
    Point3D origin = new Point3D();

    /** Location of origin for atomic orbital. */
    Point3D loc1 = new Point3D(), loc2 = new Point3D();

    /** Local buffers for temporary values. */
    Complex ctmp = new Complex();

    /**
     * Creates an object wrapping the given MolecularOrbital and AtomicOrbitals.
     * @param mo MolecularOrbital
     * @param mo_loc Origin of the molecular orbital.
     * @param ao1 First AtomicOrbital
     * @param loc1 Location of the first atomic orbital.
     * @param ao2 Second AtomicOrbital
     * @param loc2 Location of the second atomic orbital.
     */
    public FglueBexp(MolecularOrbital mo, Point3D mo_loc, AtomicOrbital ao1, Point3D loc1, AtomicOrbital ao2, Point3D loc2) {
        // The given Point3D references are stored, not copied, so later changes to them move the
        // orbitals.
        this.mo     = mo;
        this.origin = mo_loc;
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
        double a1 = 0.0, a2 = 0.0, a3 = 0.0;
        // ctmp is overwritten by each psi call, so each square must be taken before the next call.
        ao1.psi(ctmp, x-loc1.x, y-loc1.y, z-loc1.z);
        a1 = -0.5*ctmp.re*ctmp.re;
        ao2.psi(ctmp, x-loc2.x, y-loc2.y, z-loc2.z);
        // Both atomic terms accumulate into a1 while a2 stays 0. The result is mo^2 - 0.5*(ao1^2 +
        // ao2^2), using real parts only.
        a1 = a1 + -0.5*ctmp.re*ctmp.re;
        // The molecular orbital is evaluated at x, y, z as given; only the atomic orbitals are
        // shifted.
        mo.psi(ctmp, x,y,z);
        a3 = ctmp.re*ctmp.re;
        return a1+a2+a3;
    }
}
