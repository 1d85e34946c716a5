/*
 * Holds fixed magnesium data as public static constants in the same layout as the other element
 * classes. It has scalar energies and radius, five-entry per-orbital lists in orbitalList order,
 * and the N, Z and C tables, with one C row per listed orbital.
 */
package qsad.math.rhf;

class RHF_MAGNESIUM extends RHFelement {

	
	public static final int atomicNumber = 12;
	public static final String configuration = "[Ne]3s(2)";
	public static final String term = "1S";
	
	/**
	 * Kinetic plus potential gives the total: 199.6146406 - 399.2292767 = -199.6146361.
	 */
	public static final double TOTAL_ENERGY = -199.6146361;
	public static final double KINETIC_ENERGY = 199.6146406;
	public static final double POTENTIAL_ENERGY = -399.2292767;
	public static final double VIRIAL_RATIO = -1.999999978;
	public static final double COVALENT_ATOMIC_RADIUS = 1.60;
	public static final double RHOat0 = 6872.1659;
	public static final double Kato_cusp = 2.000211;
	
	public static final String orbitalList[] = { "1s", "2s", "3s", "2p", "3p" };
	public static final double energyList[] = { -49.031735, -3.767721, -0.253052, -2.282225, -0.188000 };
	/**
	 * The 3p slot is zero in every expectation list because the configuration names no 3p
	 * electrons. energyList still holds -0.188000 at that slot.
	 */
	public static final double eAtrList[] = { 0.130594, 0.690335, 3.252938, 0.684998, 0.000000 };
	public static final double eAt1r2List[] = { 0.022956, 0.571084, 12.418454, 0.597695, 0.000000 };
	public static final double eAt1_rList[] = { 11.597954, 2.107821, 0.399388, 1.951690, 0.000000 };
	public static final double eAt1_r2List[] = { 271.847496, 18.382421, 0.788544, 5.469817, 0.000000 };

	/**
	 * N and Z have ten entries in row 0 and six in row 1. The three s rows of C have ten
	 * coefficients each, and the 2p and 3p rows have six.
	 */
	public static final int N[][] = { { 1, 1, 2, 2, 2, 2, 3, 3, 3, 3 }, { 2, 2, 2, 2, 2, 3 } };
	public static final double Z[][] = { { 17.0241, 10.0727, 14.6751, 5.1514, 3.4870, 2.5249, 29.9018, 1.7568, 1.1659, 0.8244 },
										 { 14.9021, 6.8076, 4.1426, 2.7152, 1.4623, 1.1000 } };
	public static final double C[][] = { { 0.352464, 0.481225, 0.198592, 0.002259, 0.000556, -0.000136, -0.000669, 0.000056, -0.000033, 0.000011 },
				{ 0.059265, -0.447481, 0.055907, 0.355163, 0.696633, 0.058440, 0.000283, -0.001173, 0.000277, -0.000059 },
				{ 0.016053, -0.096426, 0.014785, 0.077390, 0.110979, 0.082870, 0.000010, -0.232777, -0.494745, -0.378869 },
				{ 0.004178, 0.175692, 0.420054, 0.456246, 0.012155, 0.000000 },
				{ 0.000000, 0.000000, 0.000000, 0.000000, 0.000000, 1.000000 } };

}
