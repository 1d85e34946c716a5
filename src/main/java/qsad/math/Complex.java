package qsad.math;

import java.io.Serializable;

/**
 * This class represents complex numbers.
 */
public class Complex implements Cloneable, Serializable {
    /**
     * SerialVersionUID - should update the
     * value with a 'long' data type whenever a non-transient, non-static
     * field is commited to the class unless the new field is of a primitive
     * data type and is initialized to it's Java default value.
     */
    static final long serialVersionUID = -3433942698262316392L; 

    /** Real part of the complex number. */
    public double re;

    /** Imaginary part of the complex number. */
    public double im;

    /**
     * Constructor sets both real and imaginary parts to zero.
     */
    public Complex() {
        this(0.0, 0.0);
    }

    /**
     * Constructor sets real part to v and imaginary part to zero.
     * @param v Initial value of the real part.
     */
    public Complex(double v) {
        this(v, 0.0);
    }

    /**
     * Constructor.
     * @param v1 Initial value of the real part.
     * @param v2 Initial value of the imaginary part.
     */
    public Complex(double v1, double v2) {
        this.re = v1;
        this.im = v2;
    }

    /**
     * Compute the sum of two complex numbers and 
     * write the result to the given instance of Complex.
     * The result is returned for convenience.
     * @param This Variable to receive results.
     * @param a Parameter to sum.
     * @param b Parameter to sum.
     * @return The sum of a and b. (same instance as the This parameter).
     */
    public static Complex add(Complex This, Complex a, Complex b) {
        // Each output component depends only on the same component of a and b, so This may be a or
        // b.
        This.re = a.re+b.re;
        This.im = a.im+b.im;
        return This;
    }

    /**
     * Compute the sum of two complex numbers 
     * creating a new instance of Complex with the result. 
     * The result is returned for convenience.
     * @param a Parameter to sum.
     * @param b Parameter to sum.
     * @return The sum of a and b.
     */
    public static Complex add(Complex a, Complex b) {
        Complex result = new Complex(0.0,0.0);
        result.re = a.re+b.re;
        result.im = a.im+b.im;
        return result;
    }

    /**
     * Compute the difference between two complex numbers and 
     * write the result to the given instance of Complex.
     * The result is returned for convenience.
     * @param This Variable to receive results.
     * @param a Parameter to sum.
     * @param b Parameter to sum.
     * @return The difference of a and b (same instance as the This parameter).
     */
    public static Complex sub(Complex This, Complex a, Complex b) {
        This.re = a.re-b.re;
        This.im = a.im-b.im;
        return This;
    }

    /**
     * Compute the difference between two complex numbers 
     * creating a new instance of Complex with the result. 
     * The result is returned for convenience.
     * @param a Parameter to sum.
     * @param b Parameter to sum.
     * @return The difference of a and b.
     */
    public static Complex sub(Complex a, Complex b) {
        Complex result = new Complex(0.0,0.0);
        result.re = a.re-b.re;
        result.im = a.im-b.im;
        return result;
    }

    /**
     * Compute the product of a real scalar and a complex number and 
     * write the result to the given instance of Complex.
     * The result is returned for convenience.
     * @param This Variable to receive results.
     * @param a Real scalar value.
     * @param b Complex parameter.
     * @return The product of a and b (same instance as the This parameter).
     */
    public static Complex mul(Complex This, double a, Complex b) {
        This.re = a*b.re;
        This.im = a*b.im;
        return This;
    }

    /**
     * Compute the product of a real scalar and a complex number 
     * creating a new instance of Complex with the result. 
     * The result is returned for convenience.
     * @param a Real scalar value.
     * @param b Complex parameter.
     * @return The product of a and b.
     */
    public static Complex mul(double a, Complex b) {
        return new Complex(a*b.re, a*b.im);
    }

    /**
     * Compute the product of two complex numbers and
     * write the result to the given instance of Complex.
     * The result is returned for convenience.
     * @param This Variable to receive results.
     * @param a Parameter to multiply.
     * @param b Parameter to multiply.
     * @return The product of a and b (same instance as the This parameter).
     */
    public static Complex mul(Complex This, Complex a, Complex b) {
        // The real part is held in tre because This may be a or b. Writing This.re first would
        // change an input of the imaginary part.
        double tre = a.re*b.re - a.im*b.im;
        This.im = a.im*b.re + a.re*b.im;
        This.re = tre;
        return This;
    }

