package qsad.math;

class R10 extends HydrogenRadial
{
    public R10()
    {
        this(1.0f);
    }
    
    public R10(float z)
    {
        super();        
        n = 1; l = 0;
        this.z = z;
        resetRnorm();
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
        // r is converted from Angstrom to bohr, so rho = 2zr/(n a0); at r = 0 this returns
        // 2*rnorm.
        double rho = 2.0*z*(r/QSADMath.BohrToAngstrom)/(n*1.0);
        return rnorm*2.0*Math.exp(-0.5*rho);
    }

}
