/*
 * Samples one orbital as a scalar field: f shifts the point by the orbital's location, calls psi
 * and reads only the real part of the result.
 */
package qsad.math;

public class Forbital implements Fxyz {
    Orbital orbital = null;
    boolean density = true;

    Complex ctmp = new Complex();

    public Forbital(Orbital orbital) {
	this(orbital,true);
    }

    public Forbital(Orbital orbital,boolean density) {
	this.orbital = orbital;
	this.density = density;
    }

    public void displayDensity() {
	density = true;
    }

    public void displayAmplitude() {
	density = false;
    }

    public double f(double x,double y,double z) {
	Point3D loc = orbital.getLoc();
	orbital.psi(ctmp,x-loc.x,y-loc.y,z-loc.z);
	// Density squares the real part only; the imaginary part is not used.
	return density ? (ctmp.re*ctmp.re) : ctmp.re;
    }
}
