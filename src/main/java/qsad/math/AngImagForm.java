package qsad.math;

/**
 * Class defining the imaginary form of an angular function. */
class AngImagForm extends SphericalHarmonic {
    /** Constructor */
    protected AngImagForm(int l, int m) {
        this.l = l;
        this.m = m;
        this.label = getLabel(l, m, 2);
    }

    /**
     * Real value from the inherited Ylm(theta, phi); the imaginary part is always set to zero.
     */
    public Complex Ylm(Complex c, double theta, double phi) {
        c.re = this.Ylm(theta, phi);
        c.im = 0.0;
        return c;
    }
}
