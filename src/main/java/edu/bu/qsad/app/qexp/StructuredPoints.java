/*
 * Holds a scalar field sampled on a regular 3D grid: point counts per axis, an origin, a per-axis
 * spacing, a flat array of values and a stored min and max. Values are laid out with x varying
 * fastest, then y, then z. getPointId and getValueAt map (i,j,k) into that array, and findIndex
 * maps a coordinate back to the nearest grid index.
 */
package edu.bu.qsad.app.qexp;

import java.io.Serializable;

public class StructuredPoints implements Serializable {
	/**
	 * The defaults give an 11x11x11 grid from -1 to 1 on each axis, since -1 + 10*0.2 = 1.
	 */
	protected int nx=11, ny=11, nz=11;
	protected double sx=-1, sy=-1, sz=-1;
	protected double dx=.2, dy=.2, dz=.2;
	protected double[] data = new double[nx*ny*nz];
	/**
	 * Only stored through the setters; nothing here derives them from data.
	 */
	protected double max=1, min=-1;
	
	public StructuredPoints() {
	}
	
	public void setDimensions( int[] dims ) {
		if( dims.length != 3 ) {
			System.err.println("StructuredPoints.setDimensions() must accept an array of length 3.");
			return;
		}
		setDimensions(dims[0], dims[1], dims[2]);
	}
	
	public void setDimensions( int nx, int ny, int nz ) {
		this.nx=nx;
		this.ny=ny;
		this.nz=nz;
		// A size change allocates a fresh array and drops all old values; a null array stays null.
		if( data != null && data.length != nx*ny*nz )
			data = new double[nx*ny*nz];
	}
	
	public int[] getDimensions() {
		int[] a = new int[3];
		a[0]=nx;
		a[1]=ny;
		a[2]=nz;
		return a;
	}
	
	public void getDimensions( int[] dims ) {
		dims[0]=nx;
		dims[1]=ny;
		dims[2]=nz;
	}
	
	public void setOrigin( double[] origin ) {
		if( origin.length != 3 ) {
			System.err.println("StructuredPoints.setOrigin(double[] d) must accept an array of length 3.");
			return;
		}
		setOrigin( origin[0], origin[1], origin[2] );
	}

	public void setOrigin( double x, double y, double z ) {
		sx=x;
		sy=y;
		sz=z;
	}
	
	public double[] getOrigin() {
		double[] a = new double[3];
		a[0]=sx;
		a[1]=sy;
		a[2]=sz;
		return a;
	}
	
	public void getOrigin( double[] a ) {
		a[0]=sx;
		a[1]=sy;
		a[2]=sz;
	}
	
	public void setSpacing( double[] spacing ) {
		if( spacing.length != 3 ) {
			System.err.println("StructuredPoints.setSpacing(double[] d) must accept an array of length 3.");
			return;
		}
		setSpacing( spacing[0], spacing[1], spacing[2] );
	}

	public void setSpacing( double x, double y, double z ) {
		dx=x;
		dy=y;
		dz=z;
	}
	
	public double[] getSpacing() {
		double[] a = new double[3];
		a[0]=dx;
		a[1]=dy;
		a[2]=dz;
		return a;
	}
	
	public void getSpacing( double[] a ) {
		a[0]=dx;
		a[1]=dy;
		a[2]=dz;
	}
	
	public void setData( double[] data ) {
		// Keeps the caller's array itself, with no length check against the dimensions.
		this.data=data;
	}
	
	public double[] getData() {
		return data;
	}

	public void setMax( double max ) {
		this.max=max;
	}
	
	public double getMax() {
		return max;
	}

	public void setMin( double min ) {
		this.min=min;
	}
	
	public double getMin() {
		return min;
	}
	
	public int getNumberOfPoints() {
		return nx * ny * nz;
	}

	public double getValueAt( int i, int j, int k ) {
		int ptid = getPointId( i, j, k );
		return data[ptid];
	}
	
	int getPointId( int i, int j, int k )  {
		// On the default 11x11x11 grid, (1,2,3) gives 3*121 + 2*11 + 1 = 386.
		return k*nx*ny + j*nx + i;
	}
	
	int[] findIndex( double x, double y, double z ) {
		// Rounds to the nearest grid point: with origin -1 and spacing 0.2, x=0 gives
		// round(5.0)=5; there is no bounds check, so points outside the grid give negative or
		// too-large indices.
		int i = (int) Math.round( (x-sx)/dx );
		int j = (int) Math.round( (y-sy)/dy );
		int k = (int) Math.round( (z-sz)/dz );
		return new int[]{i,j,k};
	}	
	
	public String toString() {
		return "Dimension: "+nx+", "+ny+", "+nz+"\n"+
				"Origin: "+sx+", "+sy+", "+sz+"\n"+
				"Spacing: "+dx+", "+dy+", "+dz;
	}
}
