/*
 * Real f function SQRT_35_32PI sin³(theta) cos(3·phi), passing 3 and 3 to AngRealForm; its
 * magnitude is largest in the xy plane.
 */
package qsad.math;

class Yfxx2_y2 extends AngRealForm
{
   public Yfxx2_y2()
   {
      super(3, 3);
   }

   public double Ylm(double theta, double phi)
   {
      return (SphericalHarmonic.SQRT_35_32PI * Math.sin(theta) * Math.sin(theta) *
              Math.sin(theta) * Math.cos(3*phi));
   }
}
