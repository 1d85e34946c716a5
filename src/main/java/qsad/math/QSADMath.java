/*
 * Numerical routines for hydrogen-like atomic orbitals and small matrix work. Rnl and Ylm build
 * radial and angular wave-function values from laguerre_assoc, legendre_assoc and factrl, while
 * the zeta overloads apply Slater-type shielding rules to an ElectronConfiguration. The matrix
 * routines use 1-based arrays whose row and column 0 are ignored, taking sizes from length minus
 * one or from an explicit n. cholesky writes the lower factor that similarity takes as l, jacobi
 * fills eigenvalues d and eigenvector columns v, and eigsrt reorders both together. The BigDecimal
 * helpers compare and round doubles by significant digits or decimal places, and no method keeps
 * state between calls.
 */
package qsad.math;

import java.math.BigDecimal;
import java.util.Vector;

import qsad.types.ElectronConfiguration;
import qsad.types.Subshell;

public class QSADMath
{
//	constants: the order of their definition is such that uses are defined above the definitions	
	public static final double h = 6.6260755E-34, 
	                           hbar = 1.054572669125102E-34,
	                           c = 299792458,
                               k = 1.380658E-23,
	                           e = 1.60218E-19, 
	                           a0 = 5.2917709E-11, 
	                           BohrToAngstrom = 0.52917706, 
	                           e0 = 8.854E-12,
	                           msube = 9.10939E-31,
	                           AUtoEV = 27.2113961,
	                           RydbergtoEV = AUtoEV/2,
	                           ZERO = 1E-13;
                               
    protected static final double hosc[][] =
                    {{0,    0,     -0.139,  0,     0,      -0.026,  0,     0,     0,      0,     -0.010,  0,    0,     0,    0,    0},
                     {.4162,0,      0,      0,    -0.041,  -0.145,  0,    -0.417, 0,     -0.009, -0.034,  0,   -0.073, 0,    0,    0},
                     {.0791,.4349,  0.014,  0.696, 0,       0,      0,     0,     0,     -0.097, -0.161, -0.018,-0.371, 0,   -0.727,0},
                     {.0290,.1028,  0.0031, 0.122, 0.484,   0.032,  0.619, 0.011, 1.016, 0,      0,      0,     0,     0,    0,    0},
                     {.0139,.0419,  0.0012, 0.044, 0.121,   0.007,  0.139, 0.0022,0.156, 0.545,  0.053,  0.610, 0.028, 0.890,0.009,1.345},
                     {.0078,.0216,  0.0006, 0.022, 0.052,   0.003,  0.056, 0.0009,0.053, 0.138,  0.012,  0.149, 0.006, 0.187,0.0016,0.183},
                     {.0048,.0127,  0.0003, 0.012, 0.027,   0.002,  0.028, 0.0004,0.025, 0.060,  0.006,  0.063, 0.002, 0.072,0.0005,0.058},
                     {.0032,.0081,  0.0002, 0.008, 0.016,   0.001,  0.017, 0.0002,0.015, 0.033,  0.003,  0.033, 0.001, 0.037,0.0003,0.027},
                     {.0109,.0268,  0.0007, 0.023, 0.048,   0.002,  0.045, 0.0007,0.037, 0.082,  0.006,  0.075, 0.002, 0.081,0.0006,0.045},
                     {1.6,  3.7,    0.1,    3.3,   6.2,     0.3,    6.1,   0.07,  4.4,   9.3,    0.7,    9.1,   0.3,   8.6,  0.05, 3.5}};
                     
	/**
	 * Normalized radial function with rho = 2zr/(n a0): A is the normalization, B is rho^l, C is
	 * e^(-rho/2) and L is the associated Laguerre polynomial of degree n-l-1 and order 2l+1, so l
	 * < n is required and r and a0 must share units.
	 */
	public static final double Rnl(int n, int l, float z, double a0, double r)
	{
		double A = Math.sqrt(cube(2.0*z/a0/n) * (factrl(n-l-1) / (2.0*n*factrl(n+l)))),
               B = Math.pow((2.0*z*r/n/a0),l),
               C = Math.exp(-(2.0*z*r/n/a0)/2.0),      
               L = laguerre_assoc(n-l-1,2*l+1,(2.0*z*r/n/a0));
               
		// Example n=1, l=0, z=1, r=0: A = sqrt((8/a0^3)(0!/(2*1!))) = 2/a0^1.5, B = C = L = 1,
		// giving 2/a0^1.5.
		return A * B * C * L;
	}
	
