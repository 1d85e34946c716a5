/*
 * Computes the overlap integral of two orbitals centred at two points, each given by integers n,
 * l, m and an exponent zeta. The entry points all end in the double-zeta overlap. That method
 * finds the angles of the inter-centre vector and rotates each orbital's angular part onto that
 * axis with dmatrix. It then sums sub_overlap results over the shared projection mu. sub_overlap
 * uses hand-written closed forms for n up to 3 and l up to 1, and general_overlap otherwise; both
 * are built from a_int and b_int, evaluated at p and p*q. Every method is static and no state is
 * kept between calls.
 */
package qsad.math;

public class Overlap
{
	/**
	 * Derives each exponent from the orbital's energy as the square root of a fixed factor times
	 * the absolute energy, so the energy's sign has no effect, then defers to the double-zeta
	 * overlap.
	 */
	public static double overlap_twoLevel(AtomicOrbital orb1, Point3D pt1,
					       AtomicOrbital orb2, Point3D pt2)
	{	
		// orbital exponents from the orbital energies
		double zeta1 = Math.sqrt(0.07358351729212656d * 
					Math.abs(orb1.energy()));
		double zeta2 = Math.sqrt(0.07358351729212656d * 
					Math.abs(orb2.energy()));
		
		// m is negated here, so the sign of each orbital's m is flipped before it picks hz and the
		// complex coefficient branch below.
		return overlap(orb1.getN(), orb1.getL(), -orb1.getM(), zeta1, pt1,
			       orb2.getN(), orb2.getL(), -orb2.getM(), zeta2, pt2); 
	}
	/**
	 * Variant for callers holding an integer zindex instead of a zeta; QSADMath.zeta turns it into
	 * an exponent for the given n and l, and the double-zeta overlap does the rest.
	 */
	public static double overlap(int n1, int l1, int m1, int zindex1, Point3D pt1,
				     int n2, int l2, int m2, int zindex2, Point3D pt2)
	{
		return overlap(n1, l1, m1, QSADMath.zeta(n1, l1, zindex1), pt1,
			       n2, l2, m2, QSADMath.zeta(n2, l2, zindex2), pt2);
	}
	/**
	 * Returns the overlap of two orbitals centred at pt1 and pt2. The angular parts are rotated so
	 * the inter-centre vector becomes the common axis. The per-mu overlaps along that axis are
	 * weighted by rotation elements, and the m-dependent complex factors are applied last.
	 */
	public static double overlap(int n1, int l1, int m1, double zeta1, Point3D pt1,
				     int n2, int l2, int m2, double zeta2, Point3D pt2)
	{
		double dist = Point3D.distance(pt1, pt2);
		// phi is the azimuth of the vector from pt1 to pt2 and theta its polar angle from the z
		// axis; together with a zero third angle they fix the rotation used by dmatrix.
		double phi = Math.atan2(pt2.y - pt1.y, pt2.x - pt1.x);
		double theta = Math.acos((pt2.z - pt1.z)/dist);
		double gamma = 0.0;
		// scale dist in bohrs
		dist = dist/QSADMath.BohrToAngstrom;
		// Example: zeta1 = 1.5, zeta2 = 0.5 and a distance of 2 bohr give p = 2, q = 0.5 and p*q =
		// 1. Since p(1+q) = dist*zeta1 and p(1-q) = dist*zeta2 (here 3 and 1), the prefactors in
		// sub_overlap that use those products each carry one orbital's exponent.
		double p = 0.5*dist*(zeta1 + zeta2), q;
		q = (zeta1 - zeta2)/(zeta1 + zeta2);
		
		Complex ii = new Complex(0.0, 0.0), jj = new Complex(0.0, 0.0), od, sum = new Complex(0.0, 0.0);
		
		double hz1 = 1.0, hz2 = 1.0;
		int mudx;
		
		// hz1 and hz2 hold the sign of m as -1, 0 or 1 and weight the cross terms in the mu loop.
		if(m1 == 0.0) hz1 = 0.0;
		else if(m1 > 0) hz1 = 1.0;
		else if(m1 < 0) hz1 = -1.0;

		if(m2 == 0.0) hz2 = 0.0;
		else if(m2 > 0) hz2 = 1.0;
		else if(m2 < 0) hz2 = -1.0;

		// ii is chosen by sign and parity of m1: 1 for m1 = 0, 1/√2 or i/√2 for positive even or
		// odd, -i/√2 or -1/√2 for negative even or odd. Example: m1 = 3 gives i/√2, m1 = -2 gives
		// -i/√2. Java's remainder keeps the sign, so -3%2 is -1 and negative odd m1 takes the odd
		// branch.
		if(m1 == 0)
		{
			ii.re = 1.0;
			ii.im = 0.0;
		}
		else if(hz1 > 0.0)
		{
			if(m1%2 == 0)
			{
				ii.re = 1.0/Math.sqrt(2.0d);
				ii.im = 0.0;
			}
			else
			{
				ii.re = 0.0;
				ii.im = 1.0/Math.sqrt(2.0d);
			}
		}
		else
		{
			if(m1%2 == 0)
			{
				ii.re = 0.0;
				ii.im = -1.0/Math.sqrt(2.0d);
			}
			else
			{
				ii.re = -1.0/Math.sqrt(2.0d);;
				ii.im = 0.0;
			}
		}

		// Same choice for orbital 2, read from m2 before it is made non-negative below.
		if(m2 == 0)
		{
			jj.re = 1.0;
			jj.im = 0.0;
		}
		else if(hz2 > 0.0)
		{
			if(m2%2 == 0)
			{
				jj.re = 1.0/Math.sqrt(2.0d);
				jj.im = 0.0;
			}
			else
			{
				jj.re = 0.0;
				jj.im = 1.0/Math.sqrt(2.0d);
			}
		}
		else
		{
			if(m2%2 == 0)
			{
				jj.re = 0.0;
				jj.im = -1.0/Math.sqrt(2.0d);
			}
			else
			{
				jj.re = -1.0/Math.sqrt(2.0d);
				jj.im = 0.0;
			}
		}
		
		Complex od1, od2, od3;

		// mu runs from -min(l1, l2) to min(l1, l2), the projections both l values admit.
		if(l1 > l2)
		{
			mudx = l2;
		}
		else
		{
			mudx = l1;
		}
		// From here m1 and m2 are magnitudes; their signs survive only in hz1, hz2, ii and jj, and
		// the loop uses both the +m and -m rows of the rotation.
		if(m1 < 0) m1 = -m1;
		if(m2 < 0) m2 = -m2;
		for(int mu = -mudx; mu <= mudx; mu++)
		{
			// od sums four products D(l1, ±m1, mu)·conj(D(l2, ±m2, mu)), the later three weighted
			// by the matching hz signs. With m1 = m2 = 0 both hz are 0, so only this first product
			// remains.
			od = Complex.mul(dmatrix(phi, theta, gamma, l1, m1, mu),
					 Complex.conjg(dmatrix(phi, theta, gamma, l2, m2, mu)));
	

			od1 = Complex.mul(hz2, Complex.mul(dmatrix(phi, theta, gamma, l1, m1, mu),
					 Complex.conjg(dmatrix(phi, theta, gamma, l2, -m2, mu))));
			od2 = Complex.mul(hz1, Complex.mul(dmatrix(phi, theta, gamma, l1, -m1, mu),
					 Complex.conjg(dmatrix(phi, theta, gamma, l2, m2, mu))));
			od3 = Complex.mul(hz1*hz2, Complex.mul(dmatrix(phi, theta, gamma, l1, -m1, mu),
					 Complex.conjg(dmatrix(phi, theta, gamma, l2, -m2, mu))));
			od = Complex.add(od, od1);
			od = Complex.add(od, od2);
			od = Complex.add(od, od3);
			// Both mu arguments are the same, so sub_overlap's mu1 != mu2 exit never fires from
			// here. The last argument is p*q, which sub_overlap uses as the argument of every
			// b_int call.
			sum = Complex.add(sum, Complex.mul(sub_overlap(n1, l1, mu, n2, l2, mu, p, q, p*q), od));
		}
		// correct for sign of spherical harmonics and return number
		od = Complex.mul(Complex.conjg(ii), jj);
		od = Complex.mul(od, sum);
		// check for large imaginary values
		if(od.im > 1.e-10) System.err.print(" large imaginary piece in overlap");
		// Only the real part leaves this method; the imaginary part is otherwise discarded.
		return od.re;
	}

