/*
 * Models a hydrogen-like atomic orbital with an effective nuclear charge, whose value is a
 * ZeffRadial radial part times a spherical-harmonic angular part. The angular part is chosen from
 * l, m and angular_type. Each setter that changes l, m or the type rebuilds the angular part and
 * the label. The n, l and zeff setters also push the new value into the radial object. psi
 * evaluates the product at spherical or Cartesian coordinates.
 */
package qsad.math;

public class ZeffOrbital extends AtomicOrbital implements WaveFunction {
  protected float zeff;

  //
  //    CONSTRUCTORS
  //
  public ZeffOrbital() {
    n = 1;
    l = 0;
    m = 0;
    zeff = 1.0f;
    radial = new ZeffRadial(n,l,zeff);
  }
  public ZeffOrbital(int n, int l, int m, float zeff) {
    this.n = n;
    this.l = l;
    this.m = m;
    this.zeff = zeff;
    radial = new ZeffRadial(n,l,this.zeff);
    // Must run after n, l and m are assigned, because it builds the angular part from l and m and
    // the label from n.
    updateState();
  }

  //
  //    GETTER FUNCTIONS
  //
  public int getN() { return n; }
  public int getL() { return l; }
  public int getM() { return m; }
  public float getZeff() { return zeff; }
  public RadialFunction getRadialFunction() { return radial; }
  public AngularFunction getAngularFunction() { return angular; }

  //
  //    SETTER FUNCTIONS
  //
  public void setN(int n) { this.n = n;  ((ZeffRadial)radial).setN(n); }
  public void setL(int l) { 
    this.l = l; 
    ((ZeffRadial)radial).setL(l); 
    // The harmonic depends on both l and m, so changing l needs a new angular object and a new
    // label made of n followed by the angular part's string.
    angular = SphericalHarmonic.factory(l,m,angular_type);
    label = ""+n+""+angular.toString();
  }
  public void setL(char l) { 
    // The letter is converted with Orbital.charToL, and the converted value, not the char, is used
    // for the radial and angular updates.
    this.l = Orbital.charToL(l); 
    ((ZeffRadial)radial).setL(this.l); 
    angular = SphericalHarmonic.factory(this.l,m,angular_type);
    label = ""+n+""+angular.toString();
  }
  public void setM(int m) { 
    System.out.println("ZeffOrbital.setM("+m+")");
    this.m = m; 
    angular = SphericalHarmonic.factory(l,m,angular_type);
    label = ""+n+""+angular.toString();    
  }
  public void setZeff(float z) { 
    // The radial object keeps its own z, so without this call Rnl would still use the old charge.
    zeff = z; 
    ((ZeffRadial)radial).setZ(zeff); 
  }
  public void setType(int t) { 
    angular_type = t; 
    angular = SphericalHarmonic.factory(l,m,angular_type);
    label = ""+n+""+angular.toString();
   }
  public void updateState() { 
    angular = SphericalHarmonic.factory(l,m,angular_type); 
    label = ""+n+""+angular.toString();
  }

  //
  //    TOOLKIT FUNCTIONS
  //
  public Complex psi(Complex dest, double r, Angle t, Angle p) {
    // Ylm writes the angular value into dest, which is then scaled by the real radial value at r.
    return angular.Ylm(dest,t.val,p.val).mul(((ZeffRadial)radial).Rnl(r));
  }
  public Complex psi(Complex dest, double x, double y, double z) {
    double r = Math.sqrt(x*x + y*y + z*z);
    // theta comes from acos and lies in [0, π]; at the origin z/r is 0/0, so theta is NaN.
    double theta = Math.acos(z/r);
    // atan2 gives phi in (-π, π] and handles x = 0 without dividing.
    double phi = Math.atan2(y,x);
    return angular.Ylm(dest,theta,phi).mul(radial.Rnl(r));
  }

  //
  //    TOSTRING FUNCTION
  //
  /** Returns an informative string about this orbital */
  public String toString() {
    // Gives the label followed by the occupancy in parentheses.
    return ""+label+"("+occ+")";
  }
  
}
