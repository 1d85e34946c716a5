package edu.bu.qsad.app.shooter;

import java.awt.Image;
import java.awt.Panel;

/**
 * Piecewise-constant potential. A left step h1 of width w1, a middle step h2 of width w2 centred
 * on x=0 and a right step h3 of width w3 sit between walls of Double.MAX_VALUE. The defaults put
 * the walls at -1.5 and 1.5, with a middle step of 64.
 */
public class FxDoubleWell extends FxPotential {

    protected double w1 = 1.0;
    protected double w2 = 1.0;
    protected double w3 = 1.0;
    protected double h1 = 0.0;
    protected double h2 = 64.0;
    protected double h3 = 0.0;

    public FxDoubleWell() {
        super();
        reset();
    }

    /**
     * Unlike the no-argument constructor, this one does not call reset() or super.reset().
     */
    public FxDoubleWell( double w1, double h1, double w2, double h2, double w3, double h3) {
        super();
        this.w1 = w1;
        this.h1 = h1;
        this.w2 = w2;
        this.h2 = h2;
        this.w3 = w3;
        this.h3 = h3;

        updateValues();
    }

    public void reset() {
        super.reset();

        w1 = 1.0;
        w2 = 1.0;
        w3 = 1.0;
        h1 = 0.0;
        h2 = 64.0;
        h3 = 0.0;

        updateValues();
    }

    protected void updateValues()
    {
        // The x range and the turning points both equal the outer walls. The energy range runs
        // from half the tallest step below zero to one and a half times it: a maximum of 64 gives
        // -32 to 96.
        xrange[0] = -(w1 + w2/2.0);
        xrange[1] = (w2/2.0 + w3);

        intersect[0] = -(w1 + w2/2.0);
        intersect[1] = (w2/2.0 + w3);

        double max = Math.max(h1, Math.max(h2, h3));
        energyRange[0] = -0.5*max;
        energyRange[1] = max+0.5*max;
    }

    /**
     * Accessor for width of left well edge
     **/
    public double getW1() {
        return w1;
    }
    /**
     * Mutator for width of left well edge
     **/
    public void setW1( double w1 ) {
        this.w1 = w1;
        updateValues();
        setChanged();
        notifyObservers();
    }

    /**
     * Accessor for hole width
     **/
    public double getW2() {
        return w2;
    }
    /**
     * Mutator for hole width
     **/
    public void setW2( double w2 ) {
        this.w2 = w2;
        updateValues();
        setChanged();
        notifyObservers();
    }

    /**
     * Accessor for width of right well edge
     **/
    public double getW3() {
        return w3;
    }
    /**
     * Mutator for width of right well edge
     **/
    public void setW3( double w3 ) {
        this.w3 = w3;
        updateValues();
        setChanged();
        notifyObservers();
    }

    /**
     * Accessor for level of left well edge
     **/
    public double getH1() {
        return h1;
    }
    /**
     * Mutator for level of left well edge
     **/
    public void setH1( double h1 ) {
        this.h1 = h1;
        updateValues();
        setChanged();
        notifyObservers();
    }

    /**
     * Accessor for level of hole
     **/
    public double getH2() {
        return h2;
    }
    /**
     * Mutator for level of hole
     **/
    public void setH2( double h2 ) {
        this.h2 = h2;
        updateValues();
        setChanged();
        notifyObservers();
    }

    /**
     * Accessor for level of right well edge
     **/
    public double getH3() {
        return h3;
    }
    /**
     * Mutator for level of right well edge
     **/
    public void setH3( double h3 ) {
        this.h3 = h3;
        updateValues();
        setChanged();
        notifyObservers();
    }

    public double f(double x) {
        // Each shared boundary belongs to the region on its left, since the tests use <=.
        if( x < -(w1+w2/2.0) )
            return Double.MAX_VALUE;
        else if( x <= -(w2/2.0) )
            return h1;
        else if( x <= w2/2.0 )
            return h2;
        else if( x <= w2/2.0 + w3 )
            return h3;
        else
            return Double.MAX_VALUE;
    }

    public Panel getEditorPanel() {
        return new FxDoubleWellEditor(this);
    }

  /**
     return the left most and rightmost x-intercepts of the potential, for a
     given energy.
   */
  public double [] getIntersect( double E )
  {
      // the whole well is returned, regardless of the energy
      return intersect;
  }

    /**
     * returns the minumum and maximum values for x
     **/
    public double [] getXRange() {
        return xrange;
    }

    public void setCutoff(double cutoff) {
        // Only xrange changes here. The next setter or reset runs updateValues and puts the walls
        // back as the range.
        xrange[0] = -cutoff;
        xrange[1] = cutoff;
    }

    public double [] getEnergyRange() {
        return energyRange;
    }

    /**
     * Returns a descriptive string
     **/
    public String toString() {
        return "Double Well Potential";
    }

    /**
       Helper method returns a label for this potential.  Used by various container
       classes to determine the text name of this potential.
    */
    public static String getLabel()
    {
	return "Double Well";
    }

    /**
     * Helper method returns an icon for this potential.  Used by various container
     * classes to determine a graphical icon for this potential
     */
    public static Image getIcon()
    {
	return null;
    }

}
