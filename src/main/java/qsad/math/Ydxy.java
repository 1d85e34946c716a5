/*
 * Real d function SQRT_15_16PI sin²(theta) sin(2·phi), with sin(2·phi) written as 2 sin(phi)
 * cos(phi).
 */
package qsad.math;

class Ydxy extends AngRealForm
{
   public Ydxy()
   {
      super(2, 2);
   }

   public double Ylm(double theta, double phi)
   {
      return (SphericalHarmonic.SQRT_15_16PI *
              Math.sin(theta) * Math.sin(theta) *
              (2 * Math.sin(phi) * Math.cos(phi)));
   }
}