	/**
	 * Returns the overlap along the inter-centre axis for one projection mu. For small n and l it
	 * picks a closed form by nested switches on n1, l1, n2, l2 and mu1. Each form is a prefactor
	 * c1 times a signed combination of a_int(k, p)·b_int(j, cos_theta). Combinations without a
	 * formula print to standard error and give 0.
	 */
	public static double sub_overlap(int n1, int l1, int mu1, 
					 int n2, int l2, int mu2, 
					 double p, double q, double cos_theta)
	{
		double ov = 0.0d;

		// only overlap values for mu1 = mu2 are non-zero
		if(mu1 != mu2) return ov;
		
		// Below this point l1 and l2 are at most 1 and n1 and n2 at most 3.
		if(l1 > 1 || l2 > 1 || n1 > 3 || n2 > 3)
		{
			// the general formula only uses the magnitude of mu
			if(mu1 < 0) mu1 = -mu1;

			// otherwise go through the general overlap formula
			ov = general_overlap(n1, l1, mu1, n2, l2, mu1, p, q, cos_theta);

			return ov;
			
		}
		
		double c1;

		// Dispatch is by n1 first; formulas for an l1 = 0 first orbital depend only on n2 and l2,
		// while the l1 = 1 formulas further down also switch on mu1.
		switch(n1)
		{
		case 1:
			switch(n2)
			{
			case 1:
				// For two n = 1 orbitals the prefactor p^3(1-q^2)^(3/2)/4 equals
				// (p(1+q))^(3/2)(p(1-q))^(3/2)/4 for |q| < 1.
				c1 = Math.pow(p, 3.0d)*Math.pow(1.0d - q*q, 1.5d)/4.0d;
				return c1*(a_int(2, p)*b_int(0, cos_theta) - a_int(0, p)*b_int(2, cos_theta));
			case 2:
				switch(l2)
				{
				case 0:
					// With different n the prefactor splits into p(1+q) raised to n1 + 1/2 and
					// p(1-q) raised to n2 + 1/2, here 3/2 and 5/2.
					c1 = Math.pow(p*(1.0d + q), 1.5d)*Math.pow(p*(1.0d - q), 2.5d)/8.0d/Math.sqrt(3.0d);
					return c1*(a_int(3, p)*b_int(0, cos_theta) - a_int(2, p)*b_int(1, cos_theta)
						 -   a_int(1, p)*b_int(2, cos_theta) + a_int(0, p)*b_int(3, cos_theta));
				case 1:
					c1 = Math.pow(p*(1.0d + q), 1.5d)*Math.pow(p*(1.0d - q), 2.5d)/8.0d;
					return -c1*(a_int(2, p)*b_int(0, cos_theta) - a_int(3, p)*b_int(1, cos_theta)
						  -   a_int(0, p)*b_int(2, cos_theta) + a_int(1, p)*b_int(3, cos_theta));
				}
				// other l2 values fall through
			case 3:
				switch(l2)
				{
				case 0:
					c1 = Math.pow(p*(1.0d + q), 1.5d)*Math.pow(p*(1.0d - q), 3.5d)/Math.sqrt(10.0d)/24.0d;
					return c1*(a_int(4, p)*b_int(0, cos_theta) - 2.0d*a_int(3, p)*b_int(1, cos_theta)
						 +   2.0d*a_int(1, p)*b_int(3, cos_theta) - a_int(0, p)*b_int(4, cos_theta));
				case 1:
					c1 = Math.pow(p*(1.0d + q), 1.5d)*Math.pow(p*(1.0d - q), 3.5d)*Math.sqrt(0.3d)/24.0d;
					return -c1*(b_int(0, cos_theta)*a_int(3, p)
						  -   b_int(1, cos_theta)*(a_int(2, p) + a_int(4, p))
						  +   b_int(2, cos_theta)*(a_int(3, p) - a_int(1, p))
						  +   b_int(3, cos_theta)*(a_int(0, p) + a_int(2, p))
						  -   b_int(4, cos_theta)*a_int(1, p));
				}
				// other l2 values fall through
			default:
				System.err.println(" n2 > 3 in case 1 with n1 = " + n1);
			} // end of n2 switch
			// falls through to the n1 = 2 formulas
		case 2:
			// For n1 = 2 the l1 = 0 formulas return directly, and l1 = 1 breaks out to the n2
			// switch below.
			switch(l1)
			{
			case 0:
				switch(n2)
				{
				case 1:
					c1 = Math.pow(p*(1.0d + q), 2.5d)*Math.pow(p*(1.0d - q), 1.5d)/8.0d/Math.sqrt(3.0d);
					return c1*(a_int(3, p)*b_int(0, cos_theta) + a_int(2, p)*b_int(1, cos_theta)
						 -   a_int(1, p)*b_int(2, cos_theta) - a_int(0, p)*b_int(3, cos_theta));
				case 2:
					switch(l2)
					{
					case 0:
						c1 = Math.pow(p, 5.0d)*Math.pow(1.0d - q*q, 2.5d)/48.0d;
						return c1*(a_int(4, p)*b_int(0, cos_theta) - 2.0d*a_int(2, p)*b_int(2, cos_theta)
							 +   a_int(0, p)*b_int(4, cos_theta));
					case 1:
						c1 = -Math.sqrt(3.0d)*Math.pow(p, 5.0d)*Math.pow(1.0d - q*q, 2.5d)/48.0d;
						return c1*(-a_int(0, p)*b_int(3, cos_theta) 
							 +    a_int(1, p)*(b_int(4, cos_theta) - b_int(2, cos_theta))
							 +    a_int(2, p)*(b_int(1, cos_theta) + b_int(3, cos_theta))
							 +    a_int(3, p)*(b_int(0, cos_theta) - b_int(2, cos_theta))
							 -    a_int(4, p)*b_int(1, cos_theta));
					}
					// other l2 values fall through
				case 3:
					switch(l2)
					{
					case 0:
						c1 = Math.pow(p*(1.0d + q), 2.5d)*Math.pow(p*(1.0d - q), 3.5d)/48.0d/Math.sqrt(30.0d);
						return c1*(a_int(5, p)*b_int(0, cos_theta) - 2.0d*a_int(3, p)*b_int(2, cos_theta)
							 +   a_int(1, p)*b_int(4, cos_theta) - a_int(4, p)*b_int(1, cos_theta)
							 +   2.0d*a_int(2, p)*b_int(3, cos_theta) - a_int(0, p)*b_int(5, cos_theta));
					case 1:
						c1 = Math.pow(p*(1.0d + q), 2.5d)*Math.pow(p*(1.0d - q), 3.5d)/48.0d/Math.sqrt(10.0d);
						return -c1*(b_int(0, cos_theta)*a_int(4, p) - b_int(1, cos_theta)*a_int(5, p)
							  -   2.0d*b_int(2, cos_theta)*a_int(2, p) + 2.0d*b_int(3, cos_theta)*a_int(3, p)
							  +   b_int(4, cos_theta)*a_int(0, p) - b_int(5, cos_theta)*a_int(1, p));
					}
					break;
				}
				// remaining cases continue with the l1 = 1 formulas
				break;
			case 1:
				break;
			default:
				System.err.print(" l1 = " + l1 + " > 1\n");
				return 0.0;
			} // end of l1 switch

			// Formulas for n1 = 2, l1 = 1; wherever l2 = 1, mu = 0 and mu = ±1 have separate
			// formulas, and the case -1 and case 1 labels share one because the result is the same
			// for both signs of mu.
			switch(n2)
			{
			case 1:
				c1 = Math.pow(p*(1.0d + q), 2.5d)*Math.pow(p*(1.0d - q), 1.5d)/8.0d;
				return c1*(a_int(2, p)*b_int(0, cos_theta) + a_int(3, p)*b_int(1, cos_theta)
					 -   a_int(0, p)*b_int(2, cos_theta) - a_int(1, p)*b_int(3, cos_theta));
			case 2:
				switch(l2)
				{
				case 0:
					switch(mu1)
					{
					case 0:
						c1 = Math.sqrt(3.0d)*Math.pow(p, 5.0d)*Math.pow(1.0d - q*q, 2.5d)/48.0d;
						return c1*(a_int(0, p)*b_int(3, cos_theta)
							 +   a_int(1, p)*(b_int(4, cos_theta) - b_int(2, cos_theta))
							 -   a_int(2, p)*(b_int(1, cos_theta) + b_int(3, cos_theta))
							 +   a_int(3, p)*(b_int(0, cos_theta) - b_int(2, cos_theta))
							 +   a_int(4, p)*b_int(1, cos_theta));
					}
					break;
				case 1:
					switch(mu1)
					{
					case 1:
					case -1:
						c1 = Math.pow(p, 5.0d)*Math.pow(1.0d - q*q, 2.5d)/32.0d;
						return c1*(a_int(4, p)*(b_int(0, cos_theta) - b_int(2, cos_theta))
							 +   a_int(2, p)*(b_int(4, cos_theta) - b_int(0, cos_theta))
							 +   a_int(0, p)*(b_int(2, cos_theta) - b_int(4, cos_theta)));
					case 0:
						c1 = Math.pow(p, 5.0d)*Math.pow(1.0d - q*q, 2.5d)/16.0d;
						return -c1*(a_int(2, p)*b_int(0, cos_theta) - a_int(4, p)*b_int(2, cos_theta)
							  -   a_int(0, p)*b_int(2, cos_theta) + a_int(2, p)*b_int(4, cos_theta));
					}
					break;
				default:
					System.err.println(" n2 = " + n2 + ", l2 = " + l2 + ", l2 > 1");
					return 0.0;
				} //end of l2 switch
				// unmatched mu falls through
			case 3:
				switch(l2)
				{
				case 0:
					switch(mu1)
					{
					case 0:
						c1 = Math.pow(p*(1.0d + q), 2.5d)*Math.pow(p*(1.0d - q), 3.5d)/48.0d/Math.sqrt(10.0d);
						return c1*(a_int(4, p)*(b_int(0, cos_theta) - 2.0d*b_int(2, cos_theta))
							 +   a_int(1, p)*(2.0d*b_int(3, cos_theta) - b_int(5, cos_theta))
							 +   b_int(1, cos_theta)*(a_int(5, p) - 2.0d*a_int(3, p))
							 +   b_int(4, cos_theta)*(2.0d*a_int(2, p) - a_int(0, p)));
					}
					break;
				case 1:
					switch(mu1)
					{
					case 0:
						c1 = Math.pow(p*(1.0d + q), 2.5d)*Math.pow(p*(1.0d - q), 3.5d)/16.0d/Math.sqrt(30.0d);
						return -c1*(b_int(0, cos_theta)*a_int(3, p) - b_int(1, cos_theta)*a_int(2, p) 
							  -   b_int(2, cos_theta)*(a_int(1, p) + a_int(5, p))
							  +   b_int(3, cos_theta)*(a_int(0, p) + a_int(4, p))
							  +   b_int(4, cos_theta)*a_int(3, p) - b_int(5, cos_theta)*a_int(2, p));
					case -1:
					case 1:
						c1 = Math.pow(p*(1.0d + q), 2.5d)*Math.pow(p*(1.0d - q), 3.5d)/32.0d/Math.sqrt(30.0d);
						return c1*(b_int(0, cos_theta)*(a_int(5, p) - a_int(3, p)) + b_int(1, cos_theta)*(a_int(2, p) - a_int(4, p))
							 +   b_int(2, cos_theta)*(a_int(1, p) - a_int(5, p))
							 +   b_int(3, cos_theta)*(a_int(4, p) - a_int(0, p))
							 +   b_int(4, cos_theta)*(a_int(3, p) - a_int(1, p))
							 +   b_int(5, cos_theta)*(a_int(0, p) - a_int(2, p)));
					}
					break;
				default:
					System.err.println(" n2 = " + n2 + ", l2 = " + l2 + ", l2 > 1");
					return 0.0;
				}
				break;
			}
			// Reached for n2 outside 1 to 3 and for mu values without a formula; the result is
			// then 0.
			System.err.println(" n2 = " + n2 + " > 3 in case32 with n1 = " + n1);
			return 0.0;
		// n1 = 3 mirrors the n1 = 2 layout: l1 = 0 formulas first, then l1 = 1 formulas that
		// switch on n2, l2 and mu1.
		case 3:
			switch(l1)
			{
			case 0:
				switch(n2)
				{
				case 1:
					c1 = Math.pow(p*(1.0d + q), 3.5d)*Math.pow(p*(1.0d - q), 1.5d)/24.0d/Math.sqrt(10.0d);
					return c1*(a_int(4, p)*b_int(0, cos_theta) + 2.0d*a_int(3, p)*b_int(1, cos_theta)
						 -   2.0d*a_int(1, p)*b_int(3, cos_theta) - a_int(0, p)*b_int(4, cos_theta));
				case 2:
					switch(l2)
					{
					case 0:
						c1 = Math.pow(p*(1.0d + q), 3.5d)*Math.pow(p*(1.0d - q), 2.5d)/48.0d/Math.sqrt(30.0d);
						return c1*(b_int(0, cos_theta)*a_int(5, p) - 2.0d*b_int(2, cos_theta)*a_int(3, p)
							 +   b_int(4, cos_theta)*a_int(1, p) + b_int(1, cos_theta)*a_int(4, p)
							 -   2.0d*b_int(3, cos_theta)*a_int(2, p) + b_int(5, cos_theta)*a_int(0, p));
					case 1:
						c1 = Math.pow(p*(1.0d + q), 3.5d)*Math.pow(p*(1.0d - q), 2.5d)/48.0d/Math.sqrt(10.0d);
						return -c1*(a_int(4, p)*(b_int(0, cos_theta) - 2.0d*b_int(2, cos_theta))
							  -   a_int(1, p)*(2.0d*b_int(3, cos_theta) - b_int(5, cos_theta))
							  -   b_int(1, cos_theta)*(a_int(5, p) - 2.0d*a_int(3, p))
							  +   b_int(4, cos_theta)*(2.0d*a_int(2, p) - a_int(0, p)));
					}
					// other l2 values fall through
				case 3:
					switch(l2)
					{
					case 0:
						// Equal-n prefactor p^7(1-q^2)^(7/2)/1440, the symmetric form of
						// (p(1+q))^(7/2)(p(1-q))^(7/2)/1440.
						c1 = Math.pow(p, 7.0d)*Math.pow(1.0d - q*q, 3.5d)/1440.0d;
						return c1*(a_int(6, p)*b_int(0, cos_theta) - 3.0d*a_int(4, p)*b_int(2, cos_theta)
							 +   3.0d*a_int(2, p)*b_int(4, cos_theta) - a_int(0, p)*b_int(6, cos_theta));
					case 1:
						c1 = -Math.pow(p, 7.0d)*Math.pow(1.0d - q*q, 3.5d)*
							Math.sqrt(3.0d)/1440.0d;
						return c1*(b_int(0, cos_theta)*a_int(5, p) 
							 -   b_int(1, cos_theta)*(a_int(6, p) - a_int(4, p))
							 -   b_int(2, cos_theta)*(2.0d*a_int(3, p) + a_int(5, p))
							 -   2.0d*b_int(3, cos_theta)*(a_int(2, p) - a_int(4, p))
							 +   b_int(4, cos_theta)*(2.0d*a_int(3, p) + a_int(1, p))
							 -   b_int(5, cos_theta)*(a_int(2, p) - a_int(0, p))
							 -   b_int(6, cos_theta)*a_int(1, p));
					}
					break;
				}
				// remaining cases continue with the l1 = 1 formulas
				break;
			case 1:
				break;
			default:
				System.err.print(" l1 = " + l1 + " > 1\n");
				return 0.0;
			} // l1 switch
			
			switch(n2)
			{
			case 1:
				c1 = Math.pow(p*(1.d + q), 3.5d)*Math.pow(p*(1.d - q), 1.5d)*Math.sqrt(0.3d)/24.d;
				return c1*(b_int(0, cos_theta)*a_int(3, p) + b_int(1, cos_theta)*(a_int(2, p) + a_int(4, p))
					 +   b_int(2, cos_theta)*(a_int(3, p) - a_int(1, p))
					 -   b_int(3, cos_theta)*(a_int(0, p) + a_int(2, p))
					 -   b_int(4, cos_theta)*a_int(1, p));
			case 2:
				switch(l2)
				{
				case 0:
					switch(mu1)
					{
					case 0:
						c1 = Math.pow(p*(1.d + q), 3.5d)*Math.pow(p*(1.d - q), 2.5d)/48.d/Math.sqrt(10.d);
						return c1*(b_int(0, cos_theta)*a_int(4, p) + b_int(1, cos_theta)*a_int(5, p)
							 -   2.0d*b_int(2, cos_theta)*a_int(2, p) - 2.0d*b_int(3, cos_theta)*a_int(3, p)
							 +   b_int(4, cos_theta)*a_int(0, p) + b_int(5, cos_theta)*a_int(1, p));
					}
					break;
				case 1:
					switch(mu1) 
					{
					case 0:
						c1 = -Math.pow(p*(1.d + q), 3.5d)*Math.pow(p*(1.d - q), 2.5d)/16.d/Math.sqrt(30.d);
						return c1*(b_int(0, cos_theta)*a_int(3, p) + b_int(1, cos_theta)*a_int(2, p)
							 -   b_int(2, cos_theta)*(a_int(1, p) + a_int(5, p))
							 -   b_int(3, cos_theta)*(a_int(0, p) + a_int(4, p))
							 +   b_int(4, cos_theta)*a_int(3, p) + b_int(5, cos_theta)*a_int(2, p));
					case -1:
					case 1:
						c1 = Math.pow(p*(1.d + q), 3.5d)*Math.pow(p*(1.d - q), 2.5d)/32.d/Math.sqrt(30.d);
						return c1*(b_int(0, cos_theta)*(a_int(5, p) - a_int(3, p))
							 -   b_int(1, cos_theta)*(a_int(2, p) - a_int(4, p))
							 +   b_int(2, cos_theta)*(a_int(1, p) - a_int(5, p))
							 -   b_int(3, cos_theta)*(a_int(4, p) - a_int(0, p))
							 +   b_int(4, cos_theta)*(a_int(3, p) - a_int(1, p))
							 -   b_int(5, cos_theta)*(a_int(0, p) - a_int(2, p)));
					}
					break;
				default:
					System.err.print(" n2 = " + n2 + ", l2 = " + l2 + ", l2 > 1\n");
					return 0.0;
				}
				// unmatched mu falls through
			case 3:
				switch(l2)
				{
				case 0:
					switch(mu1)
					{
					case 0:
						c1 = Math.pow(p, 7.d)*Math.pow(1.d - q*q, 3.5d)*Math.sqrt(3.d)/1440.d;
						return c1*(b_int(0, cos_theta)*a_int(5, p) + b_int(1, cos_theta)*(a_int(6, p) - a_int(4, p))
							 -   b_int(2, cos_theta)*(2.d*a_int(3, p) + a_int(5, p))
							 +   2.d*b_int(3, cos_theta)*(a_int(2, p) - a_int(4, p))
							 +   b_int(4, cos_theta)*(2.d*a_int(3, p) + a_int(1, p))
							 +   b_int(5, cos_theta)*(a_int(2, p) - a_int(0, p))
							 -   b_int(6, cos_theta)*a_int(1, p));
					}
					break;
				case 1:
					switch(mu1)
					{
					case 0:
						c1 = Math.pow(p, 7.d)*Math.pow(1.d - q*q, 3.5d)/480.d;
						return -c1*(b_int(0, cos_theta)*a_int(4, p) - b_int(2, cos_theta)*(a_int(6, p) + 2.d*a_int(2, p))
							  +   b_int(4, cos_theta)*(a_int(0, p) + 2.d*a_int(4, p))
							  -   b_int(6, cos_theta)*a_int(2, p));
					case -1:
					case 1:
						c1 = Math.pow(p, 7.d)*Math.pow(1.d - q*q, 3.5d)/960.d;
						return c1*(b_int(0, cos_theta)*(a_int(6, p) - a_int(4, p)) 
							 +   b_int(2, cos_theta)*(2.d*a_int(2, p) - a_int(4, p) - a_int(6, p))
							 +   b_int(4, cos_theta)*(2.d*a_int(4, p) - a_int(2, p) - a_int(0, p))
							 +   b_int(6, cos_theta)*(a_int(0, p) - a_int(2, p)));
					}
					break;
				default:
					System.err.print(" n2 = " + n2 + ", l2 = " + l2 + ", l2 > 1\n");
					return 0.0;
					
				}
				break;
			}
			// Same fallback as for n1 = 2: unmatched n2 or mu print and give 0.
			System.err.print(" n2 = " + n2 + " > 3 in case with n1 = " + n1 + "\n");
			return 0.0;
		// Only n1 below 1 reaches this default, since n1 above 3 was already sent to
		// general_overlap.
		default:
			System.err.print(" n1 = " + n1 + " > 2\n");
			return 0.0;
		}
	}
	
