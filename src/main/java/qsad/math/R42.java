package qsad.math;

class R42 extends HydrogenRadial
{
    public R42()
    {
        this(1.0f);
    }
    
    public R42(float z)
    {
        super();        
        n = 4; l = 2;
        this.z = z;
        resetRnorm();
        K = Math.sqrt(4.8828125E-05);
    }

    /**
     * This function returns the value of this radial wave function at
     * the distance r.
     *
     * @param    r      radial distance in Angstrom
     * @return The value of this radial wave function at the distance r.
     */
    public double Rnl(double r)
    {
        double rho = 2.0*z*(r/QSADMath.BohrToAngstrom)/(n*1.0);
        // Besides r = 0, zero at rho = 6, i.e. r = 12 a0/z, about 6.35 Angstrom for z = 1.
        return rnorm*K*(2.0*rho)*(2.0*rho)*(1.0-rho/6.0)*Math.exp(-0.5*rho);
    }
    
}
