package qsad.math;

class R43 extends HydrogenRadial
{
    public R43()
    {
        this(1.0f);
    }
    
    public R43(float z)
    {
        super();        
        n = 4; l = 3;
        this.z = z;
        resetRnorm();
        K = Math.sqrt(4.84406001984127E-08);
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
        double rho = z*(r/QSADMath.BohrToAngstrom);
        // As in R40, rho is z r/a0 rather than 2zr/(n a0); rho^3 exp(-rho/4) has no radial node.
        return rnorm*K*rho*rho*rho*Math.exp(-0.25*rho);
    }
    
}
