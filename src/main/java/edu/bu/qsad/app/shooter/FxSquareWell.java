package edu.bu.qsad.app.shooter;

/** This class defines a square well: an infinite wall for x < 0,
 * zero potential inside the box (0 <= x <= boxWidth), and
 * boxHeight outside it.
 *
 * getLabel() and getIcon() are provided so the potential can be
 * listed in a chooser.
 *
 * @see qsad.math.Fx
 */
public class FxSquareWell extends FxPotential
{
   /** width of inside of box */
   protected double boxWidth = 3.0;
   public  double getBoxWidth() {
      return boxWidth;
   }
   /**
    * Ranges are recomputed before observers are notified, so they see values for the new width.
    * The value is not checked.
    */
   public void setBoxWidth(double boxWidth) {
      this.boxWidth=boxWidth;
      updateValues();
      setChanged();
      notifyObservers();
   }

   /**height of potential wall */
   protected double boxHeight = 64.0;
   public  double getBoxHeight() {
      return boxHeight;
   }
   public  void setBoxHeight(double boxHeight) {
      this.boxHeight=boxHeight;
      updateValues();
      setChanged();
      notifyObservers();
   }


   /** Creates new FxSquareWell for default length and height */
   public FxSquareWell() {
      reset();
   }

   /** Creates new FxSquareWell with specified parameters.
    * @param boxWidth width of square well portion
    * @param boxHeight height of the wall above 0
    */
   public FxSquareWell(double boxWidth, double boxHeight) {
      this.boxWidth = boxWidth;
      this.boxHeight = boxHeight;
      updateValues();
   }

   /** reset potential for use with initializer */
   public void reset() {
      // super.reset() comes first so that updateValues overwrites the base ranges and
      // intersection.
      super.reset();
      boxWidth = 3.0;
      boxHeight = 64.0;
      updateValues();
   }
   /**
    * The defaults (width 3, height 64) give xrange [0, 6], intersect [0, 3] and energyRange [-32,
    * 96]. Subclasses that inherit this method get these fields set even when they override the
    * getters.
    */
   protected void updateValues() {
      // for use with many methods
      xrange[0] = 0.0; xrange[1] = 2.0*boxWidth; // my range for plotting.
      intersect[0] = 0.0; intersect[1] = boxWidth;
      energyRange[0] = -0.5*boxHeight; energyRange[1] = boxHeight+0.5*boxHeight;
   }


   /**
    * Double.MAX_VALUE stands for the infinite wall. x = 0 is already inside the box, where f is 0.
    */
   public double f(double x) {
      // x < 0.0 is inside the infinite wall
      if (x < 0.0) return Double.MAX_VALUE;
      // x equal to boxWidth still counts as inside the box.
      if (x <= boxWidth) return 0.0; // no need to check further
      return boxHeight;
   }

   /** Get the two turning points.  Since this is a square well, 
    * lower is zero and higher is the box width.
    * @param energy energy */
   public double[] getIntersect(double energy) {
    // energy is ignored. The array holds what updateValues last stored.
    return intersect;
   }

   /** Get the range of x-values to plot.
    * @return array of [xlow, xhigh] bounding x-values for potential
    */
   public double[] getXRange() {
      return xrange;
   }
   
   /** Get the range of energy values to plot.
    * @return array of [ylow, yhigh] bounding y-values for potential
    */
   public double[] getEnergyRange() {
      return energyRange;
   }
   
   /** Return a panel that can edit the square well.
    * @return Panel that controls parameters of potential
    */
   public java.awt.Panel getEditorPanel() {
      return new FxSquareWellEditor(this);
   }

   /** return describing string */
   public String toString() {
      return "Square Well Potential";
   }
   
   /** return describing string (for choosers) */
   public static String getLabel() {
      return "Square Well";
   }
   
   /** return an icon for the potential.
    * @return null, no icon is provided */
   public static java.awt.Image getIcon() {
      return null;
   }
   
}
