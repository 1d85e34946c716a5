package qsad.math;

/** Numerical integration routines.
 */ 
public class Integrate {
  /** Refine a trapezoidal-rule estimate of the integral of f over [a,b] at stage n, given the previous estimate s. */
  public static double trapzd( Fx f, double a, double b, int n, double s ) {
		// Stage 1 is the plain trapezoid on the two endpoints.
		if( n == 1 ) {
			double x = 0.5*(b-a)*(f.f(a)+f.f(b));
			return x;
		}
		double sum = 0;
		int it=1;
		// Stage n adds it = 2^(n-2) new midpoints; for example, n = 3 adds 2.
		for( int j=1;j<n-1;j++ ) { it <<= 1; }
		double tnm = it;
		double del = (b-a)/tnm;
		double x = a + 0.5*del;
		sum = 0;
		for( int j=1;j<=it;j++,x+=del )
			sum += f.f(x);
		// The new estimate averages in the previous one, so stages must run in order 1, 2, 3, ...,
		// each given the prior result as s.
		x = 0.5*(s + (b-a)*sum/tnm);
		return x;
	}
	
  /** Refine a midpoint-rule estimate of the integral of f over [a,b] at stage n, given the previous estimate s. */
	public static double midpnt( Fx f, double a, double b, int n, double s ) {
		if( n == 1 ) {
			double x;
			if( 0.5*(a+b) == 0 ) System.err.println("f(1/0)");
			x=(b-a)*f.f(0.5*(a+b));
			return x;
		}
		double sum = 0;
		int it=1;
		// Each stage triples the point count, it = 3^(n-2). The two points per third skip the old
		// midpoints already counted in s.
		for( int j=1;j<n-1;j++ ) { it *= 3; }
		double tnm = it;
		double del = (b-a)/(3*tnm);
		double ddel = del+del;
		double x = a + 0.5*del;
		sum = 0;
		for( int j=1;j<=it;j++ ) { 
			if( x == 0 ) System.err.println("x==0, f(1/0)");
			sum += f.f(x);
			x += ddel; 
			sum += f.f(x);
			x += del;
		}
		x = ( s + (b - a)*sum/tnm )/3;

		return x;
	}

  /** Integrate f over [a,b] with the trapezoidal rule. */
  public static double qtrap( Fx f, double a, double b ) {
  	int JMAX=20;
    	double EPS = 1.0e-5;
        int j;
        // olds starts at -1e30 so the first stage cannot pass the relative test.
        double s=0,olds=-1.0e30;

        for (j=1;j<=JMAX;j++) {
                s= Integrate.trapzd(f, a, b, j, s);
                if ( Math.abs(s-olds) < EPS*Math.abs(olds)) {

                	System.err.println("qtrap....."+j+" steps.");
                	return s;
                }
                olds=s;
        }
        System.err.println("Too many steps in routine qtrap.");
        System.err.println("s=="+s);
        // After JMAX stages without convergence this returns 0.0, not the last estimate.
        return 0.0;
  }

  /** @see qtrap */
  public static double qsimp( Fx f, double a, double b ) {
        int JMAX=20;
        int j;
        double s,st,ost=-1.0e30,os= -1.0e30;
        double EPS = 1.0e-5;

        st=0;
        for (j=1; j<=JMAX; j++) {
                st=Integrate.trapzd(f, a, b, j, st);
                // Simpson's rule from two trapezoid stages: (4*T_new - T_old)/3.
                s=(4.0*st-ost)/3.0;
                if ( Math.abs(s-os) < EPS *Math.abs(os) ) {
                	System.err.println("qsimp....."+j+" steps.");
                	return s;
                }
                os=s;
                ost=st;
        }
        System.err.println("Too many steps in routine QSADMath.qsimp.");
        return 0.0;
  }
	
}
