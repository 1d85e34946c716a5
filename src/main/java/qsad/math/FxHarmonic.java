/*
 * Parabolic potential 0.5*k*x^2 whose setter notifies observers; the turning points come from k,
 * and the plot range comes from a fixed energy window of 0 to 10.
 */
package qsad.math;

import java.awt.Panel;

import qsad.components.FxHarmonicEditor;

/**
 *Harmonic oscillator potential
 */
public class FxHarmonic extends FxPotential {

    protected double k = 0;

    public double getK() {
        return k;
    }

    public void setK(double k) {
        this.k = k;
        setChanged();
        notifyObservers();
    }

    public FxHarmonic(double k) {
        this.k = k;
    }

    public double f(double x) {
        return 0.5*k*x*x;
    }

    public Panel getEditorPanel() {
        return new FxHarmonicEditor(this);
    }

    public double[] getIntersect(double[] values,double energy) {
        // Solving 0.5*k*r^2=energy gives the turning points; k=0 divides by zero, and a negative
        // energy ratio makes sqrt return NaN.
        double r = Math.sqrt(2.0*energy/k);
        values[0] = -r;
        values[1] = r;
        return values;
    }

    public double[] getPlotRange(double[] values) {
        // Doubles the turning points at the top energy: with k=5, r=sqrt(4)=2, so the range is -4
        // to 4.
        double[] energy_range = getEnergyRange();
        getIntersect(values,energy_range[1]);
        values[0] = 2*values[0];
        values[1] = 2*values[1];
        return values;
    }

    public double[] getEnergyRange(double[] values) {
        values[0] = 0.0;
        values[1] = 10.0;
        return values;
    }

    public static String getLabel() {
        return "Harmonic";
    }
}
