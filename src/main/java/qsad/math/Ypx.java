/*
 * Real p function SQRT_3_4PI sin(theta) cos(phi); its magnitude is largest along the x axis.
 */
package qsad.math;

class Ypx extends AngRealForm
{
   public Ypx()
   {
      super(1, 1);
   }

   public double Ylm(double theta, double phi)
   {
      return SphericalHarmonic.SQRT_3_4PI * Math.sin(theta) * Math.cos(phi);
   }
}
