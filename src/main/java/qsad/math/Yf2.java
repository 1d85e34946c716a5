/*
 * Complex l = 3, m = 2 harmonic: amplitude SQRT_105_32PI sin²(theta) cos(theta), phase 2·phi.
 */
package qsad.math;

class Yf2 extends AngImagForm
{
   public Yf2()
   {
      super(3, 2);
   }

   public Complex Ylm(Complex result, double theta, double phi)
   {
      double amp = SphericalHarmonic.SQRT_105_32PI * Math.sin(theta) *
          Math.sin(theta) * Math.cos(theta);

      result.re = amp * Math.cos(2*phi);
      // Writes into and returns the caller's result object.
      result.im = amp * Math.sin(2*phi);
      return result;
   }
}