    /**
     * Compute the product of two complex numbers and
     * creating a new instance of Complex with the result. 
     * The result is returned for convenience.
     * @param a Parameter to multiply.
     * @param b Parameter to multiply.
     * @return The product of a and b.
     */
    public static Complex mul(Complex a, Complex b) {
        return new Complex(a.re*b.re - a.im*b.im, a.im*b.re + a.re*b.im);
    }

    /**
     * Return a new Complex instance containing the 
     * complex conjugate of a.
     * @param a A complex parameter.
     * @return Instance of Complex containing the 
     * complex conjugate of a.
     */
    public static Complex conjg(Complex a) {
        return new Complex(a.re, -a.im);
    }

    /**
     * Compute the complex conjugate of a and write the result
     * to the Complex instance result.
     * @param result Variable in which to save the results.
     * @param a A complex parameter.
     * @return The complex conjugate of a (same instance 
     * as the result parameter).
     */
    public static Complex conjg(Complex result, Complex a) {
        result.re =  a.re;
        result.im = -a.im;
        return result;
    }

    /**
     * Compute the complex conjugate squared (modulus) of c.
     * @param c Complex parameter.
     * @return Complex conjugate squared (modulus) of c.
     */
    public static double conjgsqr(Complex c) {
        // Sum of squares, i.e. the squared modulus: 3+4i gives 25.
        return c.re*c.re+c.im*c.im;
    }

    /**
     * Compute the quotient of two complex numbers and
     * write the result to the given instance of Complex.
     * The result is returned for convenience.
     * @param This Variable to receive results.
     * @param a Parameter to divide.
     * @param b Parameter to divide.
     * @return The quotient of a and b (same instance as the This parameter).
     */
    public static Complex div(Complex This, Complex a, Complex b) {
        // Divides numerator and denominator by the larger component of b, so r stays within [-1,
        // 1] and b.re^2+b.im^2 is never formed. For 1/(2i), r = 0 and d = 2, giving 0-0.5i. If b
        // is zero, r is 0/0 and the result is NaN.
        double r,d;
        if (Math.abs(b.re)>=Math.abs(b.im)) {
            r = b.im/b.re;
            d = b.re+r*b.im;
            // This.re is written before a.re and a.im are read again, so This must not be a. The
            // instance div passes a copy for that reason.
            This.re = (a.re+r*a.im)/d;
            This.im = (a.im-r*a.re)/d;
        } else {
            r = b.re/b.im;
            d = b.im+r*b.re;
            This.re = (a.re*r+a.im)/d;
            This.im = (a.im*r-a.re)/d;
        }
        return This;
    }

    /**
     * Returns the modulus of a.
     * @param a A complex parameter.
     * @return Modulus of a.
     */
    public static double modulus(Complex a) {
        return abs(a);
    }

    /**
     * Returns the absolutre value of a.
     * @param a A complex parameter.
     * @return Absolute value of a.
     */
    public static double abs(Complex a) {
        // Scales by the larger magnitude so the square cannot overflow. For 3+4i, d1 = 3/4 = 0.75
        // and 4*sqrt(1.5625) = 5.
        double absre, absim, d1=0.0;
        absre = Math.abs(a.re);
        absim = Math.abs(a.im);
        if (absre==0.0)      d1 = absim;
        else if (absim==0.0) d1 = absre;
        else if (absre>absim) {
            d1 = absim/absre;
            d1 = absre*Math.sqrt(1.0+d1*d1);
        } else {
            d1 = absre/absim;
            d1 = absim*Math.sqrt(1.0+d1*d1);
        }
        return d1;
    }

    /**
     * Compute the square root a complex number and 
     * write the result to the given instance of Complex.
     * The result is returned for convenience.
     * @param result Variable to receive results.
     * @param a Parameter to compute results.
     * @return The square root of a (same instance as the Complex instance).
     */
    public static Complex sqrt(Complex result, Complex a) {
        // Principal root: the real part is never negative. For -4+0i, w = 2 and the result is
        // 0+2i. result may be the same instance as a, since only a.im is read after result.re is
        // written.
        double temp,sresult,w;
        if (a.re==0 && a.im==0) {  
            result.re = 0.0;
            result.im = 0.0;
        } else {
            sresult = Math.abs(a.re);
            temp    = Math.abs(a.im);
            // Both branches give w = sqrt((|a.re| + |a|)/2). Each works from the ratio of the
            // smaller to the larger component, so no square can overflow.
            if (sresult>=temp) {
                w = temp/sresult;
                w = Math.sqrt(sresult)*Math.sqrt(0.5*(1.0+Math.sqrt(1.0+w*w)));
            } else {
                w = sresult;   
                sresult = temp;
                temp = w;
                w = temp/sresult;
                w = Math.sqrt(sresult)*Math.sqrt(0.5*(w+Math.sqrt(1.0+w*w)));
            }
            if (a.re>=0.0) {
                result.re =     w;
                result.im = a.im/(2.0*w);
            } else { 
                result.re = Math.abs(a.im)/(2.0*w);
                result.im = (a.im>=0)?    w:  -w;
            }
        }
        return result;
    }

