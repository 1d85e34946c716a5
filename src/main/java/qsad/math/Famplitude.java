package qsad.math;

/**
 * Class to encapsulate the spatial amplitude of
 * a distributed amplitude.
 */
public class Famplitude implements Fxyz  {
    /** Orbital object. */
    Orbital orb = null;

    /** Local buffers for temporary values. */
    Complex ctmp = new Complex();

    /**
     * Creates an object wrapping the given Orbital.
     * @param o An orbital.
     */
    public Famplitude(Orbital o) {
        orb = o;
    }

    /** Return the value of the function at x, y, z. 
     * @param x X location to evaluate.
     * @param y Y location to evaluate.
     * @param z Z location to evaluate.
     * @return Value of the state at x,y,z.
     */
    public double f(double x, double y, double z) {
        Point3D p = orb.getLoc();
        // The point is shifted to the orbital's location. Only the real part of psi is returned;
        // the imaginary part is dropped.
        orb.psi(ctmp, x-p.x, y-p.y, z-p.z);
        return ctmp.re;
    }
}
