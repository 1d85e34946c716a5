package qsad.math;

/**
 * <p>Class to model a time-independent wave function of an electron
 * in a spatial orbital.</p>
 */
public class AtomicOrbital extends Orbital
implements WaveFunction, Cloneable {
    /**
     * SerialVersionUID - should update the
     * value with a 'long' data type whenever a non-transient, non-static
     * field is commited to the class unless the new field is of a primitive
     * data type and is initialized to it's Java default value.
     */
    static final long serialVersionUID = 1664499130806358511L;

    /** Type of angular function to create.
    See SphericalHarmonic static cases.      
    */
    int angular_type = 1;

    /** Principal quantum number.  A value in the range [1,~). */
    protected int n = 1;

    /** Angular quantum number.  A value in the range [0,n). */
    protected int l = 0;

    /** Magnetic quantum number.  A value in the range [-l,l]. */
    protected int m = 0;

    /** Atomic number for Hydrogenic atoms. */
    protected int z = 1;

    /** Object encapsulating the radial component of this orbital. */
    protected RadialFunction radial;

    /** Object encapsulating the angular component of this orbital. */
    protected AngularFunction angular;

    /** Empty constuctor. */
    public AtomicOrbital() {
        super();
    }

    /**
     * Creates a instance of AtomicOrbital to represent the 
     * given orbital of a hydrogen atom.
     * @param n Principal quantum number.  A value in the range [1,~).
     * @param l Angular quantum number.  A value in the range [0,n).
     * @param m Magnetic quantum number.  A value in the range [-l,l].
     * @param z Atomic number.
     */
    public AtomicOrbital(int n, int l, int m, int z) {
        super();
        this.n = n;
        this.l = l;
        this.m = m;
        this.z = z;
        updateState();
    }

    /**
     * Returns the principal quantum number.
     * @return Principal quantum number.
     */
    public int n() {
        return this.n;
    }
        
    /**
     * Returns the angular quantum number.
     * @return Angular quantum number.
     */
    public int l() {
        return this.l;
    }

    /**
     * Returns the magnetic quantum number.
     * @return Magnetic quantum number.
     */
    public int m() {
        return this.m;
    }

    /**
     * Returns the atomic number.
     * @return Atomic number.
     */
    public int z() {
        return this.z;
    }

    /**
     * Returns the object encapsulating the radial component 
     * of the wave function.
     * @return Object encapsulating the radial function.
     */
    public RadialFunction radial() {
        return this.radial;
    }

    /**
     * Returns the object encapsulating the angular component 
     * of the wave function.
     * @return Object encapsulating the angular function.
     */
    public AngularFunction angular() {
        return this.angular;
    }

    /**
     * Returns the object encapsulating the radial component 
     * of the wave function.
     * @return Object encapsulating the radial function.
     */
    public RadialFunction getRadial() {
        return this.radial;
    }

    /**
     * Returns the object encapsulating the angular component 
     * of the wave function.
     * @return Object encapsulating the angular function.
     */
    public AngularFunction getAngular() {
        return this.angular;
    }

    /**
     * Get the value for n.
     * @return Value of n.
     */
    public int getN() {
        return n;
    }

    /**
     * Get the value for l.
     * @return Value of l.
     */
    public int getL() {
        return l;
    }

    /**
     * Get the value for m.
     * @return Value of m.
     */
    public int getM() {
        return m;
    }

    /**
     * Get the value for z.
     * @return Value of z.
     */
    public int getZ() {
        return z;
    }

    /**
     * Set the value for n.
     * @param n Value to assign to n.
     */
    public void setN(int n) {
        this.n = n;
    }

    /**
     * Set the value for l.
     * @param l Value to assign to l.
     */
    public void setL(int l) {
        this.l = l;
    }

    /**
     * Set the value for l.
     * @param c Value to assign to l.
     */
    public void setL(char c) {
        this.l = charToL(c);
    }

    /**
     * Set the value for m.
     * @param m Value to assign to m.
     */
    public void setM(int m) {
        this.m = m;
    }

    /**
     * Set the value for z.
     * @param z Value to assign to z.
     */
    public void setZ(int z) {
        this.z = z;
    }

    /**
     * Returns a object for a
     * deep copy of this object.
     * @return A duplicate of this object.
     */
    public Object clone() {
        // The constructor builds the angular part with the default type, so the type is copied and
        // updateState runs again to rebuild it. occ is copied as well.
        AtomicOrbital ao = new AtomicOrbital(n,l,m,z);
        ao.setType(angular_type);
        ao.updateState();
        ao.occ = occ;
        return ao;
    }

    /**
     * Compares the given object with this object for equality.
     * If the given object is an instance of this class or a subclass, 
     * it is cast to AtomicOrbital and n, l, m, and z are 
     * checked for equality.
     * If the given object is NOT instance of this class or a subclass, 
     * false is returned.
     * @param o Object to compare with this object.
     * @return Equality between this object and the given object.
     */
    public boolean equals(Object o) {
        // angular_type and occ are not compared, so orbitals that differ only in those are equal.
        if (o instanceof AtomicOrbital) {
            AtomicOrbital ao = (AtomicOrbital)o;
            return   ao.getN() == this.getN() &&
            ao.getL() == this.getL() &&
            ao.getM() == this.getM() &&
            ao.getZ() == this.getZ();
        } else {
            return false;
        }
    }

    /**
     * Computes a hash code for this object.
     * @return Hashcode for this object.
     */
    public int hashCode() {
        // Uses the same fields as equals, so equal objects share a hash. Distinct states can still
        // collide: (n,l,m,z) = (1,1,1,1) and (1,1,0,101) both give 11101.
        return 10000*n + 1000*l + 100*m + z;
    }

    /**
     * Set type of angular function
     * @param type Angular function type (see SphericalHarmonic).
     */
    public void setType(int type) {
        angular_type = type;
    }

    /**
     * Update this objects energy level based on current quantum settings.
     * Update the RadialFunction and AngularFunction representations
     * for the current set of quantum numbers.
     * Update the label for the current state.
     */
    public void updateState() {
        // The setters only store numbers. radial, angular, energy and label reflect them only
        // after this runs.
        radial = HydrogenRadial.factory(n,l,z);
        angular = SphericalHarmonic.factory(l,m,angular_type);

        // energy level in eV
        // 1 ryd == 13.60569805 eV
        if (z==1 && n==1) {
            this.energy = -13.59;
        } else {
            this.energy = -QSADMath.RydbergtoEV*z*z/(n*n);
        }

        // The principal number followed by the angular function's own label text.
        label = ""+n+""+angular.toString();
    }

    /**
     * Returns the complex value of the the quantum system 
     * characterized by this wave function at the given location.
     * The result is written to the given instance of Complex.
     * The result is returned for convenience.
     * @param c Variable to receive results.
     * @param r Radial location.  Should be in atomic units (a<sub>0</sub>)
     * @param theta Angular coordinate in radians.
     * @param phi Angular coordinate in radians.
     * @return Value of the wavefunction at (r,theta,phi).  
     * (same instance as c parameter).
     */
    public Complex psi(Complex c, double r, Angle theta, Angle phi) {
        // The complex angular value is written into c and then scaled in place by the real radial
        // value. Angle values are used as stored, with no constraint applied.
        return angular.Ylm(c, theta.val, phi.val).mul(radial.Rnl(r));
    }

    /**
     * Returns the complex value of the the quantum system for
     * the given Cartesian location.
     * @param c Variable to receive results.
     * @param x Cartesian x coordinate in atomic units (a<sub>0</sub>).
     * @param y Cartesian y coordinate in atomic units (a<sub>0</sub>).
     * @param z Cartesian z coordinate in atomic units (a<sub>0</sub>).
     * @return Value of the wavefunction at (x,y,z).  
     * (same instance as c parameter).
     */
    public Complex psi(Complex c, double x, double y, double z) {
        // The parameter z hides the atomic-number field inside this method.
        double r, theta, phi;

        // compute spherical coordinates
        r = Math.sqrt(x*x+y*y+z*z);
        // At the origin r is 0 and z/r is NaN, so theta and the result are NaN.
        theta = Math.acos(z/r);
        // atan2 gives phi in (-pi, pi], not the [0, 2pi) default range of Angle.
        phi   = Math.atan2(y,x);
        return angular.Ylm(c, theta, phi).mul(radial.Rnl(r));
    }

    /**
     * Returns a the average radial position 
     * of the electron as obtained from the owning atom.
     * Return type in atomic units.
     * @return Average radial position of the electron.
     */
    public double getAverageRadius() {
        // radial is null until updateState runs, for example after the empty constructor, and then
        // 0 is returned.
        if (radial != null) return radial.getAverageRadius();
        else                return 0.0;
    }

    /**
     * Returns a string representation of this object.
     * @return A string representing this object.
     */
    public String toString() {
        return label+"("+occ+")";
    }

    /** Test drive. */
    public static final void main(String args[]) {
        // Enumerates every valid (n, l, m) for n from 1 to 10 with z=1.
        for (int n=1; n<11; n++)
            for (int l=0; l<n; l++)
                for (int m=-l; m<=l; m++) {
                    AtomicOrbital ao = new AtomicOrbital(n,l,m,1);
                    System.out.println(ao.toString()+"hashCode: "+ao.hashCode());
                }
    }
}
