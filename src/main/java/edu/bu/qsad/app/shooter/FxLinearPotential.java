package edu.bu.qsad.app.shooter;

/**
 * Linear potential: infinite wall at x <= 0 and a straight line
 * M*x + B beyond it, built on the square well parameters.
 * The slope is boxHeight/boxWidth and the line starts at -boxHeight.
 *
 * @see qsad.math.Fx
 * @see edu.bu.qsad.app.shooter.FxSquareWell
 */
public class FxLinearPotential extends FxSquareWell {   

   // slope and intercept of the line
   protected double M = 1.0;
   protected double B = 0.0;

   /** Creates new FxLinearPotential for default length and height */
   public FxLinearPotential() {
      // The superclass constructor has already run reset(), but the field initializers above then
      // set M and B back to 1.0 and 0.0.
      reset();
      return;
   }
   
   /** Creates new FxLinearPotential with specified parameters.
    * @param boxWidth width used for the slope
    * @param boxHeight height used for the slope and intercept
    */
   public FxLinearPotential(double boxWidth, double boxHeight) {
      super(boxWidth, boxHeight);
      // The setters recompute M and B, which the field initializers reset after super() returned.
      // boxHeight and boxWidth are already set by this point.
      setBoxWidth(boxWidth);
      setBoxHeight(boxHeight);
   }
   
   /** reset potential for use with initializer */
   public void reset() {
      super.reset();
      // With the defaults (width 3, height 64), M = 64/3 ≈ 21.33 and B = -64, so the line crosses
      // zero at x = boxWidth.
      M = boxHeight/boxWidth;
      B = -boxHeight;
      updateValues();
   }
   public void setBoxWidth(double boxWidth) {
      // M is updated before the superclass setter, because that setter notifies observers.
      M = boxHeight/boxWidth;
      super.setBoxWidth(boxWidth);
   }
   public void setBoxHeight(double boxHeight) {
      // M and B are updated before the superclass setter notifies observers.
      M = boxHeight/boxWidth;
      B = -boxHeight;
      super.setBoxHeight(boxHeight);
   }

   public double f(double x) {
      if (x <= 0.0) return Double.MAX_VALUE;
      return M*x + B;
   }
   
   /** Get the range of x-values to plot.
    * @return array of [xlow, xhigh] bounding x-values for potential
    */
   public double[] getXRange() {
      xrange[0] = 0.0;
      xrange[1] = 2.0*boxWidth;
      return xrange;
   }
   
   
   /** Get the two numbers that represent the lower and upper
    *  'turn around' points for the potential at energy=E.
    * @param energy energy
    */
   public double[] getIntersect(double energy) {
      // Example with the defaults: E = 0 gives x = 3 and [0, 3]. A height of zero makes M zero and
      // x infinite or NaN.
      double x = (energy-B) / M;
      // put lower value below and upper value above
      if (x > 0.0) {
	 intersect[0] = 0.0;
	 intersect[1] = x;
      } else {
	 intersect[0] = x;
	 intersect[1] = 0.0;
      }
      return intersect;
   }
   
   /** Get the range of energy values to plot.
    * @return array of [ylow, yhigh] bounding y-values for potential
    */
   public double[] getEnergyRange() {
      // With height 64 this gives [-96, 32].
      energyRange[0] = -1.5*boxHeight;
      energyRange[1] = 0.5*boxHeight;
      return energyRange;
   }
   
   
   /** return describing string */
   public String toString() {
      return "Linear Potential";
   }
   
   /** return describing string (for choosers) */
   public static String getLabel() {
      return "Linear";
   }
   
}
