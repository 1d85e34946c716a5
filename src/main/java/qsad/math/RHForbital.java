/*
 * Builds an atomic orbital from an RHFradial radial part and a cached SphericalHarmonic angular
 * part, and takes its energy from the radial part. After n, l, m, z or occ change, call
 * updateState to refresh these and the label.
 */
package qsad.math;

public class RHForbital extends AtomicOrbital implements Cloneable {
	public RHForbital() {
		this(1, 0, 0, 1);	
	}

	public RHForbital(int n, int l, int m, int z) {
		this.n=n;
		this.l=l;
		this.m=m;
		this.z=z;
		this.occ=1;
		this.spin=0.5f;
		radial=(RadialFunction) new RHFradial(n,l,z);
		angular=SphericalHarmonic.factory(l,m,angular_type);
		label=n+""+angular.toString();
		energy=((RHFradial)radial).energy();
	}

	public void updateState() {
		if(radial==null) {
			radial=(RadialFunction)new RHFradial(n,l,z);
		}
		else if( !(radial instanceof RHFradial) ) {
			radial=(RadialFunction)new RHFradial(n,l,z);
		}
		else {
			((RHFradial)radial).setN(n);
			((RHFradial)radial).setL(l);
			((RHFradial)radial).setZ(z);
			((RHFradial)radial).updateState();
		}
		angular=SphericalHarmonic.factory(l,m,angular_type);
		label=n+""+angular.toString()+""+occ;
		energy=((RHFradial)radial).energy();
	}

	/**
	 * Copies only n, l, m and z, so occ and spin go back to the constructor defaults of 1 and 0.5.
	 */
	public Object clone() {
		return (Object)new RHForbital(n,l,m,z);
	}
	
	public String toString() {
		return ""+n+""+angular.toString()+"("+occ+")";
	}
}
