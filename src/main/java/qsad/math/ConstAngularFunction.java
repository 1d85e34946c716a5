package qsad.math;

/**
 * Class to encapsulate an orbital and to expose the angular
 * component of the wave function as an Fx.  (Making this
 * an extension of Orbital so that both the overall wave function
 * and the Fx can be obtained from the same object.)
 * */
public class ConstAngularFunction extends AtomicOrbital implements Fx {
    /**
     * SerialVersionUID - should update the
     * value with a 'long' data type whenever a non-transient, non-static
     * field is commited to the class unless the new field is of a primitive
     * data type and is initialized to it's Java default value.
     */
    static final long serialVersionUID = 4000393284529951549L; 

    /**
     * These are instance fields, not static constants. Any mode other than MODE_ORBITAL gives the
     * squared result.
     */
    public int MODE_ORBITAL = 0;
    public int MODE_DENSITY = 1;

    /** Theta value for the projection of angular component. */
    double theta;

    /** Phi value for the projection of angular component. */
    double phi;

    /** Value of the angular component for the current state. */
    double angularComponent;

    /** Whether to return the amplitude or the squared amplitude of the orbital */
    int mode = MODE_ORBITAL;

    /** Construct a default object. */
    public ConstAngularFunction() {
        this(1,0,0,1);
    }

    /** Construct an object for the given state. */
    public ConstAngularFunction(int n, int l, int m, int z) {
        super(n,l,m,z);
    }

    /** Update the state of this object. */
    public void updateState() {
        // Also runs from the superclass constructor, before this class's initializers, while theta
        // and phi are still 0. angularComponent has no initializer, so the value computed then is
        // kept.
        super.updateState();
        this.angularComponent = this.angular.Ylm(this.theta, this.phi);
    }

    /**
     * Set the theta value for the projection 
     * of the angular component.
     * @param theta Theta value for the projection 
     */
    public void setTheta(double theta) {
        this.theta = theta;
        // angular is built by updateState during construction, so the cached component can be
        // refreshed here.
        this.angularComponent = angular.Ylm(this.theta, this.phi);
    }

    /**
     * Set the phi value for the projection 
     * of the angular component.
     * @param phi Phi value for the projection 
     */
    public void setPhi(double phi) {
        this.phi = phi;
        this.angularComponent = angular.Ylm(this.theta, this.phi);
    }

    /** Set the mode of function (see MODE constants in this class).*/
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Return the value of the function at the specified location.
     * @param r Cartesian radial coordinate of an Orbital instance.
     * @return Value of the wave function at r.
     */
    public double f(double r) {
        // A zero angular component returns 0 in both modes without evaluating the radial function.
        if (this.angularComponent == 0.0) return 0.0;
        if (mode==MODE_ORBITAL)
            return angularComponent * radial.Rnl(r);
        else {
            double Rnl = angularComponent * radial.Rnl(r);
            return Rnl*Rnl;
        }
    }

    /**
     * Return the units of this function.
     * @return Units of this function.
     */
    public String getUnits() {
        return "A";
    }
}
