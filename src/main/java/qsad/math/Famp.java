package qsad.math;

/**
 * Class to encapsulate the total spatial amplitude 
 * of a distributed probability.  
 * z(x,y,z) = 1.0/sqrt(Nx).*sum_i( psi_i(x,y,z) );
 * Where:
 * N  is the number of wave functions.
 * x,y,z are the Cartesian coordinates at which to evaluate.
 * i  is the index to wave functions.
 * psi_i(x,y,z) is the i-th wave function.
 */
public class Famp implements Fxyz {
    /** WaveFunction objects. */
    WaveFunction[] wflist = null;

    /** Local buffers for temporary values. */
    Complex ctmp = new Complex();

    /**
     * Creates an object wrapping the given WaveFunction.
     * @param wf Wavefunction
     */
    public Famp(WaveFunction wf) {
        wflist = new WaveFunction[1];
        wflist[0] = wf;
    }

    /**
     * Creates an object wrapping the given WaveFunctions.
     * @param wf Wavefunctions
     */
    public Famp(WaveFunction[] wf) {
        wflist = wf;
    }

    /** Return the value of the function at x, y, z. 
     * @param x X location to evaluate.
     * @param y Y location to evaluate.
     * @param z Z location to evaluate.
     * @return Value of the state at x,y,z.
     */
    public double f(double x, double y, double z) {
        Point3D p;
        int n = wflist.length;
        double z_value = 0.0;
        for (int i=0; i<n; i++) {
            p = wflist[i].getLoc();
            // Each wave function is evaluated relative to its own location, so they can sit at
            // different centres.
            z_value += wflist[i].amp(x-p.x, y-p.y, z-p.z);
        }
        // A single function is returned unscaled. For n functions the sum is divided by sqrt(n),
        // so four give sum/2. An empty array returns 0.
        if (n>1) z_value = z_value/Math.sqrt(n);
        return z_value;
    }
}
