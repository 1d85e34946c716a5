/*
 * Constant s function that returns SQRT_1_4PI for every theta and phi.
 */
package qsad.math;

class Ys extends AngRealForm
{
   public Ys()
   {
      super(0, 0);
   }

   public double Ylm(double theta, double phi)
   {
      return SphericalHarmonic.SQRT_1_4PI;
   }
}
