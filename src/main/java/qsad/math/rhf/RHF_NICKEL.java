/*
 * Holds fixed nickel data as public static constants in the same shape as the manganese class. It
 * has seven per-orbital lists in orbitalList order and three-row N and Z tables whose row lengths
 * match the C rows for the s, p and 3d orbitals.
 */
package qsad.math.rhf;

class RHF_NICKEL extends RHFelement {

	
	public static final int atomicNumber = 28;
	public static final String configuration = "[Ar]3d(8)4s(2)";
	public static final String term = "3F";
	
	/**
	 * 1506.870821 - 3013.741717 = -1506.870896. Dividing potential by kinetic gives about
	 * -2.00000005, the VIRIAL_RATIO.
	 */
	public static final double TOTAL_ENERGY = -1506.870896;
	public static final double KINETIC_ENERGY = 1506.870821;
	public static final double POTENTIAL_ENERGY = -3013.741717;
	public static final double VIRIAL_RATIO = -2.00000005;
	public static final double COVALENT_ATOMIC_RADIUS = 1.25;
	public static final double RHOat0 = 93887.427;
	public static final double Kato_cusp = 2.00133;
	
	public static final String orbitalList[] = { "1s", "2s", "3s", "4s", "2p", "3p", "3d" };
	public static final double energyList[] = { -305.619027, -37.917819, -4.887827, -0.276245, -32.941726, -3.277669, -0.706924 };
	public static final double eAtrList[] = { 0.054807, 0.247019, 0.748942, 3.059109, 0.216263, 0.785486, 0.964703 };
	/**
	 * As in the manganese class, this field is named eAtr2List, so lookups by field name must use
	 * this spelling.
	 */
	public static final double eAtr2List[] = { 0.004027, 0.071923, 0.646731, 10.956617, 0.057298, 0.727199, 1.215301 };
	public static final double eAt1_rList[] = { 27.516295, 5.983089, 1.876340, 0.417810, 5.912332, 1.741835, 1.383487 };
	public static final double eAt1_r2List[] = { 1522.756155, 146.325009, 21.376966, 1.038551, 47.802900, 6.626055, 2.615216 };
	/**
	 * This list holds three values against seven orbitals, so reading it at an orbitalList index
	 * above 2 throws ArrayIndexOutOfBoundsException.
	 */
	public static final double eAt1_r3List[] = { 596.721392, 72.719398, 6.985085 };
	
	/**
	 * Rows of 11, 6 and 5 entries line up with the C rows: eleven coefficients for each of 1s to
	 * 4s, six for 2p and 3p, and five for 3d.
	 */
	public static final int N[][] = { { 1, 2, 2, 3, 3, 3, 3, 4, 4, 4, 4 }, { 2, 2, 2, 2, 3, 3 }, { 3, 3, 3, 3, 3 } };
	public static final double Z[][] = { { 28.7266, 24.5237, 11.7009, 35.2606, 8.3190, 5.8931, 4.0420, 14.1323, 2.4332, 1.5225, 0.9912 },
										 { 46.7514, 17.7675, 9.5726, 4.5914, 14.5116, 3.7535 }, 
										 { 13.9008, 7.3628, 4.4602, 2.6365, 1.5875 } };
	/**
	 * Each C row must keep exactly the length of the matching N and Z row, or pairing coefficient
	 * i with exponent i goes out of step.
	 */
	public static final double C[][] = { { 0.945523, 0.059970, 0.000155, 0.008101, -0.000099, -0.000046, 0.000008, 0.000226, -0.000005, 0.000003, -0.000001 },
				{ 0.289565, 0.187069, -1.073281, 0.000139, -0.063716, 0.009081, -0.003291, -0.043470, 0.000399, -0.000214, 0.000071 },
				{ -0.108484, -0.083030, 0.486257, -0.000950, 0.003334, -0.685620, -0.475026, 0.106095, -0.004158, 0.000568, -0.000119 },
				{ 0.022468, 0.017547, -0.102978, 0.000219, -0.004844, 0.182371, 0.094382, -0.024948, -0.283769, -0.538297, -0.308953 },
				{ -0.000470, -0.319845, -0.438165, -0.006828, -0.285978, 0.000547 },
				{ -0.000119, -0.067683, -0.527884, 0.810679, -0.020283, 0.421372 },
				{ 0.017517, 0.225100, 0.419212, 0.376659, 0.130041 } };

}
