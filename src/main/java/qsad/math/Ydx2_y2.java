/*
 * Real d function SQRT_15_16PI sin²(theta) cos(2·phi), with cos(2·phi) written as cos²phi -
 * sin²phi; zero at phi = pi/4.
 */
package qsad.math;

class Ydx2_y2 extends AngRealForm
{
   public Ydx2_y2()
   {
      super(2, -2);
   }

   public double Ylm(double theta, double phi)
   {
      return (SphericalHarmonic.SQRT_15_16PI * Math.sin(theta) * Math.sin(theta) *
              (Math.cos(phi) * Math.cos(phi) - Math.sin(phi) * Math.sin(phi)));
   }
}
