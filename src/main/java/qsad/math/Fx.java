package qsad.math;

/**
 * Interface mathematical functions of one variable.
 */
public interface Fx {
    /**
     * Return the value of the function at x.
     * @param x Value of the function at parameter x.
     * @return Value of the function at x.
     */
    public double f(double x);
}
