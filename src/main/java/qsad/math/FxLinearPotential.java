/*
 * Reuses the square well's width and height to define the line M*x+B, with an infinite wall at and
 * left of zero. B is -height and M is height/width, so the line rises from -height at x=0 to zero
 * at x=width.
 */
package qsad.math;

/**
 *A linear potential for a particle in a box
 */
public class FxLinearPotential extends FxSquareWell {

    protected double M = 1.0; // The slope of the potential function
    protected double B = 0.0; // The energy at x = 0

    public void setBoxWidth(double w) {
        M = boxheight / w;
        super.setBoxWidth(w);
    }

    public void setBoxHeight(double h) {
        M = h/boxwidth;
        B = -h;
        super.setBoxHeight(h);
    }

    /**
     * super stores w and h, then the setters derive M and B from them; setBoxHeight runs last and
     * is the one that sets B.
     */
    public FxLinearPotential(double w,double h) {
        super(w,h);
        setBoxWidth(w);
        setBoxHeight(h);
    }

    public double f(double x) {
        if (x<=0.0) return Double.MAX_VALUE;
        else {
            return M*x+B;
        }
    }

    public double[] getIntersect(double[] values,double energy) {
        // Solves M*x+B=energy: w=2 and h=4 give M=2 and B=-4, so energy 0 crosses at x=2 and the
        // interval is 0 to 2. A crossing at or left of zero is returned as x to 0.
        double x = (energy-B)/M;
        if (x>0.0) {
            values[0] = 0.0;
            values[1] = x;
        } else {
            values[0] = x;
            values[1] = 0.0;
        }
        return values;
    }

    public double[] getPlotRange(double[] values) {
        values[0] = 0.0;
        values[1] = 2.0*boxwidth;
        return values;
    }

    public double[] getEnergyRange(double[] values) {
        values[0] = -1.5*boxheight;
        values[1] = 0.5*boxheight;
        return values;
    }

    public String toString() {
        return "Linear Potential";
    }

    public static String getLabel() {
        return "Linear";
    }
}
