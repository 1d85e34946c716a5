/*
 * Holds fixed manganese data as public static constants. It has energies, radius and seven
 * per-orbital lists in orbitalList order. N and Z have three rows, and the third row's five
 * entries match the 3d row of C, the last of C's seven rows.
 */
package qsad.math.rhf;

class RHF_MANGANESE extends RHFelement {

	
	public static final int atomicNumber = 25;
	public static final String configuration = "[Ar]3d(5)4s(2)";
	/**
	 * The term is a single space, so anything that prints it shows a blank.
	 */
	public static final String term = " ";
	
	/**
	 * The total is kinetic plus potential: 1149.866199 - 2299.732442 = -1149.866243. VIRIAL_RATIO
	 * is potential divided by kinetic, about -2.
	 */
	public static final double TOTAL_ENERGY = -1149.866243;
	public static final double KINETIC_ENERGY = 1149.866199;
	public static final double POTENTIAL_ENERGY = -2299.732442;
	public static final double VIRIAL_RATIO = -2.000000038;
	public static final double COVALENT_ATOMIC_RADIUS = 1.37;
	public static final double RHOat0 = 66362.197;
	public static final double Kato_cusp = 2.001568;
	
	public static final String orbitalList[] = { "1s", "2s", "3s", "4s", "2p", "3p", "3d" };
	public static final double energyList[] = { -240.533986, -29.109469, -3.816640, -0.247867, -24.812585, -2.479526, -0.638843 };
	public static final double eAtrList[] = { 0.061527, 0.280660, 0.860445, 3.381917, 0.247530, 0.913715, 1.130052 };
	/**
	 * The r-squared list is named eAtr2List in this class, so code that reads fields by name must
	 * use this name and not eAt1r2List.
	 */
	public static final double eAtr2List[] = { 0.005077, 0.092907, 0.852852, 13.308367, 0.075182, 0.982773, 1.640618 };
	public static final double eAt1_rList[] = { 24.523973, 5.256006, 1.624910, 0.376551, 5.176571, 1.491987, 1.167041 };
	public static final double eAt1_r2List[] = { 1210.253676, 113.083563, 15.952716, 0.845322, 36.746089, 4.869761, 1.850666 };
	/**
	 * This list has only three entries against seven orbitals. Indexing it past 2 with an
	 * orbitalList position throws ArrayIndexOutOfBoundsException.
	 */
	public static final double eAt1_r3List[] = { 404.076937, 46.651894, 4.152144 };

	/**
	 * Row lengths 11, 6 and 5 in N and Z match the C rows below: four s rows of eleven values, two
	 * p rows of six and one 3d row of five.
	 */
	public static final int N[][] = { { 1, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4 }, { 2, 2, 2, 2, 3, 3 }, { 3, 3, 3, 3, 3 } };
	public static final double Z[][] = { { 25.6998, 21.8567, 10.7524, 31.6095, 7.9533, 5.4792, 3.6809, 12.6273, 2.1701, 1.3884, 0.9204 },
										 { 39.7636, 15.5794, 8.2726, 3.9144, 12.5884, 3.2243 }, 
										 { 12.1103, 6.2285, 3.7645, 2.2778, 1.4273 } };
	public static final double C[][] = { { 0.940989, 0.064731, 0.000286, 0.008989, -0.000098, -0.000071, 0.000007, 0.000257, -0.000006, 0.000004, -0.000001 },
				{ -0.283798, -0.187870, 0.993354, -0.000781, 0.100053, -0.007203, 0.003047, 0.096877, -0.000357, 0.000212, -0.000071 },
				{ 0.104332, 0.079962, -0.430390, 0.000892, -0.116416, 0.619299, 0.596542, -0.102035, 0.008247, -0.002062, 0.000527 },
				{ 0.022617, 0.017628, -0.094991, 0.000191, -0.031656, 0.167891, 0.138100, -0.024434, -0.272491, -0.538366, -0.315216 },
				{ 0.000680, 0.329684, 0.425128, 0.005727, 0.292622, -0.000552 },
				{ 0.000175, 0.070131, 0.510669, -0.801936, 0.015885, -0.422222 },
				{ 0.018122, 0.214643, 0.417697, 0.384751, 0.120919 } };

}
