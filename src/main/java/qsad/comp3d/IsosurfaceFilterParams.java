/*
 * Holds the settings for one isosurface computation: a regular grid given by a start corner,
 * per-axis step and per-axis point count, the isovalues, the orbitals or electron configuration to
 * evaluate, one of three computation modes, display colours and transparency. The VTK filter reads
 * this object in setSurfaceParams, sizing its dataset from nx*ny*nz and contouring at isovals[0].
 * Each mode method sets its own flag and clears the other two, keeping exactly one mode active.
 */
package qsad.comp3d;

import java.awt.Color;
import java.io.Serializable;

import qsad.math.Orbital;
import qsad.types.ElectronConfiguration;

/**
 * Class used to  maintain the parameters for the Isosurface algorithm
 *   as well as the context for the Isosurface algorithm.
 *
 *   Primary use is as token passed to IsosurfaceFilter to indicate what
 *   geometry, etc. is desired.
 *
 */
public
class IsosurfaceFilterParams
implements Serializable
{
    static final long serialVersionUID = 5242889022595449211L;

    /**
     * Grid point i along x sits at sx + i*dx for i in 0..nx-1, and likewise for y and z; for
     * example sx=-1, dx=1, nx=3 gives x values -1, 0 and 1.
     */
    public float sx, sy, sz;            // starting lower-left point
    public float dx, dy, dz;            // enumeration deltas
    public int   nx, ny, nz;            // number of enumerations
    /**
     * Only the first entry is used by the VTK filter: amplitude mode contours at -isovals[0] and
     * +isovals[0], the other modes at isovals[0] alone.
     */
    public float[] isovals;

    public ElectronConfiguration config = null;

    public Orbital[] orbitals;          // orbitals to evaluate

    /**
     * Writing these public flags directly bypasses the mode methods below, which are what keep a
     * single flag set.
     */
    public boolean computeAmplitude = true; // alternative: computeDensity / computeTotalDensity
    public boolean computeDensity   = false;
    public boolean computeTotalDensity   = false;

    public Color densityColor      = Color.white;
    public Color amplitudePosColor = Color.blue;
    public Color amplitudeNegColor = Color.red;

    /**
     * The VTK filter applies opacity 1 - transparency, so 0 renders fully opaque.
     */
    public float transparency  = 0.0f;

    public
    void setStart ( float x, float y, float z ) { sx=x; sy = y; sz = z; }
    /**
     * A new array is built on each call, so changing it leaves sx, sy and sz untouched.
     */
    public
    float[] getStart () { return new float[] {sx, sy, sz}; }

    public
    void setDelta ( float x, float y, float z ) { dx=x; dy = y; dz = z; }
    public
    float[] getDelta () { return new float[] {dx, dy, dz}; }

    public
    void setNum ( int x, int y, int z ) { nx=x; ny = y; nz = z; }
    public
    int[] getNum () { return new int[] {nx, ny, nz}; }

    /**
     * The caller's array is stored as-is, so later writes to it also change these parameters.
     */
    public
    void setIsovalues ( float[] a_isovals ) { isovals=a_isovals; }
    public
    float[] getIsovalues () { return isovals; }

    public
    void setTransparency ( float t ) { transparency = t; }
    public
    float getTransparency () { return transparency; }


    public
    void setOrbitals(Orbital[] _orbitals)
    {
        orbitals = _orbitals;
    }

    public
    Orbital[] getOrbitals()
    {
        return orbitals;
    }


    public
    void setConfig(ElectronConfiguration ec)
    {
        config = ec;
    }

    public
    ElectronConfiguration getConfig()
    {
        return config;
    }


    public
    boolean getComputeAmplitude()
    {
        return computeAmplitude;
    }

    public
    void computeAmplitude()
    {
        computeAmplitude = true;
        computeDensity   = false;
        computeTotalDensity = false;
    }
    
    public
    boolean getComputeDensity()
    {
        return computeDensity;
    }

    public
    void computeDensity()
    {
        computeDensity   = true;
        computeAmplitude = false;
        computeTotalDensity = false;
    }
    
    public
    boolean getComputeTotalDensity()
    {
        return computeTotalDensity;
    }

    public
    void computeTotalDensity()
    {
        computeDensity   = false;
        computeAmplitude = false;
        computeTotalDensity   = true;
    }

    /**
     * Lists only the grid geometry; isovalues, orbitals and mode are not printed.
     */
    public
    String toString()
    {
        return new StringBuffer()
            .append("  Start:  (").append(sx).append(", ").append(sy).append(", ").append(sz).append(")\n")
            .append("  Delta:  (").append(dx).append(", ").append(dy).append(", ").append(dz).append(")\n")
            .append("  Number: (").append(nx).append(", ").append(ny).append(", ").append(nz).append(")")
            .toString();
    }
}
