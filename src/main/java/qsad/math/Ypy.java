/*
 * Real p function SQRT_3_4PI sin(theta) sin(phi); its magnitude is largest along the y axis.
 */
package qsad.math;

class Ypy extends AngRealForm
{
   public Ypy()
   {
      super(1, -1);
   }

   public double Ylm(double theta, double phi)
   {
      return SphericalHarmonic.SQRT_3_4PI * Math.sin(theta) * Math.sin(phi);
   }
}
