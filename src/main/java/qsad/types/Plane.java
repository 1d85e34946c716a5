/*
 * Holds a plane's orientation, which is one of the three axis-pair constants, and a single
 * coordinate, loc. The defaults are XY at 0.0.
 */
package qsad.types;

public class Plane {
	
	public final static int ZY = 0;
	public final static int ZX = 1;
	public final static int XY = 2;
	
	protected int orientation = XY;
	protected double loc = 0.0;
	
	public int getOrientation() {
		return orientation;
	}
	
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
	
	public void setLoc(double loc) {
		this.loc = loc;
	}
	
	public double getLoc() {
		return loc;
	}
	
}
