package qsad.math;

/** Interface for a function with three independent variables.*/
public interface Fxyz {
  /** Evaluate the function at the point (x,y,z). */
  public double f( double x, double y, double z );
  
}