	/**
	 * Binomial coefficient n!/((n-k)!·k!) as a double from QSADMath.factrl; e.g. combinatorial(4,
	 * 2) = 24/2/2 = 6. Every call in general_overlap has 0 ≤ k ≤ n by its loop bounds.
	 */
	static final double combinatorial(int n, int k)
	{
		return QSADMath.factrl(n)/QSADMath.factrl(n-k)/QSADMath.factrl(k);
	}

	// routine computes the general overlap in terms of A and B integrals;
	// m1 is never negative since the calling program passes |mu|
	public static double general_overlap(int n1, int l1, int m1,
						    int n2, int l2, int m2,
						    double p, double q, double cos_theta)
	{
		// Each loop level keeps its own running sum. An inner sum is multiplied by its binomial
		// and alternating sign, added to the level outside, then reset to 0 so the next index
		// starts fresh. The nesting is j1, j2, t1, t2, k1, k2, s1, s2.
		double j1sum = 0.0d, j2sum = 0.0d;
		double t1sum = 0.0d, t2sum = 0.0d;
		double k1sum = 0.0d, k2sum = 0.0d;
		double s1sum = 0.0d, s2sum = 0.0d;
		
		// Integer division bounds the j sums; e.g. l1 = 3, m1 = 0 gives kj1 = 1, so j1 takes 0 and
		// 1.
		int kj1 = (l1 - m1)/2;
		int kj2 = (l2 - m2)/2;
		
		double total = 0.0d;
		// tau1 and tau2 are (-1)^j1 and (-1)^j2, kept by flipping after each step.
		double tau1 = 1.0d;

		for(int j1 = 0; j1 <= kj1; j1++)
		{
			double tau2 = 1.0d;
			for(int j2 = 0; j2 <= kj2; j2++)
			{
				for(int t1 = 0; t1 <= n1 - l1 + 2*j1; t1++)
				{
					double sign_t2 = 1.0d;
					for(int t2 = 0; t2 <= n2 - l2 + 2*j2; t2++)
					{
						double sign_k1 = 1.0d;
						for(int k1 = 0; k1 <= m1; k1++)
						{
							double sign_k2 = 1.0d;
							// k2 runs to m1 like k1, because both orbitals share the one
							// projection passed in.
							for(int k2 = 0; k2 <= m1; k2++)
							{
								for(int s1 = 0; s1 <= l1 - m1 - 2*j1; s1++)
								{
									double sign_s2 = 1.0d;
									for(int s2 = 0; s2 <= l2 - m1 - 2*j2; s2++)
									{
										// The A index grows with t1 + t2 and falls with j, k1 and
										// s; the B index falls with k2, t and s. Example: n1 = n2
										// = 4, l1 = l2 = 2, m1 = 0 with all counters zero gives
										// a_int(4, p) and b_int(8, cos_theta).
										double int1 = a_int(l1 + l2 - 2*j1 - 2*j2 - 2*k1 + t1 + t2 - s1 - s2,
												    p);
										double int2 = b_int(n1 + n2 - 2*k2 - t1 - t2 - s1 - s2, cos_theta);
										int a_index = l1 + l2 - 2*j1 - 2*j2 - 2*k1 + t1 + t2 - s1 - s2;
										int b_index = n1 + n2 - 2*k2 - t1 - t2 - s1 - s2;
										double sign = sign_s2*sign_k2*sign_k1*sign_t2*tau2*tau1;
										// Only sign_s2 is applied at this level; the k and t signs
										// are applied as each outer sum is folded in.
										s2sum += int1*int2*(sign_s2*combinatorial(l2 - m1 - 2*j2, s2));
										sign_s2 *= -1.0d;
										double term = 0.0d;
									}
									s1sum += s2sum*combinatorial(l1 - m1 - 2*j1, s1);
									s2sum = 0.0d;
								}
								k2sum += s1sum*(sign_k2*combinatorial(m1, k2));
								sign_k2 *= -1.0d;
								s1sum = 0.0d;
							}
							k1sum += k2sum*(sign_k1*combinatorial(m1, k1));
							sign_k1 *= -1.0d;
							k2sum = 0.0d;
						}
						t2sum += k1sum*(sign_t2*combinatorial(n2 - l2 + 2*j2, t2));
						sign_t2 *= -1.0d;
						k1sum = 0.0d;
					}
					t1sum += t2sum*combinatorial(n1 - l1 + 2*j1, t1);
					t2sum = 0.0d;
				}
				// Folds in the weight (-1)^j2·(2(l2-j2))!/(j2!·(l2-j2)!·(l2-2j2-m1)!) for orbital
				// 2; the j1 level below does the same for orbital 1.
				j2sum += t1sum*(tau2*QSADMath.factrl(2*(l2 - j2))/QSADMath.factrl(j2))
					/(QSADMath.factrl(l2 - j2)*QSADMath.factrl(l2 - 2*j2 - m1));
				tau2 *= -1.0d;
				t1sum = 0.0d;
			}
			j1sum += j2sum*(tau1*QSADMath.factrl(2*(l1 - j1))/QSADMath.factrl(j1))
				/(QSADMath.factrl(l1 - j1)*QSADMath.factrl(l1 - 2*j1 - m1));
			tau1 *= -1.0d;
			j2sum = 0.0d;
		}
		
		
		// Scales the series by 2^-(l1+l2) and an angular factor sqrt((l-m)!(2l+1)/(2(l+m)!)) for
		// each orbital. It also applies the radial factor
		// (p(1+q))^(n1+1/2)(p(1-q))^(n2+1/2)/sqrt((2n1)!(2n2)!), the same exponent split used in
		// sub_overlap.
		double coeff = j1sum/Math.pow(2.0d, l1 + l2)*
			Math.sqrt(QSADMath.factrl(l1 - m1)*(2*l1 + 1)/QSADMath.factrl(l1 + m1)/2.d)*
			Math.sqrt(QSADMath.factrl(l2 - m1)*(2*l2 + 1)/QSADMath.factrl(l2 + m1)/2.d)*
			(Math.pow(p*(1.d + q) , n1 + 0.5d)*Math.pow(p*(1.d - q), n2 + 0.5d))/
			Math.sqrt(QSADMath.factrl(2*n1)*QSADMath.factrl(2*n2));
		
		double sign1 = 1.d;
		// sign1 is (-1)^(n2 - m1 + l2) built by repeated flips; e.g. n2 = 4, l2 = 2, m1 = 1 gives
		// five flips and -1.
		for(int j = 1; j <= n2 - m1 + l2; j++) sign1 *= -1.d;
		return(sign1*coeff);
	}