    /**
     * The caller's Complex m is overwritten with 0 + i*mu*phi, and its exponential scaled by A*B*C
     * is returned; the sign and factorials use |mu| while legendre_assoc receives mu itself.
     */
    public static final Complex Ylm(Complex m, int l, int mu, double theta, double phi)
    {
	    /*
	                        m                                   i m phi
	    Y   (theta,phi) = (-1)  sqrt((2l+1) (l-m)! / 4pi (l+m)!) P  (cos theta) e
	     l,m                                                    l,m
	      
	    factrl() returns the factorial function n!
	    legendre_assoc() computes the associated Legendre function
       	*/
    	
        double A = 1;
    	int temp = Math.abs(mu);
        
        // temp is never negative, so the remainder is 0 or 1; mu = -1 gives temp 1 and A = -1.
        if((temp%2) == 1)
            A = -1;
        
        double B = Math.sqrt(((2*l+1)*QSADMath.factrl(l-temp))/(4*Math.PI*QSADMath.factrl(l+temp))),
               C = legendre_assoc(l,mu,Math.cos(theta));
        
        m.re = 0;
        m.im = (phi*mu);
                
        return m.exp().mul(A*B*C);
    }
	
	/**
	 * The two hard-coded cases are answered before any configuration is built; otherwise an
	 * ElectronConfiguration is made from the electron count alone and passed to the overload
	 * below.
	 */
	public static double zeta(int n, int l, int electrons)
	{
		if(n == 1 && electrons == 1)
			return 1.30;
			
		if(n == 2 && electrons ==8 && l == 0)
			return 2.575;
		
		return zeta(new ElectronConfiguration(electrons),n,l,electrons);
	}
		
    /**
     * Returns (electrons - shielding) / n*, treating the electron count as the nuclear charge,
     * with n* following the same table as nstar.
     */
    public static final double zeta(ElectronConfiguration ec, int n, int l, int electrons)
    {
        if(n == 1 && electrons == 1)
            return 1.30;

        if(n == 2 && electrons ==8 && l == 0)
            return 2.575;
        
    	double shielding = 0.0;
        Vector subshells = ec.getSubshells();
        Subshell s;
        
        int to = subshells.size();
        // Subshells with a larger n than the target match no branch and add no shielding.
        for (int i = 0; i < to; i++)
        {
            s = (Subshell) subshells.elementAt(i);
            
            // Within the target subshell each other electron shields 0.30 for n=1 and 0.35
            // otherwise; the minus one leaves out the electron being screened.
            if (s.n() == n && s.l() == l)
            {
                if (n == 1)
                    shielding += 0.30*(s.getOcc()-1.0f);
                else
                    shielding += 0.35*(s.getOcc()-1.0f);
            }
            else
                if (s.n() == n)
                {
                    // In the same shell, s and p subshells shield an s or p electron by 0.35 each;
                    // for d or f targets only lower-l subshells shield, at 1.0 each, and higher-l
                    // subshells of that shell add nothing.
                    if (s.l() < 2 && l < 2)
                        shielding += 0.35*s.getOcc();
                    else
                        if (s.l() < l)
                            shielding += s.getOcc();
                }
                else
                    if (s.n() == n-1)
                    {
                        // From shell n-1, each electron shields 0.85 when n=2, when n=3 and the
                        // target is s or p, or when n is 4 or 5, the target is s or p, and the
                        // subshell has l = 2 or 3 respectively; all other cases use 1.0.
                        if (n == 2)
                            shielding += 0.85*s.getOcc();
                        else
                            if ((n == 3) && (l < 2))
                                shielding += 0.85*s.getOcc();
                            else
                                if ((n == 4) && (l < 2) && (s.l() == 2))
                                    shielding += 0.85*s.getOcc();
                                else
                                    if ((n == 5) && (l < 2) && (s.l() == 3))
                                        shielding += 0.85*s.getOcc();
                                    else
                                        shielding += s.getOcc();
                    }
                    else
                        if (s.n() < n-1)
                            shielding += s.getOcc();
        }
        	
        // n up to 3 and above 6 keep n itself; 4, 5 and 6 become 3.7, 4.0 and 4.2.
        double nz = (double) n;
        if (n > 3)
            if (n == 4)
                nz = 3.7;
            else
                if (n == 5)
                    nz = 4.0;
                else
                    if (n == 6)
                        nz = 4.2;

        // Example with subshells 1s2 2s2 2p2, electrons 6, target 2p: 0.35*1 + 0.35*2 + 0.85*2 =
        // 2.75, so zeta = (6 - 2.75)/2 = 1.625.
        return (electrons-shielding)/nz;
        
    }
    
