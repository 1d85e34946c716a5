/*
 * Holds fixed neon data as public static constants. It has energies, radius, three per-orbital
 * lists in orbitalList order, and N, Z and C tables. N and Z hold one row per orbital letter, and
 * C holds one row per orbital.
 */
package qsad.math.rhf;

class RHF_NEON extends RHFelement {

	
	public static final int atomicNumber = 10;
	public static final String configuration = "1s(2)2s(2)2p(6)";
	public static final String term = "1S";
	
	/**
	 * 128.5471001 - 257.0941980 = -128.5470979, which rounds to the TOTAL_ENERGY shown.
	 */
	public static final double TOTAL_ENERGY = -128.547098;
	public static final double KINETIC_ENERGY = 128.5471001;
	public static final double POTENTIAL_ENERGY = -257.0941980;
	public static final double VIRIAL_RATIO = -1.999999984;
	public static final double COVALENT_ATOMIC_RADIUS = 0.69;
	public static final double RHOat0 = 3895.0667;
	public static final double Kato_cusp = 1.999933;
	
	public static final String orbitalList[] = { "1s", "2s", "2p" };
	public static final double energyList[] = { -32.772442, -1.930391, -0.850410 };
	/**
	 * No slot here is zero, since every listed orbital has electrons in the configuration string.
	 */
	public static final double eAtrList[] = { 0.157631, 0.892113, 0.965273 };
	public static final double eAt1r2List[] = { 0.033470, 0.967082, 1.228454 };
	public static final double eAt1_rList[] = { 9.618054, 1.632554, 1.435350 };
	public static final double eAt1_r2List[] = { 187.196960, 11.071475, 3.058859 };

	/**
	 * Row 0 of N and Z has seven entries, matching the 1s and 2s rows of C. Row 1 has five
	 * entries, matching the 2p row. The lone 3 in row 0 pairs with exponent 26.0325.
	 */
	public static final int N[][] = { { 1, 1, 3, 2, 2, 2, 2 }, { 2, 2, 2, 2, 2 } };
	public static final double Z[][] = { { 13.9074, 8.2187, 26.0325, 11.9249, 4.2635, 2.8357, 2.0715 },
										 { 12.3239, 5.6525, 3.5570, 2.2056, 1.4948 } };
	public static final double C[][] = { { 0.392290, 0.425817, -0.000702, 0.217206, 0.002300, 0.000463, 0.000147 },
				{ -0.053023, 0.419502, -0.000263, -0.055723, -0.349457, -0.523070, -0.246038 },
				{ 0.004391, 0.133955, 0.342978, 0.395742, 0.221831 } };

}
