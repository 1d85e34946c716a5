package qsad.math;

class R40 extends HydrogenRadial
{
    public R40()
    {
        this(1.0f);
    }
    
    public R40(float z)
    {
        super();        
        n = 4; l = 0;
        this.z = z;
        resetRnorm();
        K = 1.0/(4.0);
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
        // Here rho is z r/a0, twice the usual 2zr/(n a0), so the polynomial and exp(-rho/4) use
        // that scale.
        double rho = z*(r/QSADMath.BohrToAngstrom);
        return rnorm*K*(1.0-0.75*rho+rho*rho/8.0-rho*rho*rho/192.0)*Math.exp(-0.25*rho);
    }
    
}
