/*
 * Real f function SQRT_7_16PI (5cos³theta - 3cos theta), independent of phi; at theta = 0 the
 * bracket is 2.
 */
package qsad.math;

class Yfz3 extends AngRealForm
{
   public Yfz3()
   {
      super(3, 0);
   }

   public double Ylm(double theta, double phi)
   {
      return (SphericalHarmonic.SQRT_7_16PI *
              (5 * Math.cos(theta) * Math.cos(theta) * Math.cos(theta) -
               3 * Math.cos(theta)) );
   }
}
