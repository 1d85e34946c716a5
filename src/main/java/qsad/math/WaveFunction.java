package qsad.math;

/**
 * Amplitude, its square and density take Cartesian x, y, z; psi takes spherical r, theta, phi.
 */
public interface WaveFunction {
  // psi calculations
	public Complex psi(Complex result, double r, Angle theta, Angle phi);
	public Complex psi(Complex result, double r, double theta, double phi);
  // amplitude of the probability wave
	public double amp(double x, double y, double z);
  // volume probability density
	public double ampsqr(double x, double y, double z);
  // same as amplitude squared
	public double density(double x, double y, double z);

	public Point3D getLoc();
	public void setLoc(Point3D loc);
}