    public static final double nstar(int n)
    {
        double nStar = n;
        
        if (n > 3)
            if (n == 4)
                nStar = 3.7;
            else
                if (n == 5)
                    nStar = 4.0;
                else
                    if (n == 6)
                        nStar = 4.2;
        
        return nStar;
    }

	/**
	 * Sums L_n^alpha(x) = sum over i of (n+alpha)!/((n-i)!(alpha+i)! i!) (-x)^i, with paty holding
	 * (-x)^i. Example n=1, alpha=1, x=2: out starts at 2, adds 2!/(0! 2! 1!)*(-2) = -2, and
	 * returns 0 = 2 - x.
	 */
	public static final double laguerre_assoc(int n, int alpha, double x) 
	{
		double Sum = 0.0;
		double paty = 1.0;
		
		if (n == 0) return 1.0;

		double out = factrl(n+alpha) / factrl(n) / factrl(alpha);

		if (Math.abs(x) <= ZERO) return out;

		for(int i=1;i<=n;i++) {
			paty *= (-x);
			out += factrl(n+alpha)/factrl(n-i)/factrl(alpha+i)/factrl(i)*paty;
		}
		return out;
	}
    
	/**
	 * Builds P_l^m(x) as 2^-l times the sum over i from 0 to k = (l-m)/2 of (-1)^i
	 * (2l-2i)!/(i!(l-i)!(l-m-2i)!) x^(l-m-2i), then multiplies by (1-x^2)^(m/2); out starts as the
	 * i=k term and the loop adds i = 0 to k-1.
	 */
	public static final double legendre_assoc(int l, int m, double x) 
	{
        double pat = 1.0;

		int k = (l-m)/2;

		for(int i=1;i<=l;i++)
			pat *= 2;

		double out = factrl(2*l-2*k) / factrl(k) / factrl(l-k) / factrl(l-m-2*k) / pat;
	
		if (k % 2 == 1)
            out *= -1;

		// Near x = 0 only the term with exponent l-m-2k = 0 survives, so an odd l-m gives 0.
		if (Math.abs(x) <= ZERO) 
		{	if (l - m - 2*k == 0) 
                return out; 
            else 
                return 0;
		}

		double xpow = 1.0;
	
		for(int i=1;i<=l-m;i++) 
			xpow *= x;

		if (l - m - 2*k == 1) 
            out *= x;

		// Each loop pass first divides by -x^2, so this extra factor makes pass 0 use +x^(l-m) and
		// later passes alternate sign. Example l=2, m=0, x=0.5: out = -0.5 from i=k=1, pass 0 adds
		// 1.5*0.25, giving -0.125.
		xpow *= (-sqr(x));

		for(int i=0;i<k;i++)
		{
			xpow /= -sqr(x);
			out += factrl(2*l-2*i)/pat/factrl(i)/factrl(l-i)/factrl(l-2*i-m)*xpow;
		}
		
		// The tiny offset keeps the log argument above zero at x = 1 or -1, so m = 0 yields a
		// factor of 1 instead of NaN.
		pat = Math.log(1.0000000000001 - sqr(x));
	
		out *= Math.exp(m*pat/2.0);
	
		return out;
	}	
	
	/**
	 * The six series coefficients gammaln adds as gammaCof[j]/(x+j+1).
	 */
	static private final double gammaCof[] = {76.18009172947146,	    
                                              -86.50532032941678,	    
                                              24.01409824083091,	    
                                              -1.231739572450155,	    
                                              .1208650973866179E-2,	    
                                              -.5395239384953E-5}; 
											 
	/**
	 * Returns ln Gamma(xx) for positive xx through a six-term rational series; y is
	 * pre-incremented, so the first term divides by x+1.
	 */
	public static final double gammaln(double xx)
	{
	    double x;
        double y;
        double tmp;
        double ser;

		x = xx;
	    y = x;
	    tmp = x + 5.5;
	    tmp -= (x + 0.5)*Math.log(tmp);
	    ser = 1.000000000190015;
  	    for(int j=0;j<=5;j++) 
  	    	ser += gammaCof[j]/(++y);
	    return -tmp +Math.log(2.5066282746310007*ser/x);
	}
	
