/*
 * Real f function SQRT_105_16PI sin²(theta) cos(theta) cos(2·phi); the partner of Yfxyz, with
 * cos(2·phi) instead of sin(2·phi).
 */
package qsad.math;

class Yfzx2_y2 extends AngRealForm
{
   public Yfzx2_y2()
   {
      super(3, 2);
   }

   public double Ylm(double theta, double phi)
   {
      return (SphericalHarmonic.SQRT_105_16PI *
              (Math.sin(theta) * Math.sin(theta)) * Math.cos(theta) *
              Math.cos(2*phi));
   }
}
