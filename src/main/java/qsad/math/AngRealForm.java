package qsad.math;

/**
 * Class defining the real form of an angular function. */
class AngRealForm extends SphericalHarmonic {

    /** Constructor */
    protected AngRealForm(int l, int m) {
        this.l = l;
        this.m = m;
        this.label = getLabel(l, m, 1);
    }

    public Complex Ylm(Complex c, double theta, double phi) {
        c.re = this.Ylm(theta, phi);
        c.im = 0.0;
        return c;
    }

    /**
     * The re part is used when m>0 is odd or m<0 is even: m=1 and m=-2 take re, m=-1 and m=2 take
     * im.
     */
    public double Ylm(double theta, double phi) {
        Complex c = QSADMath.Ylm(new Complex(), l, Math.abs(m), theta, phi);
        // m=0 returns the real part of Y(l,0) with no sqrt(2) factor.
        if (m == 0) {
            return c.re;
        }
        // the real forms are sqrt(2) times the real or imaginary part of Y(l,|m|)
        return ((m > 0) == (m % 2 != 0) ? c.re : c.im) * java.lang.Math.sqrt(2.0);
    }
}
