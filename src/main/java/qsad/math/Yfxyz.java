/*
 * Real f function SQRT_105_16PI sin²(theta) cos(theta) sin(2·phi); zero at phi = 0 and in the xy
 * plane.
 */
package qsad.math;

class Yfxyz extends AngRealForm
{
   public Yfxyz()
   {
      super(3,  -2);
   }

   public double Ylm(double theta, double phi)
   {
      return (SphericalHarmonic.SQRT_105_16PI * Math.sin(theta) * Math.sin(theta) *
              Math.cos(theta) * Math.sin(2*phi));
   }
}
