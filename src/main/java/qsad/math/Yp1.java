/*
 * Complex l = 1, m = 1 harmonic: amplitude -SQRT_3_8PI sin(theta), phase phi.
 */
package qsad.math;

class Yp1 extends AngImagForm
{
   public Yp1()
   {
      super(1, 1);
   }

   public Complex Ylm(Complex result, double theta, double phi)
   {
      double amp = -SphericalHarmonic.SQRT_3_8PI * Math.sin(theta);

      // Overwrites and returns the caller's result object.
      result.re = amp * Math.cos(phi);
      result.im = amp * Math.sin(phi);

      return result;
   }
}
