/*
 * Holds fixed lithium data as public static constants that callers read by class name. The data
 * covers energies, the per-orbital lists kept in orbitalList order, and the basis tables N, Z and
 * C. Nothing here is computed.
 */
package qsad.math.rhf;

class RHF_LITHIUM extends RHFelement {

	
	public static final int atomicNumber = 3;
	public static final String configuration = "1s(2)2s(1)2p(0)";
	public static final String term = "2S";
	
	/**
	 * The total is kinetic plus potential: 7.432726876 + (-14.8654538) = -7.432726924.
	 * VIRIAL_RATIO is potential over kinetic, about -2.000000007.
	 */
	public static final double TOTAL_ENERGY = -7.432726924;
	public static final double KINETIC_ENERGY = 7.432726876;
	public static final double POTENTIAL_ENERGY = -14.8654538;
	public static final double VIRIAL_RATIO = -2.000000007;
	public static final double COVALENT_ATOMIC_RADIUS = 1.52;
	public static final double RHOat0 = 87.85285;
	public static final double Kato_cusp = 2.000847;
	
	public static final String orbitalList[] = { "1s", "2s", "2p" };
	public static final double energyList[] = { -2.477741, -0.196323, -0.129400 };
	/**
	 * The zero sits at the 2p slot, the orbital that the configuration string lists with no
	 * electrons.
	 */
	public static final double eAtrList[] = { 0.573125, 3.873661, 0.000000 };
	public static final double eAt1r2List[] = { 0.446803, 17.738419, 0.000000 };
	public static final double eAt1_rList[] = { 2.685034, 0.345391, 0.000000 };
	public static final double eAt1_r2List[] = { 14.888309, 0.435420, 0.000000 };

	/**
	 * Row 0 of N and Z has seven entries, matching the 1s and 2s rows of C. Row 1 has one entry,
	 * matching the single 2p coefficient.
	 */
	public static final int N[][] = { { 1, 1, 3, 2, 2, 2, 2 }, { 2 } };
	public static final double Z[][] = { { 4.3069, 2.4573, 6.7850, 7.4527, 1.8504, 0.7667, 0.6364 },
										 { 0.6500 } };
	public static final double C[][] = { { 0.141279, 0.874231, -0.005201, -0.002307, 0.006985, -0.000305, 0.000760 },
				{ -0.022416, -0.135791, 0.000389, -0.000068, -0.076544, 0.340542, 0.715708 },
				{ 1.000000 } };

}
