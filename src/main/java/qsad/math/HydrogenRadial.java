package qsad.math;

import java.io.Serializable;
import java.util.Hashtable;

/** Radial wavefunction in hydrogen and hydrogenlike atoms, or ions, derived from the solution to the
 * Scrodinger equation for the electron. The units are in by default 'Bohr radii', a0, but are in Angstroms
 * for the charged forms.
 * */
public class HydrogenRadial implements RadialFunction, Fx, Serializable { // multiple inheritance needed
  /** The Bohr radius, a0, in atomic units. */
  protected static final double a = 1;
  
  /** Radial function cache, allowing reuse of a Radial instance. */
  static Hashtable cache = new Hashtable( 17 );
  /** Quantum number n. Note that l<n. */
  protected int n;
  /** Quantum number ell, or angular momentum. Note that l<n. */
  protected int l;
  /** Atomic number, nuclear charge. */
  protected float z;
  protected double rnorm = 1; // numerical normalization
  protected double K=1;
  /**
   * rnorm is sqrt((z/a)^3); for example, z = 2 gives sqrt(8), about 2.83. setZ is what recomputes
   * it.
   */
  protected void resetRnorm() {
    rnorm = Math.sqrt( QSADMath.cube( z/a ) );
  }
  
  /** Return the quantum number n. */
  public int getN() { return n; }
  /** Return the quantum number ell. */
  public int getL() { return l; }
  public float getZ() { return z; }
  /**
   * Lowering n also pulls l down to n-1, so that l < n still holds.
   */
  public void setN( int n ){ this.n=n; if(l >= n) l = n-1; }
  /**
   * An out-of-range l is replaced by n-1, the highest allowed value, rather than rejected.
   */
  public void setL( int l ) { if( l >= n || l < 0 ) l=n-1; this.l = l; }
  /**
   * The int overload raises charges below 1 to 1. The float overload stores z as given.
   */
  public void setZ( int z ) { if( z < 1 ) z = 1; this.z=z; resetRnorm(); }
  public void setZ( float z ) { this.z=z; resetRnorm();}
  
  public HydrogenRadial( ) { }
  
  public HydrogenRadial( int n, int l, int z ) { this.n = n; this.l = l; this.z=z; }
  public HydrogenRadial( int n, int l, float z ) { this.n = n; this.l = l; this.z=z; }

  
  /** Factory method for a given atomic quantum numbers and nuclear charge. 
   * Calling this method ensures that integrity of the wavefunction and returns a subclass if available.  
   * If this is not the case, return an instance of this class directly.  Cache instances for later reuse.
   *@param n Principal quantum number
   *@param l Azimuthal quantum number
   *@param z Atomic number of the nucleus in atomic units
   */
  public final static HydrogenRadial factory( int n, int l ) { return factory( n, l, 1 ); }
  public final static HydrogenRadial factory( int n, int l, float z ) { 
    // Invalid arguments are clamped rather than rejected. For example, (0, 2, 0) becomes n = 1, l
    // = 0, z = 1.
    if( n <= 0 || l >= n || z <= 0 ) {
      System.out.println("Invalid argument in HydrogenRadial.factory") ;
      n = Math.max( n, 1 ); l = Math.min( l, n-1 ); z = Math.max( z, 1 ) ;
    }
    HydrogenRadial ret = null;
    // The cache key holds only n and l. Every caller asking for the same (n,l) gets the same
    // object, and setZ here changes z for all of them.
    Object o = cache.get( "R"+n+""+l );
    if( o != null ) {
      HydrogenRadial r = (HydrogenRadial)o;
      r.setZ( z );
      return r;
    }
    // Closed-form subclasses exist for n up to 3. Other levels use this class with the general
    // QSADMath.Rnl.
    if( n == 1 ) {
      if( l == 0 ) { ret=new R10( z ); }
    }
    else if( n == 2 ) {
      if( l == 0 ) { ret=new R20( z ); }
      else if( l==1 ) { ret=new R21( z); }
    }
    else if( n == 3 ) {
      if( l == 0 ) { ret = new R30( z ); }
      else if( l == 1 ) { ret = new R31( z); }
      else if( l == 2 ) { ret = new R32( z); }
    }
    if( ret != null ) {
      cache.put( "R"+n+""+l, ret );
      return ret;
    }
    HydrogenRadial r = new HydrogenRadial( n, l, z );
    cache.put( "R"+n+""+l, r );
    return r;
    }

    
      /** Get the radial wavefunction as the given distance r.
     * @return The value Rnl(r).
     */
    public double Rnl( double r ) { 
      // r is divided by QSADMath.BohrToAngstrom, so the argument is taken in Angstroms.
      return QSADMath.Rnl(n, l, z, a, r/QSADMath.BohrToAngstrom) ;
    }
    
    
    /** Returns the average radius of the orbital in Angstroms. */
    public  double getAverageRadius() {
      // This is <r> = (3n^2 - l(l+1))/2 in a0, converted to Angstroms. For example, 1s gives 1.5
      // a0 and 2p gives (12 - 2)/2 = 5 a0.
      return 0.5*(3*n*n-l*(l+1))*QSADMath.BohrToAngstrom ;
    }  
    /** An exact integration of the radial part of a hydrogen wavefunction. */
    public double integrate( double a ) {
      double sum = 0;
      // The parameter a shadows the class constant and is the upper limit in Angstroms. rho =
      // 2*z*a/(n*a0).
      double rho = 2.0*z*(a/QSADMath.BohrToAngstrom)/n;
      // f holds ((n+l)!)^2.
      double f = QSADMath.factrl(n+l); f*=f;
      for( int p=0;p<=n-l-1;p++ ) {
        for( int q=0;q<=n-l-1;q++ ) {
          double ss = 0; 
          for( int s=1;s<=2*l+2+p+q;s++ )
            ss += (QSADMath.factrl( 2*l+2+p+q )/QSADMath.factrl( 2*l+2+p+q - s ))/ Math.pow( rho, s );
          sum += (((p+q)%2==0) ? 1 : -1) * f/QSADMath.factrl(n-l-1-p)/QSADMath.factrl(2*l+1+p)/QSADMath.factrl(p)/QSADMath.factrl(n-l-1-q)/QSADMath.factrl(2*l+1+q)/QSADMath.factrl(q) * (QSADMath.factrl( 2*l+2+p+q ) - Math.pow( rho,2*l+2+p+q ) * Math.exp( -rho ) * (1+ss));
        }
      }
      return QSADMath.factrl( n-l-1 )/(2*n*QSADMath.factrl(n+l)) * sum;
    } 
    
    public double f( double r ) { return Rnl( r ); }  
    
    
    public String getUnits() { return "a0"; }
    
    
    public String toString() {
      return "R"+n+""+l;
    }
}
