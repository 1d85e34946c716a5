/*
 * Integrates a one-dimensional Schrödinger-type equation y'' = (V(x) - E) y on a uniform grid,
 * starting from y = 0 and a small fixed second value. It provides Simpson-rule integration in
 * double and BigDecimal, normalization of a wave function, and display bounds for it. The
 * integrators and quadrature are static. Only scale and normalize use an instance; scale leaves
 * its bounds in wf1max and wf1min.
 */
package edu.bu.qsad.app.shooter;

import java.math.BigDecimal;
import java.math.MathContext;

import qsad.math.Fx;

public class Computation {
	public static final boolean debug=false;

	/**
	 * Bounds written by scale; both are reset at the start of each call.
	 */
	public double wf1max=Double.NEGATIVE_INFINITY;
	public double wf1min=Double.POSITIVE_INFINITY;

	public static final double[] numerov4( Fx u, double start, double stop, int num_pts, double E ) {
		return numerov4( new double[num_pts], u, start, stop, num_pts, E );
	}
	
	/**
	 * Uses the three-point recurrence y[i+1] = (2 + dx²(u(x_i) - E)) y[i] - y[i-1]. A null or
	 * wrong-length y is replaced by a new array, so callers must use the returned array.
	 */
	public static final double[] numerov4( double[] y, Fx u, double start, double stop, int num_pts, double E ) {
		if(y==null || y.length!=num_pts)
			y=new double[num_pts];
		
		double y0=0.0, y1=0.01, y2=y1;
		
		if(debug)
			System.err.println("shooter.Computation.numerov4: Entered...");
		
		// With num_pts points spanning [start, stop], there are num_pts - 1 intervals. For
		// example, 0 to 10 with 11 points gives dx = 1.
		double dx = (stop - start) / (num_pts-1);
		y[0]=y0;
		y[1]=y1;
		int i;
		for(i=1; i<num_pts-1; i++) {
			y2 = (2+dx*dx*(u.f(start+i*dx)-E))*y1 - y0;
			y[i+1]=y2;
			y0 = y1; y1 = y2;
		}
		
		return y;
	}
	
	/**
	 * Numerov-style step that weights V - E at x_{j-2}, x_{j-1} and x_j by dx²/12. Writes into phi
	 * itself, which must hold at least num_pts elements.
	 */
	public static final double[] numerov6( double[] phi, Fx V, double a, double b, int num_pts, double E ) {
		if( debug )
			System.err.println("Error: Computation.numerov6: <<< Entering >>>");

		// A non-positive lower bound is only reported, and integration continues.
		if(a<=0) System.err.println("Error: Shooter.numerov6: xmin<=0.0: "+a);
		
		final double tiny=1.e-05;
		double dx=(b-a)/(num_pts-1);
		int j=0;
		double[] y = phi;
		double x=a;
		double Nx;
		double y0,y1,y2;
		double x0=x;
		double x1=x+dx;
		double x2=x+dx+dx;
		double A0,A1,A2;
		double dx2=dx*dx;
		double dx2_12 = dx2/12.0;
		
		y[0]=0.0;
		y[1]=0.01;
		
		for(j=2; j<num_pts; j++) {
			// x1 is the grid point for index j-1, so A0, A1 and A2 sample V - E at indices j-2,
			// j-1 and j.
			A1=V.f(x1)-E; A0=V.f(x1-dx)-E; A2=V.f(x1+dx)-E;
			y[j] = ( dx2*y[j-1]*A1 + 2.0*y[j-1]*(1.0-dx2_12*A1) - y[j-2]*(1.0-dx2_12*A0) ) / (1.0-dx2_12*A2);
			x+=dx; x1+=dx; x2+=dx;
		}
		
		return y;
	}
	
	public static final double simpson( double[] y, double dx ) {
		return simpson(y, dx, false);
	}
	
	/**
	 * Composite Simpson sum (y0 + 4·odd + 2·even interior + y_last)·dx/3, or of y² when
	 * square_elements is set. For example, {1,2,3} with dx = 1 gives (1+8+3)/3 = 4.
	 */
	public static final double simpson( double[] y, double dx, boolean square_elements ) {
		int num_pts = y.length;
		if(num_pts<3) {
			System.err.println("Error in shooter.Computation.simpson(), array must contain at least 3 elements.");
			return 0.0;
		}
		int i;
		double M;
		
		M = 0.0;
		for(i=1; i<num_pts-1; i+=2) {
			// A non-finite interior value makes the result NaN.
			if(Double.isNaN(y[i]) || Double.isInfinite(y[i])) {
				System.err.println("Error in shooter.Computation.simpson(): y["+i+"]="+y[i]);
				return Double.NaN;
			}
			if( square_elements )
				M+=y[i]*y[i];
			else
				M+=y[i];
		}
		M*=4.0;
		
		double N = 0.0;
		for(i=2; i<num_pts-1; i+=2) {
			if(Double.isNaN(y[i]) || Double.isInfinite(y[i])) {
				System.err.println("Error in shooter.Computation.simpson(): y["+i+"]="+y[i]);
				return Double.NaN;
			}

			if( square_elements )
				N+=y[i]*y[i];
			else
				N+=y[i];
		}
		N*=2.0;

		if( square_elements )
			return (y[0]*y[0]+M+N+y[num_pts-1]*y[num_pts-1])*(dx/3.0);
		else
			return (y[0]+M+N+y[num_pts-1])*(dx/3.0);
	}

