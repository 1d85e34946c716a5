/*
 * Piecewise-constant potential with infinite walls outside three flat steps: a left lip of width
 * w1 and height h1, a centre of width w2 and height h2 centred on x=0, and a right lip of width w3
 * and height h3. Each setter stores its value and notifies observers, while the constructors
 * assign fields without notifying. The intersection and plot range are both the span between the
 * outer walls.
 */
package qsad.math;

import java.awt.Image;
import java.awt.Panel;

import qsad.components.FxDoubleWellEditor;

/**
 *An asymmetric well of arbitrary depth.
 */
public class FxDoubleWell extends FxPotential {

    protected double w1 = 1.0; // Distance from plot origin
           // to left edge of left lip.
    protected double w2 = 1.0; // Distance between lips
    protected double w3 = 1.0; // Distance from right edge of right


     // lip to plot maximum.
    protected double h1 = 0.0; // Height of left lip.
    protected double h2 = 64.0; // Height between lips.
    protected double h3 = 0.0; // Height of right lip.

    public FxDoubleWell() {
        this(1.0,0.0,1.0,64.0,1.0,0.0);
    }

    public FxDoubleWell(double w1,double h1,double w2,double h2,double w3,double h3) {
        this.w1 = w1;
        this.h1 = h1;
        this.w2 = w2;
        this.h2 = h2;
        this.w3 = w3;
        this.h3 = h3;
    }

    public double getW1() {
        return w1;
    }

    public void setW1(double w1) {
        this.w1 = w1;
        setChanged();
        notifyObservers();
    }

    public double getW2() {
        return w2;
    }

    public void setW2(double w2) {
        this.w2 = w2;
        setChanged();
        notifyObservers();
    }

    public double getW3() {
        return w3;
    }

    public void setW3(double w3) {
        this.w3 = w3;
        setChanged();
        notifyObservers();
    }

    public double getH1() {
        return h1;
    }

    public void setH1(double h1) {
        this.h1 = h1;
        setChanged();
        notifyObservers();
    }

    public double getH2() {
        return h2;
    }

    public void setH2(double h2) {
        this.h2 = h2;
        setChanged();
        notifyObservers();
    }

    public double getH3() {
        return h3;
    }

    public void setH3(double h3) {
        this.h3 = h3;
        setChanged();
        notifyObservers();
    }

    /**
     * With the default widths of 1: x below -1.5 gives MAX_VALUE, -1.5 to -0.5 gives h1, up to 0.5
     * gives h2, up to 1.5 gives h3, and beyond that gives MAX_VALUE. Each inner boundary point
     * belongs to the segment on its left.
     */
    public double f(double x) {
        if (x<-(w1+w2/2.0)) return Double.MAX_VALUE;
        else
        if (x<=-(w2/2.0)) return h1;
        else
        if (x<=w2/2.0) return h2;
        else
        if (x<=w2/2.0 + w3) return h3;
        else
        return Double.MAX_VALUE;
    }

    /**
     * Energy is ignored; the whole span between the walls is returned, which is -1.5 to 1.5 with
     * the defaults.
     */
    public double[] getIntersect(double[] values,double energy) {
        values[0] = -(w1+w2/2.0);
        values[1] = w2/2.0 + w3;
        return values;
    }

    public double[] getPlotRange(double[] values) {
        values[0] = -(w1+w2/2.0);
        values[1] = w2/2.0 + w3;
        return values;
    }

    /**
     * Pads by half the tallest step below zero and above that step: with h2=64 the range is -32 to
     * 96.
     */
    public double[] getEnergyRange(double[] values) {
      double maxval = Math.max(h1,Math.max(h2,h3));
      values[0] = -(0.5*maxval);
      values[1] = maxval + 0.5*maxval;
      return values;
    }

    public Panel getEditorPanel() {
        return new FxDoubleWellEditor(this);
    }

    public String toString() {
        return "Double Well Potential";
    }

    public static String getLabel() {
        return "Double Well";
    }

    public static Image getIcon() {
        return (Image)null;
    }
}
