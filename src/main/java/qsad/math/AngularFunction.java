package qsad.math;

/**
 * Interface mathematical functions that represent angular functions.
 */
public interface AngularFunction {
    /**
     * Return the value of the angular function.
     * @param theta Angular coordinate in radians.
     * @param phi Angular coordinate in radians.
     * @return Value of the angular function at theta, phi.
     */
    public double Ylm(double theta, double phi);
    
    /**
     * Return the complex value of the angular function.
     * @param c Variable to receive results.
     * @param theta Angular coordinate in radians.
     * @param phi Angular coordinate in radians.
     * @return Complex value of the angular function at theta, phi.
     */
    public Complex Ylm(Complex c, double theta, double phi);
}
