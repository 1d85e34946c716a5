/*
 * Mutable 3D point with public coordinates, plus static vector helpers (sum, difference, dot
 * product, length, distance, angle at a vertex) and conversion to and from spherical polar
 * coordinates. Polar values travel as a three-element array ordered r, theta, phi, where theta is
 * measured from the +z axis over 0..π and phi from +x toward +y over -π..π, as acos and atan2
 * return them.
 */
package qsad.math;

import java.io.Serializable;

public  class Point3D implements Serializable {
    public double x;
    public double y;
    public double z;
    
    public Point3D() { this(0,0,0); }
    public Point3D(Point3D other) { this(other.x,other.y,other.z); }
    public Point3D(double x,double y,double z) { this.x=x; this.y=y; this.z=z; }
    
    /**
     * At the origin r is 0, so z/r is NaN and theta comes out NaN, while atan2(0,0) gives phi 0.
     * Example: (0,0,2) gives r 2, theta 0, phi 0.
     */
    public double[] getSphericalPolar() {
        double r = Math.sqrt(x*x+y*y+z*z);
        double theta=Math.acos(z/r);
        double phi=Math.atan2(y,x);

        double[] polar = {r,theta,phi};
        return polar;
    }
    /**
     * Overwrites this point in place and reverses getSphericalPolar; e.g. r 1, theta π/2, phi 0
     * gives (1,0,0) up to rounding.
     */
    public void fromSphericalPolar(double r,double theta,double phi) {
        x= r*Math.sin(theta)*Math.cos(phi);
        y= r*Math.sin(theta)*Math.sin(phi);
        z= r*Math.cos(theta);
    }

	public static double distance(Point3D position1,Point3D position2) {
		double dx=position2.x-position1.x;
		double dy=position2.y-position1.y;
		double dz=position2.z-position1.z;
		return Math.sqrt(dx*dx + dy*dy + dz*dz);
		
	}	

    public static double[] cartesianToSphericalPolar(Point3D position) {
    	return cartesianToSphericalPolar(position.x,position.y,position.z);
    }
    public static double[] cartesianToSphericalPolar(double x,double y,double z) {
        double r= Math.sqrt(x*x+y*y+z*z);
        double theta=Math.acos(z/r);
        double phi=Math.atan2(y,x);

        double[] polar = {r,theta,phi};
        return polar;
    }

    /**
     * Reads only the first three entries, in the order r, theta, phi, and returns a new point.
     */
    public static Point3D sphericalPolarToCartesian(double[] polar) {
        Point3D p= new Point3D();
        double r=polar[0];
        double theta=polar[1];
        double phi=polar[2];
        p.x= r*Math.sin(theta)*Math.cos(phi);
        p.y= r*Math.sin(theta)*Math.sin(phi);
        p.z= r*Math.cos(theta);
        return p;
    }
    
    public static Point3D plus(Point3D a,Point3D b) {
        return new Point3D(a.x+b.x, a.y+b.y, a.z+b.z);
    }
    public static Point3D minus(Point3D a,Point3D b) {
        return new Point3D(a.x-b.x, a.y-b.y, a.z-b.z);
    }
    public static double dot(Point3D a,Point3D b) {
        return a.x*b.x + a.y*b.y + a.z*b.z;
    }
    public static double mag(Point3D a) {
        return Math.sqrt(a.x*a.x+a.y*a.y+a.z*a.z);
    }
    /**
     * Returns the angle at vertex b between the rays to a and c, in radians over 0..π; if a or c
     * coincides with b a length is 0 and the result is NaN. Example: a (1,0,0), b at the origin, c
     * (0,1,0) gives π/2.
     */
    public static double angle(Point3D a,Point3D b,Point3D c) {
        Point3D ba = new Point3D(a.x-b.x, a.y-b.y, a.z-b.z);
        Point3D bc = new Point3D(c.x-b.x, c.y-b.y, c.z-b.z);
        return Math.acos(dot(ba,bc)/(mag(ba)*mag(bc)));
    }
    
    /**
     * Coordinates are narrowed to float only for printing.
     */
    public String toString() { return "("+(float)x+", "+(float)y+", "+(float)z+")"; }
}
