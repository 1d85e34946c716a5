/*
 * Evaluates the complex l = 2, m = 1 harmonic: amplitude -SQRT_15_8PI cos(theta) sin(theta), phase
 * phi.
 */
package qsad.math;

class Yd1 extends AngImagForm
{
   public Yd1()
   {
      super(2, 1);
   }

   public Complex Ylm(Complex result, double theta, double phi)
   {
      double amp = -SphericalHarmonic.SQRT_15_8PI * Math.cos(theta) *
          Math.sin(theta);

      // Overwrites and returns the caller's result object.
      result.re = amp * Math.cos(phi);
      result.im = amp * Math.sin(phi);

      return result;
   }
}
