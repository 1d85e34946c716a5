package qsad.math;

/**
 * Class defining the real form of an angular function. */
class AngRealForm extends SphericalHarmonic {
    Complex ctmp1 = new Complex();
    Complex ctmp2 = new Complex();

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

    public double Ylm(double theta, double phi) {
        if (m == 0) {
            QSADMath.Ylm(ctmp1, l, m, theta, phi);
        } else {
            QSADMath.Ylm(ctmp1, l, Math.abs(m), theta, phi);
            QSADMath.Ylm(ctmp2, l, -Math.abs(m), theta, phi);
            if (m < 0) {
                ctmp1.add(ctmp2);
            } else {
                ctmp1.sub(ctmp2);
            }
        }
        return ctmp1.conjgsqr() / java.lang.Math.sqrt(2.0);
    }
}
