/*
 * Passes 2 and -2 to AngImagForm; gives the complex conjugate of Yd2's value.
 */
package qsad.math;

class Yd_2 extends AngImagForm
{
   public Yd_2()
   {
      super(2, -2);
   }

   public Complex Ylm(Complex result, double theta, double phi)
   {
      double amp = SphericalHarmonic.SQRT_15_32PI * Math.sin(theta) *
          Math.sin(theta);

      result.re = amp * Math.cos(2*phi);
      // The negated imaginary part turns e^(2i·phi) into e^(-2i·phi); phi = pi/4 gives im = -amp.
      result.im = - amp * Math.sin(2*phi);

      return result;
   }
}
