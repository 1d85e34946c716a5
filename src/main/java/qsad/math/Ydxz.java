package qsad.math;

class Ydxz extends AngRealForm
{
   public Ydxz()
   {
      super(2, 1);
   }

   public double Ylm(double theta, double phi)
   {
      return (SphericalHarmonic.SQRT_15_8PI * Math.cos(theta) * Math.sin(theta) *
              Math.cos(phi));
   }
}
