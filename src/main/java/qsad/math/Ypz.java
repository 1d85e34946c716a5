/*
 * Real p function SQRT_3_4PI cos(theta), independent of phi.
 */
package qsad.math;

class Ypz extends AngRealForm
{
   public Ypz()
   {
      super(1, 0);
   }

   public double Ylm(double theta, double phi)
   {
      return SphericalHarmonic.SQRT_3_4PI * Math.cos(theta);
   }
}
