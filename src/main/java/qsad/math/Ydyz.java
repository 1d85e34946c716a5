/*
 * Same as Ydxz with sin(phi) in place of cos(phi), so it is zero at phi = 0.
 */
package qsad.math;

class Ydyz extends AngRealForm
{
   public Ydyz()
   {
      super(2, -1);
   }

   public double Ylm(double theta, double phi)
   {
      return (2 * SphericalHarmonic.SQRT_15_16PI * Math.cos(theta) * Math.sin(theta) *
              Math.sin(phi));
   }
}
