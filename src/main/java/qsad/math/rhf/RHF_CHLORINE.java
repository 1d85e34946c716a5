/*
 * Chlorine's ground-state data is held here as static constants only: the configuration over an
 * [Ne] core, term, energies, per-orbital lists in orbitalList order and an expansion table in N, Z
 * and C. Each C row gives one orbital's coefficients over the N/Z row of its group.
 */
package qsad.math.rhf;

class RHF_CHLORINE extends RHFelement {

    public static final int atomicNumber = 17;
    public static final String configuration = "[Ne]3s(2)3p(5)";
    public static final String term = "2P";
    public static final double TOTAL_ENERGY = -459.4820719;
    public static final double KINETIC_ENERGY = 459.4820743;
    public static final double POTENTIAL_ENERGY = -918.9641462;
    /**
     * POTENTIAL_ENERGY / KINETIC_ENERGY = -918.9641462 / 459.4820743 ≈ -1.999999995.
     * KINETIC_ENERGY plus POTENTIAL_ENERGY gives exactly -459.4820719.
     */
    public static final double VIRIAL_RATIO = -1.999999995;
    public static final double COVALENT_ATOMIC_RADIUS = 0.99;
    public static final double RHOat0 = 20226.726;
    public static final double Kato_cusp = 1.999961;
    public static final String[] orbitalList = {"1s","2s","3s","2p","3p"};
    /**
     * Five values aligned with orbitalList, so -8.072227 is the "2p" entry at index 3.
     */
    public static final double[] energyList = { -104.884420, -10.607480, -1.072912, -8.072227, -0.506400 };
    public static final double[] eAtrList = { 0.091295, 0.441714, 1.555630, 0.405715, 1.842024 };
    public static final double[] eAt1r2List = { 0.011200, 0.231193, 2.812958, 0.204326, 4.059178 };
    public static final double[] eAt1_rList = { 16.559692, 3.314397, 0.874884, 3.201537, 0.733287 };
    public static final double[] aAt1_r2List = { 552.979453, 45.207640, 4.434507, 14.277874, 1.201129 };
    /**
     * Row 0 has 10 entries for C rows 0 to 2 (1s, 2s, 3s), and row 1 has 8 for C rows 3 and 4 (2p,
     * 3p). Z mirrors both lengths.
     */
    public static final int[][] N = { {1,1,2,2,2,2,3,3,3,3}, {2,2,2,2,3,3,3,3} };
    public static final double[][] Z = { {23.7918,14.4872,20.8326,9.4342,6.4160,4.7671,44.4484,3.5704,2.3743,1.6610},
            {24.4396,11.4909,6.6724,4.8559,18.9808,2.9926,1.8970,1.2586} };
    public static final double[][] C = { {0.357615,0.484997,0.187615,-0.000352,0.002796,-0.001073,-0.000427,0.000168,-0.000089,0.000017},
            {0.072699,-0.499909,0.056841,0.013158,0.883708,0.214427,0.000223,-0.001859,0.002000, 0.000024},
            {0.032061,-0.172436,0.024503,0.018179,0.140693,0.342425,0.000064,-0.353160,-0.600895,-0.254301},
            {-0.001409,0.129060,0.511775,0.404231,-0.007959,0.004770,0.000703,0.000479},
            {0.001525,-0.045154,-0.095725,-0.176763,0.005308,0.354699,0.523394,0.257066} };

}
