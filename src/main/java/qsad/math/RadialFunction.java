/*
 * Contract for a radial part: its value, mean radius and cumulative integral up to a radius.
 */
package qsad.math;

public interface RadialFunction {
	public double Rnl(double r);
	public double getAverageRadius();
	public double integrate(double r);
}
