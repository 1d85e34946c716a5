/*
 * Passes 3 and -1 to AngImagForm; uses Yf1's amplitude with the sign flipped and the phase
 * conjugated to -phi.
 */
package qsad.math;

class Yf_1 extends AngImagForm
{
   public Yf_1()
   {
      super(3, -1);
   }

   public Complex Ylm(Complex result, double theta, double phi)
   {
      double amp = SphericalHarmonic.SQRT_21_64PI * Math.sin(theta) *
          (5*Math.cos(theta)*Math.cos(theta) - 1.0);

      result.re = amp * Math.cos(phi);
      // The negated imaginary part gives e^(-i·phi).
      result.im = - amp * Math.sin(phi);
      return result;
   }
}
