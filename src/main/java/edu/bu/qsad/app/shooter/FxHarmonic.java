package edu.bu.qsad.app.shooter;

/**
 * Harmonic oscillator potential, f(x) = 0.5*k*x^2.
 *
 * getLabel() is provided so the potential can be listed in a chooser,
 * and getEditorPanel() returns a panel that edits k.
 *
 * @see qsad.math.Fx
 * @see edu.bu.qsad.app.shooter.FxSquareWell
 */
public class FxHarmonic extends FxPotential
{
   // spring constant
   protected double k;
   public  double getK() {
      return k;
   }
   /**
    * Ranges are recomputed before observers are notified, so they see the new k. k is not checked:
    * zero or negative k makes getIntersect return infinite or NaN points.
    */
   public void setK(double k) { 
      this.k=k;
      updateValues();
      setChanged();
      notifyObservers();
   }

   /** Creates the potential with the default k. */
   public FxHarmonic() {
      reset();
   }
   public FxHarmonic(double k) {
      this.k = k;
      updateValues();
   }

   public void reset() {
      k = 2.0;
      updateValues();
   }
   
   protected void updateValues() {
      // turning point at the top of the energy range (E = 10)
      double maxX = Math.sqrt(2.0*10.0/k);
      // The plot ranges stay fixed whatever k is. With the default k = 2, the E = 10 turning
      // points are at ±sqrt(10) ≈ ±3.16, inside [-6, 6].
      xrange[0] = -6.0;
      xrange[1] = 6.0;
      energyRange[0] = 0.0;
      energyRange[1] = 10.0;
   }
   
   /** The potential 0.5*k*x*x. */
   public double f(double x) {
      return 0.5*k*x*x;
   }
   
   /** Return a panel that edits the spring constant.
    * @return Panel that controls parameters of potential
    */
   public java.awt.Panel getEditorPanel() {
      return new FxHarmonicEditor(this);
   }
   
   /** Get the two turning points where f(x) equals the energy.
    * @param energy energy */
   public double[] getIntersect(double energy) {
      // solve 0.5*k*(x*x) = energy
      double x = Math.sqrt(2.0*energy/k);
      // Example: k = 2 and E = 1 give x = 1, so the result is [-1, 1]. The same array is returned
      // on every call, so a later call overwrites earlier results.
      intersect[0] = -x;
      intersect[1] = x;
      return intersect;
   }
   
   /** Get the range of x-values to plot.
    * @return array of [xlow, xhigh] bounding x-values for potential
    */
   public double[] getXRange() {
      return xrange;
   }
   
   /** Set a symmetric x range [-cutoff, cutoff]. */
   public void setCutoff(double cutoff) {
      // Unlike setK, this does not notify observers.
      xrange[0] = -cutoff;
      xrange[1] = cutoff;
   }
   
   /** Get the range of energy values to plot.
    * @return array of [ylow, yhigh] bounding y-values for potential
    */
   public double[] getEnergyRange() {
      return energyRange;
   }
   
   /** Label method for use with choosers */
   public static String getLabel() {
      return "Harmonic";
   }
   
}
