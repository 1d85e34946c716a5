package qsad.components;

import java.io.Serializable;

/**
 * A regular grid of scalar values.
 * C/C++ syntax conventions are used -- row-major order.
 */
public class StructuredPoints
implements Serializable {

	protected int nx = 11;
	protected int ny = 11;
	protected int nz = 11;

	protected double sx = -1;
	protected double sy = -1;
	protected double sz = -1;

	protected double dx = 0.2;
	protected double dy = 0.2;
	protected double dz = 0.2;

	/**
	 * 11*11*11 = 1331 values at the defaults.
	 */
	protected double[] data = new double[nx * ny * nz];

	protected double max = 1;
	protected double min = -1;

	/**
	 * Set the dimensions from an array of length 3.
	 */
	public void setDimensions(int[] d) {
		// Arrays of the wrong length are reported on stderr and ignored, and the dimensions stay
		// unchanged.
		if (d.length != 3) {
			System.err.println("StructuredPoints.setDimensions() must accept an array of length 3.");
			return;
		}

		setDimensions(d[0], d[1], d[2]);
	}

	/**
	 * Set the dimensions; the data array is reallocated if its size no
	 * longer matches.
	 */
	public void setDimensions(int x, int y, int z) {
		this.nx = x;
		this.ny = y;
		this.nz = z;

		// Reallocates only when the total count changes. 2x3x1 to 3x2x1 keeps the old values. A
		// null array stays null.
		if (data != null && data.length != nx * ny * nz) {
			data = new double[this.nx * this.ny * this.nz]; // reset data
		}
	}

	/**
	 * Get the dimensions.
	 */
	public int[] getDimensions() {
		int[] r = new int[3];
		r[0] = this.nx;
		r[1] = this.ny;
		r[2] = this.nz;
		return r;
	}

	/**
	 * Get the dimensions into the given array.
	 */
	public void getDimensions(int[] r) {
		r[0] = nx;
		r[1] = ny;
		r[2] = nz;
	}

	/**
	 * Set the origin from an array of length 3.
	 */
	public void setOrigin(double[] d) {
		if (d.length != 3) {
			System.err.println("StructuredPoints.setOrigin(double[] d) must accept an array of length 3.");
			return;
		}

		setOrigin(d[0], d[1], d[2]);
	}

	/**
	 * Set the origin.
	 */
	public void setOrigin(double x, double y, double z) {
		this.sx = x;
		this.sy = y;
		this.sz = z;
	}

	/**
	 * Get the origin.
	 */
	public double[] getOrigin() {
		double[] r = new double[3];
		r[0] = sx;
		r[1] = sy;
		r[2] = sz;
		return r;
	}

	/**
	 * Get the origin into the given array.
	 */
	public void getOrigin(double[] r) {
		r[0] = sx;
		r[1] = sy;
		r[2] = sz;
	}

	/**
	 * Set the spacing from an array of length 3.
	 */
	public void setSpacing(double[] d) {
		if (d.length != 3) {
			System.err.println("StructuredPoints.setSpacing(double[] d) must accept an array of length 3.");
			return;
		}

		setSpacing(d[0], d[1], d[2]);
	}

	/**
	 * Set the spacing.
	 */
	public void setSpacing(double x, double y, double z) {
		dx = x;
		dy = y;
		dz = z;
	}

	/**
	 * Get the spacing.
	 */
	public double[] getSpacing() {
		double[] r = new double[3];
		r[0] = dx;
		r[1] = dy;
		r[2] = dz;
		return r;
	}

	/**
	 * Get the spacing into the given array.
	 */
	public void getSpacing(double[] r) {
		r[0] = dx;
		r[1] = dy;
		r[2] = dz;
	}

	public void setData(double[] p) {
		// No check against the dimensions; the array is kept as given.
		data = p;
	}

	public double[] getData() {
		return data;
	}

	public void setMax(double v) {
		max = v;
	}

	public double getMax() {
		return max;
	}

	public void setMin(double v) {
		min = v;
	}

	public double getMin() {
		return min;
	}

	/**
	 * Get the number of points.
	 */
	public int getNumberOfPoints() {
		return nx * ny * nz;
	}

	/**
	 * Gets the data value at index <code>[x,y,z]</code>. No range checking
	 * is done.
	 */
	public double getValueAt(int x, int y, int z) {
		int ptid = getPointId(x, y, z);
		return data[ptid];
	}

	/**
	 * UNSAFE, INTERNAL USE ONLY.
	 */
	int getPointId(int x, int y, int z) {
		// x varies fastest. At the defaults, [1,2,3] gives 3*121 + 2*11 + 1 = 386.
		return z * nx * ny + y * nx + x;
	}

	/**
	 * Warning: indices may be out of range.
	 * 
	 * UNSAFE, INTERNAL USE ONLY.
	 */
	int[] findIndex(double x, double y, double z) {
		// Nearest grid index. With origin -1 and spacing 0.2, x=0 gives round(5) = 5.
		int i = (int) Math.round((x - sx) / dx);
		int j = (int) Math.round((y - sy) / dy);
		int k = (int) Math.round((z - sz) / dz);
		return new int[] { i, j, k };
	}

	public String toString() {
		return "Dimension: " + nx + ", " + ny + ", " + nz + "\n" +
				"Origin: " + sx + ", " + sy + ", " + sz + "\n" +
				"Spacing: " + dx + ", " + dy + ", " + dz;
	}
}
