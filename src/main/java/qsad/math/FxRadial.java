package qsad.math;

/** Wrapper class for a RadialFunction so that we can use the Integrate numeric integration routines. */
public class FxRadial implements Fx {
  protected RadialFunction rnl = null;
  
  /**
   * The function is stored, not copied, and f(r) calls rnl.Rnl(r), so rnl must be set before
   * integrating.
   */
  public FxRadial( RadialFunction mrnl ) { rnl = mrnl; }
  public void setRadialFunction( RadialFunction mrnl ) { rnl = mrnl; }
  public RadialFunction getRadialFunction( ) { return rnl; }

  /* Fx Implementation */
  public double f( double r ) { return rnl.Rnl( r ); }
}
