/*
 * Well with an infinite wall left of zero, zero potential from 0 to boxwidth, and a step of
 * boxheight beyond that. Each setter stores its value and notifies observers; the constructor
 * assigns fields directly without notifying.
 */
package qsad.math;

import java.awt.Image;
import java.awt.Panel;

import qsad.components.FxSquareWellEditor;

/**
 *Square well of arbitrary depth
 */
public class FxSquareWell extends FxPotential {

    protected double boxwidth = 1.0;
    protected double boxheight = 1.0;

    public double getBoxWidth() {
        return boxwidth;
    }

    public void setBoxWidth(double boxwidth) {
        this.boxwidth = boxwidth;
        setChanged();
        notifyObservers();
    }

    public double getBoxHeight() {
        return boxheight;
    }

    public void setBoxHeight(double boxheight) {
        this.boxheight = boxheight;
        setChanged();
        notifyObservers();
    }

    public FxSquareWell(double boxwidth,double boxheight) {
        this.boxwidth = boxwidth;
        this.boxheight = boxheight;
    }

    /**
     * Both endpoints, 0 and boxwidth, lie inside the well, so f(boxwidth) is 0.0.
     */
    public double f(double x) {
        if (x<0.0) return Double.MAX_VALUE;
        else
        if (x<=boxwidth) return 0.0;
        else
        return boxheight;
    }

    /**
     * Energy is ignored; the interval is always the well floor.
     */
    public double[] getIntersect(double[] values,double energy) {
        values[0] = 0.0;
        values[1] = boxwidth;
        return values;
    }

    /**
     * Shows the well plus an equal width of the step region.
     */
    public double[] getPlotRange(double[] values) {
        values[0] = 0.0;
        values[1] = 2.0*boxwidth;
        return values;
    }

    /**
     * Adds half the height as padding on each side: a height of 1 gives -0.5 to 1.5.
     */
    public double[] getEnergyRange(double[] values) {
        values[0] = -(0.5*boxheight);
        values[1] = boxheight + 0.5*boxheight;
        return values;
    }

    public Panel getEditorPanel() {
        return new FxSquareWellEditor(this);
    }

    public String toString() {
        return "Square Well Potential";
    }

    public static String getLabel() {
        return "Square Well";
    }

    public static Image getIcon() {
        return (Image)null;
    }
}
