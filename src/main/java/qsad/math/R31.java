package qsad.math;

class R31 extends HydrogenRadial
{
    public R31()
    {
        this(1.0f);
    }
    
    public R31(float z)
    {
        super();        
        n = 3; l = 1;
        this.z = z;
        resetRnorm();
        K = 1.0/(9.0*Math.sqrt(6.0));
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
        // Besides r = 0, zero at rho = 4, i.e. r = 6 a0/z, about 3.175 Angstrom for z = 1.
        return rnorm*K*rho*(4.0-rho)*Math.exp(-0.5*rho);
    }
    
}
