package qsad.math;

public class Factorial {

     /** Cached factorial values, filled up to index ntop */
    static int ntop=4;
    /**
     * Holds 0! to 32!; larger n use the gamma approximation.
     */
    static double values[] = new double[33];

    static {
        values[0] = 1.0;
        values[1] = 1.0;
        values[2] = 2.0;
        values[3] = 6.0;
        values[4] = 24.0;
    }

    /** Coefficients used by gammln */
    static double cof[] = {
        76.18009173,-86.50532033,24.01409822,-1.231739516,
        0.00120858003,-0.00000536382};

	/** Return the factorial of n */
	static double factrl(int n) {
		// Negative n prints a warning and returns 1 instead of failing.
		if (n < 0) {
			System.err.println("Negative factorial in routine FACTRL, returning 1.");
			return 1.0;
		} else if (n > 32) {
			// Above 32 the result is exp(ln Gamma(n+1)), an approximation rather than an exact
			// product.
			return Math.exp(gammln(n+1.0));
		} else {
			// Extends the cache only as far as n, and ntop never decreases.
			while (ntop < n) {
				ntop++;
				values[ntop]=values[ntop-1]*ntop;
			}
			return values[n];
		}
	}
	    
	/** Return the natural logarithm of the gamma function at xx */
	static final double gammln(double xx)
	{
		double x,tmp,ser;
		int j;
		x=xx-1.0;
		tmp=x+5.5;
		tmp -= (x+0.5)*Math.log(tmp);
		ser=1.0;
		for (j=0;j<=5;j++) {
			x += 1.0;
			ser += cof[j]/x;
		}
		return -tmp+Math.log(2.50662827465*ser);
	}
}
