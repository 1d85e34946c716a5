package qsad.math;

class R30 extends HydrogenRadial
{
    public R30()
    {
        this(1.0f);
    }
    
    public R30(float z)
    {
        super();        
        n = 3; l = 0;
        this.z = z;
        resetRnorm();
        K = 1.0/(9.0*Math.sqrt(3.0));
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
        // 6 - 6 rho + rho^2 vanishes at rho = 3 ± sqrt 3, about 1.27 and 4.73, giving two radial
        // nodes.
        return rnorm*K*(6.0+rho*(rho-6.0))*Math.exp(-0.5*rho);
    }
    
}