	/**
	 * Diagonalizes symmetric a by cyclic Jacobi rotations for up to 50 sweeps, with n =
	 * a.length-1. Only entries above the diagonal are read and overwritten, and these end up zero;
	 * d receives the eigenvalues and column j of v the eigenvector for d[j].
	 */
	public static final void jacobi(double a[][], double d[], double v[][])
	{
		int j,iq,ip,i;
		int nrot;
		double tresh,theta,tau,t,sm,s,h,c;
		double b[], z[];
		double lfabs;
		
		lfabs = 100;
		int n = a.length - 1;
		b = new double[1+n];
		z = new double[1+n];
		
		for(ip = 1; ip <= n;ip++) 
		{
			for(iq = 1;iq <= n; iq++)
				v[ip][iq] = 0;
			v[ip][ip] = 1;
		}
		
		for(ip = 1; ip <= n; ip++) 
		{
			b[ip] = d[ip] = a[ip][ip];
			z[ip] = 0;
		}
		
		nrot = 0;
		
		for(i = 1;i <= 50; i++)
		{
			sm = 0.0;
		
			for(ip = 1; ip <= (n-1); ip++) 
			{
				for(iq = ip+1; iq <= n; iq++)
					sm += Math.abs(a[ip][iq]);
			}

			// The sweep ends only when every off-diagonal entry is exactly zero.
			if (sm == 0.0) 
				return; //jacobi	 

			// During the first three sweeps only entries above 0.2*sm/n^2 are rotated; later any
			// nonzero entry is rotated.
			if (i < 4)
				tresh = 0.2*sm/(n*n);
			else
				tresh = 0.0;
			for(ip = 1; ip <= (n-1);ip++) 
			{
				for(iq = ip+1; iq <= n; iq++)
				{	
					h = lfabs * Math.abs(a[ip][iq]);
					
					// After four sweeps, an entry whose hundredfold magnitude is lost when added
					// to both diagonal entries is zeroed without rotating.
					if (i > 4 && (Math.abs(d[ip]) + h) == Math.abs(d[ip]) && (Math.abs(d[iq]) + h) == Math.abs(d[iq]))
						a[ip][iq] = 0.0;
					else
						if (Math.abs(a[ip][iq]) > tresh)
					{
						h = d[iq] - d[ip];
						
						// When |h| swamps the entry, theta^2 could overflow, so t is taken as a/h
						// directly; otherwise t is the smaller root of t^2 + 2 theta t - 1 = 0.
						if ((Math.abs(h)+lfabs*Math.abs(a[ip][iq])) == Math.abs(h))
							t = (a[ip][iq])/h;
						else
						{
							theta = 0.5 * h/(a[ip][iq]);
							t = 1.0/(Math.abs(theta) + Math.sqrt(1+theta*theta));
							
							if (theta < 0) t = -t;
						}
						
						// c and s are the rotation cosine and sine, and tau = s/(1+c) lets
						// jacobi_rotate form c*g - s*h without extra rounding; h becomes the shift
						// applied to d.
						c = 1.0/Math.sqrt(1+t*t);
						s = t*c;
						tau = s/(1.0 +c);
						h = t*a[ip][iq];
						z[ip] -= h;
						z[iq] += h;
						d[ip] -= h;
						d[iq] += h;
						a[ip][iq] = 0.0;
						
						// The three ranges split j around ip and iq so every index pair passed
						// stays above the diagonal.
						for(j = 1;j <= ip-1;j++)
							jacobi_rotate(a,j,ip,j,iq,lfabs,h,s,tau);
							
						for(j = ip+1;j <= iq-1; j++) 
							jacobi_rotate(a,ip,j,j,iq,lfabs,h,s,tau);
							
						for(j = iq+1;j <= n; j++) 
							jacobi_rotate(a,ip,j,iq,j,lfabs,h,s,tau);
							
						for(j = 1;j <= n;j++)
							jacobi_rotate(v,j,ip,j,iq,lfabs,h,s,tau);
							
						nrot++;
					}
				}
			}
		}
			
		// After the sweeps run out, d is rebuilt as the starting diagonal plus the accumulated
		// shifts in z.
		for(ip = 1; ip <= n;ip++)
		{
			b[ip] += z[ip];
			d[ip] = b[ip];
			z[ip] = 0;
		}
		
        System.err.println("Too many iterations in routine JACOBI");

		return;
	} //jacobi()
	
