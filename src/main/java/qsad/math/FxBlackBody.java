package qsad.math;

/**
 * Model for a blackbody radiation.
 */
public class FxBlackBody extends FxSpectrum {
    /**
     * Boltzmann's constant (eV).
     */
    static final double k = 8.61733e-5; // eV
    
    /**
     * hc (ev * angstroms)
     */
    static final double hc = 1239.8;
    
    /**
     * Another constant used for this spectrum (eV^-4 s^-1 Angstroms^-3) 
     * C1 = 2*pi*c^2*h
     * T  = temperature in Kelvin. (Sun is approximately 5800 Kelvin)
     */
    static final double C1 = 3.74185e-05;
    
    /**
     * Another constant used for this spectrum (angstroms/Kelvin)
     * C2 = h*c/k, 
     * where k is Boltzmann's constant.
     */
    static final double C2 = 14388000.0;
    
    /** 
     * BlackBody temperature in kelvin.
     */
    protected double T;

    /**
     * Constructor.  Sets temperature to 5700 Kelvin.
     */
    public FxBlackBody() {
        setT(5700.0);
    }

    /**
     * Constructor
     * @param t Temperature in Kelvin.
     */
    public FxBlackBody(double t) {
        setT(t);
    }

    /**
     * Return bb temperature in kelvin.
     * @return BlackBody temperature in Kelvin.
     */
    public double getT() {
        return T;
    }

    /**
     * Set BlackBody temperature in Kelvin.
     * @param t Parameter setting temperature in Kelvin.
     */
    public void setT(double t) {
        // T is stored before execute() runs, so execute() sees the new temperature.
        T = t;
        execute();
    }

    /**
     * Return the value of BlackBody spectru at wl.
     * @param wl Wavelength in angstroms.
     * @return BlackBody spectrum at wl.
     */
    public double f(double wl) {
        // Computes wl^-5/(exp(C2/(wl*T))-1) without the C1 factor. At wl=5000 and T=5700 the
        // exponent is about 0.505. For very short wavelengths exp overflows to infinity and the
        // result is 0. wl=0 gives infinity over infinity, which is NaN.
        double denom =  (Math.exp(C2/(wl*T))-1.0);
        return Math.max(0.0,(Math.pow(wl,-5.0))/denom);
    }
    
    /**
     * Return the label for the vertical axis.
     * @return Description for the vertical axis.
     */
    public String getUnits() {
        return "";
    }
}