	/**
	 * e^-p times the sum over i = 1..n+1 of n!/((n-i+1)!·p^i), which equals the integral of
	 * x^n·e^(-px) over x from 1 to infinity. Example: n = 0 gives e^-p/p, n = 1 gives e^-p(1/p +
	 * 1/p^2). p divides every term, so it must be non-zero.
	 */
	static double a_int(int n, double p)
	{
		double sum = 0.0d;
		double pp = 1.0d;
		double fctrl = 0.0d;
		
		int i;
		
		fctrl = QSADMath.factrl(n);
		for(i = 1, pp = 1.0d; i <= n+1; i++)
		{
			// pp holds p^i, built with one multiplication per step.
			pp *= p;
			sum += fctrl/QSADMath.factrl(n-i+1)/pp;
		}
		return Math.exp(-p)*sum;
	}

	/**
	 * The integral of x^n·e^(-qx) over x from -1 to 1, evaluated as -e^-q·sum1 - e^q·sum2, where
	 * sum2 repeats sum1's terms with alternating signs. Example: n = 0 gives (e^q - e^-q)/q.
	 */
	static double b_int(int n, double q)
	{
		double sum1 = 0.0d;
		double sum2 = 0.0d;
		double pp = 1.0d;
		double sign, fctrl;

		int i;

		// Near q = 0 the series divides by tiny powers of q, so the limit is returned instead:
		// 2/(n+1) for even n and 0 for odd n. For example n = 0 gives 2, the limit of (e^q -
		// e^-q)/q.
		if(Math.abs(q) < 1.e-14)
		{
			if(n % 2 == 0) return 2.0/(n+1);
			else return 0.0;
		}
		// sign starts at (-1)^n and flips before each use, so the first term of sum2 carries
		// -(-1)^n and later terms alternate.
		if(n % 2 == 0) sign = 1.0;
		else sign = -1.0;
		fctrl = QSADMath.factrl(n);
		
		for(i = 1, pp = 1.0d; i <= n+1; i++)
		{
			pp *= q;
			sign = -sign;
			sum1 += fctrl/QSADMath.factrl(n-i+1)/pp;
			sum2 += sign*fctrl/QSADMath.factrl(n-i+1)/pp;
			
		}
		return -Math.exp(-q)*sum1 - Math.exp(q)*sum2;
		
	}
	