    /**
     * Compute e raised to the complex power a.
     * The result is return in the given instance of Complex.
     * @param result Variable to receive results.
     * @param a Parameter to compute results.
     * @return Result of e ** a.  (same instance as the result parameter)
     */
    public static Complex exp(Complex result, Complex a) {
        // tmp captures e^re before anything is written, and a.im is unchanged when it is read, so
        // result may be a.
        double tmp = Math.exp(a.re);
        result.re = tmp*Math.cos(a.im);
        result.im = tmp*Math.sin(a.im);
        return result;
    }

    /**
     * Compute e raised to the complex power a.
     * The result is return in a new instane of Complex.
     * @param a Parameter to compute results.
     * @return Result of e ** a.
     */
    public static Complex exp(Complex a) {
        return exp(new Complex(0.0,0.0),a);
    }

    /**
     * Add this value and the given value 
     * and store the result in this instance.
     * The result is returned for convenience.
     * @param a Parameter to sum.
     * @return The sum of this instance and a (same instance as 'this' parameter).
     */
    public Complex add(Complex a) {
        return add(this, this, a);
    }

    /**
     * Subtract the value of the given instance of Complex
     * from this instance and store the result in this instance.
     * The result is returned for convenience.
     * @param a Parameter to subtract.
     * @return The difference between this instance and a (same instance as 'this' parameter).
     */
    public Complex sub(Complex a) {
        return sub(this, this, a);
    }

    /**
     * Multiply this value by the given value 
     * and store the result in this instance.
     * The result is returned for convenience.
     * @param a Parameter to multiply.
     * @return The product of this instance and a (same instance as 'this' parameter).
     */
    public Complex mul(Complex a) {
        return mul(this, this, a);
    }

    /**
     * Multiply this value by the given value 
     * and store the result in this instance.
     * The result is returned for convenience.
     * @param a Parameter to multiply.
     * @return The product of this instance and a (same instance as 'this' parameter).
     */
    public Complex mul(double a) {
        return mul(this, a, this);
    }

    /**
     * Compute the complex conjugate of 'this' instance
     * and save it in this instance.
     * @return Complex conjugate of 'this' (same instance as 'this' parameter).
     */
    public Complex conjg() {
        return conjg(this,this);
    }

    /**
     * Compute the complex conjugate squared (modulus).
     * @return Complex conjugate squared (modulus).
     */
    public double conjgsqr() {
        return conjgsqr(this);
    }

    /**
     * Divide this instance by the given value
     * storing the result in this instance. 
     * @param a Parameter to divide.
     * @return The quotient of this instance and a (same instance as the 'this' parameter).
     */
    public Complex div(Complex a) {
        // A copy of this is passed as the dividend because the static div overwrites This.re
        // before reading the dividend again.
        div(this, new Complex(re,im), a);
        return this;
    }

    /**
     * Returns the modulus of this instance.
     * @return Modulus of this instance.
     */
    public double modulus() {
        return abs(this);
    }

    /**
     * Returns the absolutre value of this instance.
     * @return Absolute value of this instance.
     */
    public double abs() {
        return abs(this);
    }

    /**
     * Compute the square root of this complex number.
     * The result is saved in this instance.  
     * The result is returned for convenience.
     * @return The square root (same instance as 'this' parameter).
     */
    public Complex sqrt() {
        return sqrt(this, this);
    }

    /**
     * Compute e raised to the complex power of this instane.
     * The result is saved in this instance.  
     * The result is returned for convenience.
     * @return Result of e raised to the power of this instance 
     * (same instance as 'this' parameter).
     */
    public Complex exp() {
        return exp(this, this);
    }

    /**
     * Returns a printable string representation
     * of this instance.
     * @return A String instance.
     */
    public String toString() {
        // A negative imaginary part prints as "(1.0+-2.0i)".
        return "("+re+"+"+im+"i)";
    }
}
