/*
 * Abstract base for one-dimensional potentials that observers can watch: subclasses supply f and
 * override the array-filling range methods. Each no-argument getter allocates a two-element array
 * and delegates to the overload that takes one, so overriding the array form also changes the
 * no-argument result. Each array form puts the lower bound at index 0 and the upper bound at index
 * 1, and returns the same array it was given.
 */
package qsad.math;

import java.awt.Image;
import java.awt.Panel;
import java.util.Observable;

/**
 *<p>
 *A wrapper class for the potential function f(x)
 *</p>
 */
public abstract class FxPotential extends Observable implements Fx {

    /**
     * Subclasses without an editor inherit this null result.
     */
    public Panel getEditorPanel() {
        return (Panel)null;
    }

    public double[] getXRange() {
        return getXRange(new double[2]);
    }
    public double[] getXRange(double[] values) {
        values[0] = 0.0;
        values[1] = 1.0;
        return values;
    }
    public double[] getYRange() {
        return getYRange(new double[2]);
    }
    public double[] getYRange(double[] values) {
        values[0] = 0.0;
        values[1] = 1.0;
        return values;
    }
    public double[] getIntersect(double energy) {
        return getIntersect(new double[2],energy);
    }
    /**
     * The default ignores energy and returns a fixed span.
     */
    public double[] getIntersect(double[] values,double energy) {
        values[0] = 0.0;
        values[1] = 64.0;
        return values;
    }
    public double[] getPlotRange() {
        return getPlotRange(new double[2]);
    }
    public double[] getPlotRange(double[] values) {
        values[0] = 0.0;
        values[1] = 1.0;
        return values;
    }
    public double[] getEnergyRange() {
        return getEnergyRange(new double[2]);
    }
    public double[] getEnergyRange(double[] values) {
        values[0] = 0.0;
        values[1] = 1.0;
        return values;
    }

    public abstract double f(double x);

    public static String getLabel() {
        return "Potential Function";
    }

    public static Image getIcon() {
        return (Image)null;
    }
}
