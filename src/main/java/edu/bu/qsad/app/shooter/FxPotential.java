package edu.bu.qsad.app.shooter;

/**
 * FxPotential is a base class for potential functions.  Subclasses
 * implement f(x) and may override the range, intersection, label, icon
 * and editor methods.  Changes to a potential are announced to observers.
 *
 * @see qsad.math.Fx
 * @see edu.bu.qsad.app.shooter.FxPotentialEditor
 */
public abstract class FxPotential extends java.util.Observable
   implements qsad.math.Fx
{

   /**
    * The getters return these arrays directly and refill them in place. Callers see later changes,
    * and anything a caller writes into them changes the potential.
    */
   protected double[] xrange = new double[2]; // my absolute range for plotting.
   protected double[] yrange = new double[2]; // plot range for fx plot.
   protected double[] energyRange= new double[2]; // plot range for fx eigenval plot.
   protected double[] intersect = new double[2]; // array of output intersection points
   protected java.lang.String energyUnits  = "Rydbergs";
   protected java.lang.String lengthUnits = "x(a0)";

   /**
    * reset() is overridable and runs here before subclass field initializers, so any field with an
    * initializer is set back afterwards. Subclass constructors that depend on reset values must
    * call it again.
    */
   public FxPotential() {
      reset();
   }

   public void reset() {
      xrange[0] = 0.0; xrange[1] = 1.0;
      yrange[0] = 0.0; yrange[1] = 1.0;

      intersect[0] = 0.0; intersect[1] = 0.0;
      energyRange[0] = 0.0; energyRange[1] = 1.0;
   }

   /** called after a change in properties is made */
   protected void updateValues() {
   }

   /** The potential function.
  * @param x the real element in the domain
  * @return the real valued solution in the domain of potential */
   abstract public double f (double x);


   /** Used for labeling in choosers.  Default implementation returns
  * a generic name. */
   public static java.lang.String getLabel() {
      // This method is static, so subclasses hide it rather than override it. Calling it through
      // an FxPotential reference always returns this text.
      return "Potential Function";
   }

   /** Returns the x range of the potential.
  * @return array of [xlo..xhi] values */
   public double[] getXRange() {
      return xrange;
   }
   
   /** Set the x range to [0, rightCutoff].
     * @param rightCutoff upper end of the range
     */
   public void setCutoff(double rightCutoff) {
      xrange[0] = 0.0; 
      xrange[1] = rightCutoff;
   }
   
   /** get the range this function should plot over.
  * @return [x-min, x-max] range for plotting
  */
   public double[] getPlotRange() {
      // Returns the stored xrange without recomputing it.
      return xrange;
   }

   /** Returns the y range of the potential.
  * @return array of [ylo..yhi] values
  */
   public double[] getYRange() {
      return yrange;
   }

   /** returns the two values that represent the right and left
   * turnaround points at energy E.  Default returns [0, 64].
   * @param energy energy value
   * @return array of [xlow..xhigh] values for energy specified
   */
   public double[] getIntersect(double energy) {
      // These values are fixed, and energy is ignored.
      intersect[0] = 0.0; intersect[1] = 64.0;
      return intersect;
   }

   /** Get the range of energy values to plot.  Default is [0, 1].
  * @return array of [ylow, yhigh] bounding y-values for potential
  */
   public double[] getEnergyRange() {
      // Overwrites energyRange on every call, so values stored earlier are replaced by [0, 1].
      energyRange[0] = 0.0; energyRange[1] = 1.0;
      return energyRange;
   }

   /** return energy units to display with energy scale
  * default value is 'Rydbergs' */
   public java.lang.String getEnergyUnits() {
      return energyUnits;
   }

   /** set energy units to display with energy scale */
   public void setEnergyUnits(java.lang.String s) {
      energyUnits = s;
   }

   /** return length units to display with energy scale
  * default value is 'x(a0)' */
   public java.lang.String getLengthUnits() {
      return lengthUnits;
   }
   /** set length units to display with energy scale */
   public void setLengthUnits(java.lang.String s) {
      lengthUnits = s;
   }

   /** return an icon for the potential.
  * default implementation returns null */
   public static java.awt.Image getIcon() {
      return null;
   }

   /** Return a panel that can edit the potential.
  * default implementation returns null
  * @return Panel that controls parameters of potential
  */
   public java.awt.Panel getEditorPanel() {
      return null;
   }

}
