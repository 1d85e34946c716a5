/*
 * Holds the settings for one isosurface computation over a function of x, y and z: a regular grid
 * given by a start corner, per-axis step and per-axis point count, the isovalues, a plane index,
 * display colours and transparency, and one of five computation modes. The radius helpers derive a
 * cube grid centred on the origin from the point counts. Each mode method sets its own flag and
 * clears the other four. The constructor stores a single default isovalue of 0.002.
 */
package qsad.comp3d;

import java.awt.Color;
import java.io.Serializable;

import qsad.math.Fxyz;

/**
 * Class used to  maintain the parameters for the Isosurface algorithm
 *   as well as the context for the Isosurface algorithm.
 *
 *   Primary use is as token passed to IsosurfaceFilter to indicate what
 *   geometry, etc. is desired.
 *
 */
public
class IsosurfaceFilterParams2
implements Serializable
{
    static final long serialVersionUID = 5242889022595449211L;

    public float sx, sy, sz;            // starting lower-left point
    public float dx, dy, dz;            // enumeration deltas
    public int   nx, ny, nz;            // number of enumerations
    public float[] isovals;
    /**
     * Used only as the constructor's default; setIsovalue and setIsovalues later do not update it.
     */
    public double isoval = 0.002;  // default isovalue


    public
    int getPlane()
    { return plane; }
    public
    void setPlane(int plane)
    { this.plane = plane; }
    protected int plane = -1;

    
    public
    IsosurfaceFilterParams2()
    {
        // setRadius divides by nx-1, ny-1 and nz-1, and the counts are still at their default
        // here, so call setNum and then setRadius again to size the grid.
        setRadius(40.0f);
        setIsovalue((float) isoval);
    }


    public
    void setRadius ( double r ) { setRadius((float)r); }

    /**
     * Places the grid start at (-r,-r,-r) and spreads the counts evenly across the span 2r; for
     * r=40 and nx=81, sx=-40 and dx=80/80=1, so x runs from -40 to 40. Each count must exceed 1
     * for a finite step.
     */
    public
    void setRadius ( float r )
    {
        setStart( -r, -r, -r );
        setDelta( (2.0f*r)/(nx - 1.0f),
                  (2.0f*r)/(ny - 1.0f),
                  (2.0f*r)/(nz - 1.0f) );
    }

    /**
     * Inverts setRadius using the x axis only; for nx=81 and dx=1 it returns 0.5*80*1 = 40.
     */
    public
    double getRadius() { return 0.5d*(nx-1.0d)*dx; }


    public
    void setStart ( float x, float y, float z ) { sx=x; sy = y; sz = z; }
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

    public
    void setIsovalue ( float a_isoval )
    {
        // Replaces any existing array with a new one-element array, dropping any other isovalues.
        isovals=new float[1];
        isovals[0] = a_isoval;
    }
    public
    float getIsovalue ()
    {
        // Returns 0 when no isovalue is stored, either because isovals is null or because it is
        // empty.
        if ( isovals == null || isovals.length < 1 )
            return 0.0f;
        return isovals[0];
    }

    public
    void setIsovalues ( float[] a_isovals )
    {
        // Stores the caller's array without copying it, so later writes to that array show up
        // here.
        isovals=a_isovals;
    }

    public
    float[] getIsovalues ()
    {
        return isovals;
    }

    public
    void setTransparency ( float t ) { transparency = t; }
    public
    float getTransparency () { return transparency; }
    public float transparency  = 0.0f;


    public
    void setFunction(Fxyz f)
    {
        function = f;
    }

    public Fxyz function = null;

    public
    Fxyz getFunction()
    {
        return function;
    }


    public
    boolean getComputeAmplitude()
    { return computeAmplitude; }
    public
    void computeAmplitude()
    {
        computeAmplitude = true;
        computeDensity   = false;
        computeTotalDensity = false;
        computeGlue      = false;
        computeOverlap   = false;
    }
    /**
     * Before any mode method is called, amplitude is the active mode.
     */
    public boolean computeAmplitude = true; // only one of these should be true


    public
    boolean getComputeDensity()
    { return computeDensity; }
    public
    void computeDensity()
    {
        computeDensity   = true;
        computeAmplitude = false;
        computeTotalDensity = false;
        computeGlue      = false;
        computeOverlap   = false;
    }
    public boolean computeDensity   = false;  // only one of these should be true

    
    public
    boolean getComputeTotalDensity()
    { return computeTotalDensity; }
    public
    void computeTotalDensity()
    {
        computeDensity   = false;
        computeAmplitude = false;
        computeTotalDensity   = true;
        computeGlue      = false;
        computeOverlap   = false;
    }
    public boolean computeTotalDensity = false;  // only one of these should be true

    
    public
    boolean getComputeGlue()
    { return computeGlue; }
    public
    void computeGlue()
    {
        computeDensity   = false;
        computeAmplitude = false;
        computeTotalDensity   = false;
        computeGlue      = true;
        computeOverlap   = false;
    }
    public boolean computeGlue = false;  // only one of these should be true


    public
    boolean getComputeOverlap()
    { return computeOverlap; }
    public
    void computeOverlap()
    {
        computeDensity   = false;
        computeAmplitude = false;
        computeTotalDensity   = false;
        computeGlue      = false;
        computeOverlap   = true;
    }
    public boolean computeOverlap = false;  // only one of these should be true


    public Color densityColor      = Color.white;
    public Color amplitudePosColor = Color.blue;
    public Color amplitudeNegColor = Color.red;

    /**
     * A mid grey, with all three components set to 0.5.
     */
    public Color planeColor = new Color((float).5, (float).5, (float).5);

    
    /**
     * Prints only the grid geometry; isovalues, function, plane and mode are not included.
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
