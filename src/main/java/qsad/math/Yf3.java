/*
 * Complex l = 3, m = 3 harmonic: amplitude -SQRT_35_64PI sin³(theta), phase 3·phi, so it is zero
 * on the z axis.
 */
package qsad.math;

class Yf3 extends AngImagForm
{
   public Yf3()
   {
      super(3, 3);
   }

   public Complex Ylm(Complex result, double theta, double phi)
   {
      double amp = -SphericalHarmonic.SQRT_35_64PI * Math.sin(theta) *
          Math.sin(theta) * Math.sin(theta);

      result.re = amp * Math.cos(3*phi);
      // Fills and returns the caller's result object.
      result.im = amp * Math.sin(3*phi);
      return result;
   }
}
