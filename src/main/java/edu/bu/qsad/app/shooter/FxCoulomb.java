package edu.bu.qsad.app.shooter;

import java.awt.Panel;

import qsad.math.Fx;

/**
   This class specifies potential of the form V(x) = l*(l+1)/x^2 - 2*Z/x
 */
public class FxCoulomb extends FxPotential implements Fx {

  protected double z; // atomic number of the effective charge of an atom
  protected int l; // angular momentum quantum number

  // lookup table for energy minimum as a function of l quantum number.
  private static final double energy_range_lookup [] = 
    {-1.24, -0.5, -0.1667, -0.0834, -0.05, -0.0334};

  public FxCoulomb(){
    super();
    setLengthUnits("rho(a0)");
    reset();
  }

  public FxCoulomb( int l, double z ) {
    super();
    setLengthUnits("rho(a0)");
    this.l = l;
    this.z = z;
    
    updateValues();
  }

  public void reset(){
    l = 0;
    z = 1.0;

    updateValues();
  }

  protected void updateValues(){
    double [] energyRange = getEnergyRange();

    double tick_sep = -0.02*Math.abs(energyRange[1]-energyRange[0]);
    
    // Probe energy used only to size the plot. If z*z + E*l*(l+1) were negative, getIntersect
    // would find no real turning points, so E is raised to -z*z/(2*l*(l+1)), which leaves z*z/2
    // under the root. Example: z=1, l=4 gives E=-0.025. With l=0 the test never fires.
    double energy = -0.1;
    if( z*z + energy*(l*(l+1)) < 0 )
      energy = -0.5*z*z/(l*(l+1));
    double [] intersect = getIntersect(energy);
    // The left end stays just above zero because f is singular at x=0. Defaults z=1, l=0: turning
    // points 0 and 20, so the right end is ceil(30)=30.
    xrange[0] = 0.0001;
    xrange[1] = Math.ceil( 1.5*intersect[1] );
  }

  public double getZ(){ return z; }
  public void setZ( double z ){
    this.z = z;
    updateValues();
    setChanged();
    notifyObservers();
  }

  public int getL(){ return l; }
  public void setL( int l ) {
    this.l = l;
    updateValues();
    setChanged();
    notifyObservers();
  }


  public double f(double x){
    
    // Within 0.00001 of the origin f returns half of Double.MAX_VALUE. The result is negative for
    // l=0, where -2z/x dominates, and positive otherwise, where l(l+1)/x^2 dominates.
    if( x == 0.0 )
      x = 0.00001;
    
    if( Math.abs(x) <= 0.00001 ){
      if( l == 0 )
	return -Double.MAX_VALUE/2.0;	
      else
	return Double.MAX_VALUE/2.0;
    }
    else
      return l*(l+1)/(x*x) - 2*z/x;    
  }

  public Panel getEditorPanel() {
     return new FxCoulombEditor( this );
  }

  /**
   return the left most and rightmost x-intercepts of the potential, for a
   given energy.
   */
  public double [] getIntersect( double E ){
    // These are the roots of E*x^2 + 2z*x - l(l+1) = 0, where V(x)=E. The result goes into the
    // shared intersect array, so the next call overwrites it.
    double inner = Math.sqrt(z*z + E*(l*(l+1)));

    double left_intercept = (-z + inner)/E;
    double right_intercept = (-z - inner)/E;

    intersect[0] = Math.min(left_intercept, right_intercept);
    intersect[1] = Math.max(left_intercept, right_intercept);

    return intersect;
  }

  public double [] getXRange(){
    return xrange;
  }

  public double [] getEnergyRange(){
    // z=2, l=1 gives -2.0.
    if( l < energy_range_lookup.length )
      energyRange[0] = z*z*energy_range_lookup[l];
    else
      energyRange[0] = z*energy_range_lookup[energy_range_lookup.length-1];
    energyRange[1] = 0.0;

    return energyRange;
  }

    /**
       Helper method returns a label for this potential.  Used by various 
       container classes to determine the text name of this potential.
     */
    public static String getLabel(){
	return "Coulomb";
    }


}
