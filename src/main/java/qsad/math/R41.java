package qsad.math;

class R41 extends HydrogenRadial
{
    public R41()
    {
        this(1.0f);
    }
    
    public R41(float z)
    {
        super();        
        n = 4; l = 1;
        this.z = z;
        resetRnorm();
        K = Math.sqrt(0.006510416666666667);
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
        // Besides r = 0, zero where rho^2 - 10 rho + 20 = 0, at rho = 5 ± sqrt 5, about 2.76 and
        // 7.24.
        return rnorm*K*2.0*rho*(1.0-0.5*rho+rho*rho/20.0)*Math.exp(-0.5*rho);
    }
    
}
