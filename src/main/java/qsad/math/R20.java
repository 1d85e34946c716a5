package qsad.math;

class R20 extends HydrogenRadial
{
    public R20()
    {
        this(1.0f);
    }
    
    public R20(float z)
    {
        super();        
        n = 2; l = 0;
        this.z = z;
        resetRnorm();
        K = 1.0/(2.0*Math.sqrt(2.0));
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
        // The radial node is at rho = 2, i.e. r = 2 a0/z, about 1.058 Angstrom for z = 1.
        double rho = 2.0*z*(r/QSADMath.BohrToAngstrom)/(n*1.0);        
        return rnorm*K*(2.0-rho)*Math.exp(-0.5*rho);
    }
    
}