	public static final BigDecimal simpson_bd( double[] y, double dx )  {
		return simpson_bd(y, dx, false);
	}
	
	/**
	 * Same sum in BigDecimal, so large squares cannot overflow. The result is rounded half-up to
	 * 12 decimal places. A non-finite value is reported, and new BigDecimal(double) then throws
	 * NumberFormatException.
	 */
	public static final BigDecimal simpson_bd( double[] y, double dx, boolean square_elements )  {
		int n = y.length;
		if(n<3) {
			System.err.println("Error in Shooter.simpson(), array must contain at least 3 elements.");
			return new BigDecimal("0.0");
		}
		
		int i;
		BigDecimal M = new BigDecimal("0.0");
		for(i=1; i<n-1; i+=2) {
			if(Double.isNaN(y[i]) || Double.isInfinite(y[i]))
				System.err.println("Error in shooter.Computation.simpson_bd: y["+i+"]="+y[i]);
			
			if( square_elements )
				M = M.add(new BigDecimal(y[i]).multiply(new BigDecimal(y[i])));
			else
				M = M.add(new BigDecimal(y[i]));
		}
		
		BigDecimal N = new BigDecimal("0.0");
		for(i=2; i<n-1; i+=2) {
			if(Double.isNaN(y[i]) || Double.isInfinite(y[i]))
				System.err.println("Error in shooter.Computation.simpson_bd: y["+i+"]="+y[i]);

			if( square_elements )
				N = N.add(new BigDecimal(y[i]).multiply(new BigDecimal(y[i])));
			else
				N = N.add(new BigDecimal(y[i]));
		}
		
		if( square_elements )
			return 	new BigDecimal(y[0]).multiply(new BigDecimal(y[0])).add( 
					M.multiply(new BigDecimal("4.0")).add( 
					N.multiply(new BigDecimal("2.0")).add( 
					new BigDecimal(y[n-1]).multiply(new BigDecimal(y[n-1])) )) ).multiply(new BigDecimal(dx)).divide( 
			new BigDecimal("3.0"), 12, BigDecimal.ROUND_HALF_UP);
		else
			return 	new BigDecimal(y[0]).add( 
					M.multiply(new BigDecimal("4.0")).add( 
					N.multiply(new BigDecimal("2.0")).add( 
					new BigDecimal(y[n-1]) )) ).multiply(new BigDecimal(dx)).divide( 
			new BigDecimal("3.0"), 12, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Records the global extremes of y, then limits each one to twice the extreme found where x
	 * lies in [Nl, Nr]. For example, a box maximum of 1 with a global maximum of 5 gives wf1max =
	 * 2. If no x lies in the range, the limited bounds become infinite.
	 */
	public void scale( double[] x, double y[], double Nl, double Nr ) {
		wf1max=Double.NEGATIVE_INFINITY;
		wf1min=Double.POSITIVE_INFINITY;
		double box_max=Double.NEGATIVE_INFINITY;
		double box_min=Double.POSITIVE_INFINITY;
		
		for(int i=0; i<x.length; i++) {
			wf1max=Math.max( wf1max, y[i] );
			wf1min=Math.min( wf1min, y[i] );
			if(x[i]>=Nl && x[i]<=Nr) {
				box_max=Math.max( box_max,y[i] );
				box_min=Math.min( box_min,y[i] );
			}
		}
		
		if(wf1max>box_max) wf1max=Math.min( 2*box_max, wf1max );
		if(wf1min<box_min) wf1min=Math.max( 2*box_min, wf1min );
	}
	
	/**
	 * Divides y in place by the square root of its Simpson integral of y², so that integral
	 * becomes 1. For example, an integral of 4 halves every element.
	 */
	public void normalize( double[] y, double dx ) {
		int len = y.length;
		
		double M=Math.sqrt(simpson( y, dx, true ));

		// NaN or infinity from the double sum triggers the BigDecimal recomputation.
		if(Double.isNaN(M) || Double.isInfinite(M)) {
			M=simpson_bd( y, dx, true ).sqrt(MathContext.DECIMAL64).doubleValue();
		}
		
		if( M == 0.0 )
			System.err.println("Error in shooter.Computation.normalize: M==0.0!");
		
		for(int i=0; i<len; i++) {
			// A zero norm zeroes the array instead of dividing by zero.
			if( M==0.0 ) y[i]=0.0;
			else y[i]/=(M);
			if(Double.isNaN(y[i]) || Double.isInfinite(y[i]))
				System.err.println("Error in shooter.Computation.normalize: y["+i+"]="+y[i]);
		}
	}
}
