/*
 * Abstract base for one orbital: subclasses supply the wave function through the two psi methods,
 * in Cartesian or spherical coordinates, and this class turns it into amplitude and electron
 * density scaled by an occupation. Occupation and spin are linked: setOcc picks a default spin
 * from the occupation, and setSpin only accepts spins that fit the current occupation, so
 * occupation should be set first. It also holds an energy, a label and a location point, and
 * converts between angular-momentum numbers and the letters s, p, d, f and beyond.
 */
package qsad.math;

import java.io.Serializable;

abstract public class Orbital implements WaveFunction,Serializable 
{
    static final long serialVersionUID = 2223633232693772393L;
    protected float occ=0;
    protected float spin=0; 
    protected double energy=0.0;
    protected String label = "";
    protected Point3D loc=new Point3D(0,0,0);
    
    public void setLoc(Point3D loc) { this.loc=loc; }
    
    public Point3D getLoc() { return loc; }
    
    public float getOcc() { return occ; }
    /**
     * Only occupations 0, 1 and 2 change spin, to 0, 0.5 and 1; any other value, such as 1.5,
     * leaves the previous spin in place.
     */
    public void setOcc(float occ) { 
        this.occ=occ; 
        if (occ==0) spin=0;
        if (occ==1) spin=(float)0.5; 
        if (occ==2) spin=(float)1.0; 
    }
    public float getSpin() { return spin; }
    public float spin() { return getSpin(); }
    /**
     * Spins 0 and ±1 are accepted only when occ is 0 or 2, and ±0.5 only when occ is 1; a mismatch
     * prints a message and keeps the old spin, while any other value is ignored without a message.
     */
    public void setSpin(float spin) { 
        if ((spin==0)||(spin==1)||(spin==-1)) {
            if ((occ==0)||(occ==2)) this.spin=spin;
            else { System.err.println("Invalid spin state."); }
        }
        if ((spin==-(float)0.5)||(spin==+(float)0.5)) {
            if (occ==1) this.spin=spin;
            else { System.err.println("Invalid spin state."); }
        }
    }

    public double energy() { return energy; }
    public double  getEnergy() { return energy; }
    public void setEnergy(double energy) { this.energy=energy; }

    public String label() { return getLabel(); }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label=label; }
    
    /**
     * Letters past d map by their distance from 'f', in either case: 'f' gives 3, 'g' gives 4.
     */
    final static public int charToL(char c) {
        char lc = Character.toLowerCase(c);
        switch (lc) {
        case 's': return 0; 
        case 'p': return 1;
        case 'd': return 2;
        default: return 3+(lc-'f');
        }
    }
    /**
     * Inverse of charToL; for L above 3 the result counts up from 'f' (code 102), so L 4 gives
     * 'g'.
     */
    final static public char LtoChar(int L) {
        switch (L) {
        case 0: return 's';
        case 1: return 'p';
        case 2: return 'd';
        case 3: return 'f';
        default: return (char)(102+ L-3);
        }
    }    

    
    public String toString() { return label+"("+occ+")"; }
    
    public double amp(double x,double y,double z) {
        return psi(new Complex(),x,y,z).re;	// a scratch value of its own, so that threads don't share one
    }
    /**
     * Squares only the real part returned by amp, unlike the density overloads that take the full
     * complex modulus squared.
     */
    public double ampsqr(double x,double y,double z) {
        double a = amp(x,y,z);
        return a*a;
    }
    /**
     * Uses the real-part square and has no zero-occupation shortcut, so psi is still evaluated
     * when occ is 0.
     */
    public double density(double x,double y,double z) {
        return occ*ampsqr(x,y,z);
    }

    /**
     * The caller's ctmp is passed to psi as scratch, so repeated calls can reuse one Complex; a
     * zero occupation returns at once without evaluating psi.
     */
    public double density(Complex ctmp,double x,double y,double z) {
        if (occ==0) return 0;
        return occ*(psi(ctmp,x,y,z).conjgsqr());
    }

    public double density(Complex ctmp,double r,Angle a0,Angle a1) {
        if (occ==0) return 0;
        return occ*(psi(ctmp,r,a0,a1).conjgsqr());
    }
    
    abstract public Complex psi(Complex result,double x,double y,double z);
    abstract public Complex psi(Complex result,double r,Angle theta,Angle phi);
    
}