	/**
	 * Replaces a[i][j] and a[k][l] with c*g - s*h and s*g + c*h, since s*tau = 1 - c; the h
	 * parameter is only a local and the caller's value is unchanged.
	 */
	private static final void jacobi_rotate(double a[][], int i, int j, int k, int l, double lfabs, double h, double s, double tau)
    {
    	double g = a[i][j];
    	h = a[k][l];
    	a[i][j] = g - s*(h+g*tau);
    	a[k][l] = h + s*(g-h*tau);

		return;    	
	} //jacobi_rotate()
	
	public static final void eigsrt(double d[],double v[][], boolean descending)
	{
        if (descending == true)
            eigsrt(d,v);
        else
            eigsrtAscending(d,v);
    }
	
	/**
	 * Selection sort of d[1..n] into descending order that swaps the matching columns of v so the
	 * pairs stay aligned; with >=, the last of equal values is picked. Example d = {1,3,2} becomes
	 * {3,1,2}, then {3,2,1}.
	 */
	public static final void eigsrt(double d[],double v[][])
	{
		int n = d.length - 1;

		int k,j,i;
		double p;
		
		for(i = 1; i<n ; i++)
		{
			p=d[k=i];
			
			for(j=i+1; j<=n;j++)
				if (d[j] >= p) p=d[k=j];
			
			if (k != i)
			{
				d[k] = d[i];
				d[i] = p;
				
				for(j=1; j<=n; j++)
				{
					p = v[j][i];
					v[j][i] = v[j][k];
					v[j][k] = p;
				}
			}
		}
        
        return;
    } //eigsrt()
    
	public static final void eigsrtAscending(double d[],double v[][])
	{
		int n = d.length - 1;

		int k,j,i;
		double p;
		
		for(i = 1; i<n ; i++)
		{
			p=d[k=i];
			
			for(j=i+1; j<=n;j++)
				if (d[j] <= p) p=d[k=j];
			
			if (k != i)
			{
				d[k] = d[i];
				d[i] = p;
				
				for(j=1; j<=n; j++)
				{
					p = v[j][i];
					v[j][i] = v[j][k];
					v[j][k] = p;
				}
			}
		}
        
        return;
    } //eigsrtAscending()

	/**
	 * Writes lower-triangular l with a = l l^T, reading only a's lower triangle; l is zeroed first
	 * so its upper part stays 0. Example a = {{4,2},{2,3}} gives l11 = 2, l21 = 1, l22 = sqrt(2).
	 */
	public static void cholesky(double a[][],double l[][], int n) throws NotImplementedException
	{
		int i,j,k;
		double sum;

		for(i=1;i<=n;i++)
			for(j=1;j<=n;j++)
				l[i][j] = 0.0;

		for(i=1;i<=n;i++)
			for(j=1;j<=i;j++)
			{
				sum = a[i][j];
				
				for(k=1;k<=j-1;k++)
					sum -= l[i][k]*l[j][k];
				
				if (i == j)
				{
					// A non-positive pivot stops the factorization with a NotImplementedException
					// that names the pivot sum and row.
					if (sum <= 0.0) /* error */
						throw new NotImplementedException("matrix not pd, sum = "+sum+" i = "+i+"\n");
					
					l[i][j] = Math.sqrt(sum);
				}
				else
					l[i][j] = sum/l[j][j];
			}
	}

	/**
	 * Computes c = L^-1 f L^-T by forward substitution: the first pass solves y L^T = f and the
	 * second solves L c = y, so c's rows and y's columns must be filled in increasing i.
	 */
	public static void similarity(double f[][] /*input*/, double l[][] /*cholesky of s*/, double c[][] /*output*/, int n)
	{
		int i,j,k;
		double sum;
		double y[][] = new double[1+n][1+n];
	
		for (i=1;i<=n;i++)
			for (j=1;j<=n;j++)
			{
				sum = 0;
				
				for (k=1;k<=i-1;k++)
					sum += y[j][k]*l[i][k];
				
				y[j][i] = (f[j][i]-sum)/l[i][i];
			}
	
		for (i=1;i<=n;i++)
			for (j=1;j<=n;j++)
			{
				sum = 0;
				
				for (k=1;k<=i-1;k++)
					sum += l[i][k]*c[k][j];
				
				c[i][j] = (y[i][j]-sum)/l[i][i];
			}
	}

