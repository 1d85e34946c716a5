/*
 * Adds the squared real part of psi for every orbital, each taken relative to its own location; an
 * empty array yields 0.0.
 */
package qsad.math;

public class ForbitalList implements Fxyz {
    Orbital[] orbitals;

    Complex ctmp = new Complex();

    public ForbitalList(Orbital[] orbitals) {
	this.orbitals = orbitals;
    }

    public double f(double x,double y,double z) {
	double val = 0.0;
	for (int i=0;i<orbitals.length;i++) {
	    Point3D loc = orbitals[i].getLoc();
	    orbitals[i].psi(ctmp,x-loc.x,y-loc.y,z-loc.z);
	    val += (ctmp.re*ctmp.re);
	}
	return val;
    }
}
