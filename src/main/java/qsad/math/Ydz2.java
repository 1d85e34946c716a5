/*
 * Real d function SQRT_5_16PI (3cos²theta - 1), independent of phi; at theta = 0 the bracket is 2.
 */
package qsad.math;

class Ydz2 extends AngRealForm
{
   public Ydz2()
   {
      super(2, 0);
   }

   public double Ylm(double theta, double phi)
   {
      return (SphericalHarmonic.SQRT_5_16PI *
              (3.0 * Math.cos(theta) * Math.cos(theta) - 1.0));
   }
}