	/**
	 * Scales each of the A columns of c by the square root of its squared entries plus twice the
	 * cross terms weighted by s between rows 1..(layer+1)^2 and the remaining rows; the incoming
	 * temp is overwritten as the inner index.
	 */
	public static void normalize(double c[][], double s[][], int layer, int temp, int A, double x, int ii, int jj)
	{
		double norm=0;
		int i,j,to, w;

        // Example layer = 1: to = 4 and w = 5, so rows 1-4 pair with rows 5..A.
        to = sqr(layer+1); w = to + 1;		
		
		for(j=1;j<=A;j++)
		{
		    norm = 0;

			for (i=1;i<=A;i++)
				norm += c[i][j]*c[i][j];
					
			for (i=1;i<=to;i++)
				for (temp=w;temp<=A;temp++)
					norm += 2.*c[i][j]*c[temp][j]*s[i][temp];
			
			norm = Math.sqrt(norm);				
			
			for (i=1;i<=A;i++)
				c[i][j] = c[i][j] / norm;			
		}
	}
	
	/**
	 * Every factorial here comes back as a double, so factorial quotients are formed in floating
	 * point.
	 */
	public static final double factrl(int n)
	{
		return Factorial.factrl(n);
	}
	
	
    // utility functions
    
    public static final int sqr(int a) {return(a*a);}
    public static final long sqr(long a) {return(a*a);}
    public static final float sqr(float a) {return(a*a);}
    public static final double sqr(double a) {return(a*a);}    
    public static final double cube(double a) {return(a*a*a);}

    /**
     * This function compares two double values and returns true if the values are equal
     * up to the specified significant digits.
     *
     * @param   value1 value 1
     * @param   value2 value 2
     * @param   digits number of significant digits
     * @return  true, if value 1 = value 2 up to the specified digits
     */
    public static boolean equals(double value1,
                                 double value2,
                                 int digits)
    {
        // new BigDecimal(double) holds the exact binary value, which both sides are then rounded
        // from. Example equals(123.456, 123.4, 4) compares 123.5 with 123.4 and is false, while
        // digits 3 gives 123 and 123, which is true.
        BigDecimal v1 = new BigDecimal(value1);
        BigDecimal v2 = new BigDecimal(value2);

        v1 = setSignificantDigits(v1, digits);
        v2 = setSignificantDigits(v2, digits);

        return v1.compareTo(v2) == 0;
    }

    /**
     * This function returns a BigDecimal rounded (half up) to the requested number
     * of significant digits.
     *
     * @param   value number for which the precision is to be set
     * @param   digits number of digits to be set, must be positive
     * @return  BigDecimal
     */
    public static final BigDecimal setSignificantDigits(BigDecimal value, int digits)
    {
        if (digits <= 0)
            throw new IllegalArgumentException("n = " + digits);

        int scale = value.scale();

        // Trace for 123.45 with digits 3: scale 2 makes 12345, its five digits give 0.12345,
        // setScale gives 0.123, and moving 5-2 places right returns 123.
        value = value.movePointRight(scale);

        String strValue = value.toString();
        int decimalPoint = strValue.length();
        if (strValue.charAt(decimalPoint-1) == '.')
            decimalPoint--;
        // A leading minus sign is not a digit, so it is left out of the count.
        if (strValue.charAt(0) == '-')
            decimalPoint--;
        value = value.movePointLeft(decimalPoint);

        value = value.setScale(digits, BigDecimal.ROUND_HALF_UP);
        return value.movePointRight(decimalPoint - scale);
    }

    /**
     * Rounds (half up) to the given scale, where a number >= 0 gives the digits
     * after the decimal point and a negative number rounds to digits before
     * the decimal point.
     * (e.g., setPrecision(36789.2345, 0) --> 36789;
     *        setPrecision(36789.2345, -3) --> 37000)
     *
     * @param	b the value to round
     * @param	scale the scale
     * @return	BigDecimal b scaled to the scale
     */
    public static final BigDecimal setPrecision(BigDecimal b, int scale)
    {
        if (scale >= 0)
            return b.setScale(scale, BigDecimal.ROUND_HALF_UP);
        else
        {
            scale = -scale;
            // Example 36789.2345 with scale -3: moving left gives 36.7892345, which rounds to 37,
            // and moving back right gives 37000.
            return b.movePointLeft(scale).setScale(0, BigDecimal.ROUND_HALF_UP).movePointRight(scale);
        }
    }

	public static void main(String args[])
	{
		
	}
}
