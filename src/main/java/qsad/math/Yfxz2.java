/*
 * Real f function SQRT_21_32PI sin(theta)(5cos²theta - 1) cos(phi); the bracket is 4 at theta = 0,
 * where sin is zero.
 */
package qsad.math;

class Yfxz2 extends AngRealForm
{
   public Yfxz2()
   {
      super(3, 1);
   }

   public double Ylm(double theta, double phi)
   {
      return (SphericalHarmonic.SQRT_21_32PI * Math.sin(theta) *
              (5.0 * Math.cos(theta) * Math.cos(theta) - 1.0) *
              Math.cos(phi));
   }
}
