package qsad.math;

import java.io.Serializable;

/**
 * A class to hold an angle value in radians.
 * Instances of this class provide conversion methods 
 * to provide values in degrees and radians.
 * Instances of this class may also be configured with
 * constraints to be used by bounded solvers.  If constrained
 * is not true then the limits of the angle are [0, 2pi).
 */
public class Angle implements Serializable {
    /**
     * SerialVersionUID - should update the
     * value with a 'long' data type whenever a non-transient, non-static
     * field is commited to the class unless the new field is of a primitive
     * data type and is initialized to it's Java default value.
     */
    static final long serialVersionUID = -5780814574164652424L; 

    /**
     * Degrees per radian (180/pi); DEGREETORAD is its inverse.
     */
    public static final double RADTODEGREE = 57.29577951308232;
    public static final double DEGREETORAD = 0.017453292519943295;

    /** Angle value in radians */
    protected double val;

    /** Whether to restrict the angle to range given by constraints */
    protected boolean constrained = false;

    /** Lower limit on angle when constrained is true */
    protected double minval = 0.0;

    /** Upper limit on angle when constrained is true */
    protected double maxval = 2.0 * Math.PI;

    /**
     * Constructor sets val to zero radians.
     */
    public Angle() {
        super();
        this.val = 0.0;
    }

    /**
     * Constructor explicitly sets value in radians.
     * @param val Value of this angle in radians.
     */
    public Angle(double val) {
        super();
        this.val = val;
    }

    /**
     * Set the value of this angle in radians.
     * @param val Value of this angle in radians.
     */
    public void setRad(double val) {
        this.val = val;
    }

    /**
     * Set the value of this angle in degrees.
     * @param deg Value of this angle in degrees.
     */
    public void setDeg(double deg) {
        // Neither setter wraps or clamps the value, even when constrained is true.
        this.val = DEGREETORAD * deg;
    }

    /**
     * Get the value of this angle in radians.
     * @return Value of this angle in radians.
     */
    public double getRad() {
        return this.val;
    }

    /**
     * Get the value of this angle in degrees.
     * @return Value of this angle in degrees.
     */
    public double getDeg() {
        return RADTODEGREE * this.val;
    }

    /**
     * Get value of constrained.
     * @return Value of constrained.
     */
    public boolean isConstrained() {
        return constrained;
    }

    /**
     * Set value of constrained.
     * If constrained is set to false then the the angle
     * is not constrained.
     * If constrained is set to true then the angle is constrained
     * to the range [0, 2pi)
     * @param constrain Value to assign to constrained.
     */
    public void setConstrained(boolean constrain) {
        // Turning constraints off keeps the previous minval and maxval. Turning them on always
        // resets them to [0, 2pi).
        if (!constrain) {
            this.constrained = false;
        } else {
            this.constrained = true;
            this.minval = 0.0;
            this.maxval = 2.0 * Math.PI;
        }
    }

    /**
     * Set value of constrained.
     * @param minval Minimum acceptable value for angle
     * @param maxval Maximum acceptable value for angle
     */
    public void setConstrained(double minval, double maxval) {
        // Reversed limits are not swapped; they fall back to the default [0, 2pi). Equal limits
        // are accepted and allow a single value.
        if (minval > maxval) {
            setConstrained(true);
        } else {
            this.constrained = true;
            this.minval = minval;
            this.maxval = maxval;
        }
    }
}
