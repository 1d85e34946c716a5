package qsad.math;

import java.awt.Panel;

import qsad.components.FxCoulombEditor;

/**
 *The coulomb potential (including angular dependence)
 */
public class FxCoulomb extends FxPotential implements Fx {

    protected double z = 0.0;
    protected int l = 0;

    /**
     *An array that contains the minimum energy range typical of this function.
     *This array is indexed by l.  The nominal maximum energy is 0.
     */
    private static final double energy_range[] = { -1.24, -0.5, -0.1667,
                                                                                                  -0.0834, -0.05, -0.0334};

    /**
     *Create a Coulomb Potential
     *@param l the l value.
     *@param z the nuclear charge.
     */
    public FxCoulomb(int l,double z) {
        this.l = l;
        this.z = z;
    }

    public double getZ() {
        return z;
    }

    public void setZ(double z) {
        this.z = z;
        setChanged();
        notifyObservers();
    }

    public int getL() {
        return l;
    }

    public void setL(int l) {
        this.l = l;
        setChanged();
        notifyObservers();
    }

    public double f(double x) {
        // This is l(l+1)/x² - 2z/x, which has no finite value at x = 0.
        return l*(l+1)/(x*x) - 2*z/x;
    }

    public Panel getEditorPanel() {
        return new FxCoulombEditor(this);
    }

    public double[] getIntersect(double[] values,double energy) {
        // The turning points solve E r² + 2z r - l(l+1) = 0. With z=1, l=0 and E=-0.5, r_tmp is 1,
        // so the points are 0 and 4. A negative discriminant yields NaN.
        double r_tmp = Math.sqrt(z*z + energy*(l*(l+1)));
        double r1 = (-z + r_tmp)/energy;
        double r2 = (-z - r_tmp)/energy;
        values[0] = Math.min(r1,r2);
        values[1] = Math.max(r1,r2);
        return values;
    }

    public double[] getPlotRange(double[] values) {
        double energy = -0.1;
        // If -0.1 lies below the potential's minimum, E = -z²/(2l(l+1)) is used instead, which
        // leaves a discriminant of z²/2. For l = 0 the test is never true, so the division is
        // never reached.
        if (z*z + energy*(l*(l+1)) < 0) {
            energy = -0.5*z*z/(l*(l+1));
        }
        double energy_range[] = getIntersect(energy);
        // The plot starts just above zero to avoid the singularity at x = 0.
        values[0] = 0.0001;
        values[1] = 1.5*energy_range[1];
        return values;
    }

    public double[] getEnergyRange(double[] values) {
        // The table entry for l is scaled by z². For example, z=2 and l=1 give 4 × -0.5 = -2. An l
        // past the table's end uses its last entry.
        if (l<FxCoulomb.energy_range.length) {
            values[0] = z*z * FxCoulomb.energy_range[l];
        } else {
            values[0] = z * FxCoulomb.energy_range[FxCoulomb.energy_range.length-1];
        }
        values[1] = 0.0;
        return values;
    }

    public static String getLabel() {
        return "Coulomb";
    }
}