	/**
	 * Returns e^(-i·mrow·phi)·d(theta)·e^(-i·mcol·gamma) for angular momentum l, with d a real
	 * function of theta. l = 0 gives 1, l = 1 uses explicit cases, and larger l use a finite sum
	 * in powers of tan(theta/2). For l = 1 an mrow outside -1..1 gives 0 silently, while a bad
	 * mcol prints to standard output.
	 */
	static Complex dmatrix(double phi, double theta, double gamma, int l, int mrow, int mcol)
	{
		// for l=0 this is easy
		if(l == 0) return new Complex(1.0d, 0.0d);
		
		// for l=1 they are very simple
		// so break them into cases
		double c1;
		// Every l = 1 path returns, so control passes this switch only when l is not 0 or 1.
		if(l == 1)
			switch(mrow)
			{
			case 1:
				switch(mcol)
				{
				case 1:
					c1 = (1.0d + Math.cos(theta))/2.0d;
					return Complex.mul(c1, Complex.mul(Complex.exp(new Complex(0.0d, -phi)),
									       Complex.exp(new Complex(0.0d, -gamma))));
					
				case 0:
					return Complex.mul(-Math.sin(theta)/Math.sqrt(2.0d),
							   Complex.exp(new Complex(0.0d, -phi)));
					
				case -1:
					c1 = (1.0d - Math.cos(theta))/2.0d;
					return Complex.mul(c1, Complex.mul(Complex.exp(new Complex(0.0d, -phi)),
									       Complex.exp(new Complex(0.0d, gamma))));
				default:
					System.out.println(" mcol = " + mcol + " is out of range for l=1, mrow= " + mrow);
					return new Complex(0.0d, 0.0d);
				}
			case 0:
				switch(mcol)
				{
				case 1:
					return Complex.mul(Math.sin(theta)/Math.sqrt(2.0d),
							   Complex.exp(new Complex(0.0d, -gamma)));
				case 0:
					return new Complex(Math.cos(theta), 0.0d);
				case -1:
					return Complex.mul(-Math.sin(theta)/Math.sqrt(2.0d),
							   Complex.exp(new Complex(0.0d, gamma)));
				default:
					System.out.println(" mcol = " + mcol + " is out of range for l=1, mrow= " + mrow);
					return new Complex(0.0d, 0.0d);
				}
			case -1:
				switch(mcol)
				{
				case 1:
					c1 = (1.0d - Math.cos(theta))/2.0d;
					return Complex.mul(c1, Complex.mul(Complex.exp(new Complex(0.0d,phi)),
									   Complex.exp(new Complex(0.0d, -gamma))));
				case 0:
					return Complex.mul(Math.sin(theta)/Math.sqrt(2.0d),
							   Complex.exp(new Complex(0.0d, phi)));
				case -1:
					c1 = (1.0d + Math.cos(theta))/2.0d;
					return Complex.mul(c1, Complex.mul(Complex.exp(new Complex(0.0d, phi)),
									   Complex.exp(new Complex(0.0d, gamma))));
				default:
					System.out.println(" mcol = " + mcol + " is out of range for l=1, mrow= " + mrow);
					return new Complex(0.0d, 0.0d);
				}
			 default:
				 return new Complex(0.0d, 0.0d);
			} // end of mrow switch
		

		// limits of the sum for the l > 1 case
		int kmin, kmax;
		double sum;
		
		// k runs from max(0, mcol - mrow) to min(l + mcol, l - mrow), the range where every
		// factorial argument in the term stays non-negative.
		if(mcol-mrow < 0) kmin = 0;
		else kmin = mcol - mrow;
		if(l-mrow > l+mcol) kmax = l+mcol;
		else kmax = l-mrow;
			
		for(sum = 0.0d; kmin <= kmax; kmin++)
		{
			// Each term is (-1)^k (l+mcol)!(l-mcol)!/(k!(l+mcol-k)!(l-k-mrow)!(k+mrow-mcol)!)
			// times tan(theta/2)^(mrow-mcol+2k); kmin itself serves as the counter k.
			c1 = (kmin%2 == 0 ? 1.0d : -1.0d)*QSADMath.factrl(l+mcol)*QSADMath.factrl(l-mcol)
				/QSADMath.factrl(kmin)/QSADMath.factrl(l+mcol-kmin)
				/QSADMath.factrl(l-kmin-mrow)/QSADMath.factrl(kmin+mrow-mcol)
				*Math.pow(Math.tan(0.5d*theta), (double)(mrow-mcol+2*kmin));
			sum += c1;
		}
		// Example: l = 2, mrow = mcol = 0, theta = 0 leaves only the k = 0 term, equal to 1, and a
		// prefactor of 1, so the element is 1.
		c1 = ((mrow-mcol)%2 == 0 ? 1.0d : -1.0d)*Math.sqrt(QSADMath.factrl(l+mrow)*QSADMath.factrl(l-mrow)/QSADMath.factrl(l+mcol)/QSADMath.factrl(l-mcol))*
			Math.pow(Math.cos(0.5d*theta), (double)(2*l));
		c1 *= sum;
		// With gamma = 0 from overlap the second exponential is 1, leaving only the phi phase.
		return Complex.mul(c1, Complex.mul(Complex.exp(new Complex(0.0d, -mrow*phi)), 
						   Complex.exp(new Complex(0.0d, -mcol*gamma))));
	}

	


}
