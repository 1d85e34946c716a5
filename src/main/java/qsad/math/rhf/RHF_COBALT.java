/*
 * Cobalt's ground-state data is held here as static constants only: the configuration over an [Ar]
 * core, term, energies, per-orbital lists and an expansion table in N, Z and C. N and Z have three
 * rows, and each of C's seven rows, in orbitalList order, has as many coefficients as its group's
 * N/Z row.
 */
package qsad.math.rhf;

class RHF_COBALT extends RHFelement {

    public static final int atomicNumber = 27;
    public static final String configuration = "[Ar]3d(7)4s(2)";
    public static final String term = "4F";
    public static final double TOTAL_ENERGY = -1381.414542;
    public static final double KINETIC_ENERGY = 1381.414516;
    public static final double POTENTIAL_ENERGY = -2762.829058;
    /**
     * -2762.829058 / 1381.414516 ≈ -2.000000019. KINETIC_ENERGY plus POTENTIAL_ENERGY gives
     * exactly -1381.414542.
     */
    public static final double VIRIAL_RATIO = -2.000000019;
    public static final double COVALENT_ATOMIC_RADIUS = 1.25;
    public static final double RHOat0 = 84002.354;
    public static final double Kato_cusp = 2.001413;
    public static final String[] orbitalList = {"1s","2s","3s","4s","2p","3p","3d"};
    /**
     * Seven values in orbitalList order; for example, -30.120165 at index 4 belongs to "2p".
     */
    public static final double[] energyList = { -283.065494, -34.868323, -4.524279, -0.267415,
            -30.120165, -3.006235, -0.675411 };
    public static final double[] eAtrList = { 0.056878, 0.257290, 0.782377, 3.153572, 0.225755,
            0.823547, 1.016039 };
    public static final double[] eAtr2List = { 0.004337, 0.078042, 0.705537, 11.620654, 0.062466,
            0.799031, 1.342867 };
    public static final double[] eAt1_rList = { 26.518656, 5.740891, 1.793467, 0.404875, 5.667323,
            1.659533, 1.310209 };
    public static final double[] eAt1_r2List = { 1414.588048, 134.778776, 19.502609, 0.976951,
            43.958994, 6.017521, 2.343520 };
    /**
     * Only three entries, so indexing it by an orbitalList position above 2 is out of range.
     */
    public static final double[] eAt1_r3List = { 526.962559, 63.257174, 5.928037 };
    /**
     * The 11, 6 and 5 entry rows serve C rows 0 to 3 (1s to 4s), C rows 4 and 5 (2p, 3p), and C
     * row 6 (3d). Z keeps these same lengths.
     */
    public static final int[][] N = { {1,2,2,3,3,3,3,4,4,4,4},
            {2,2,2,2,3,3},
            {3,3,3,3,3} };
    public static final double[][] Z = { {27.7200,23.6470,11.4491,34.0340,8.3235,5.8668,3.9712,13.7147,2.3510,1.4789,0.9682},
            {44.2550,17.0241, 9.1323, 4.3892, 13.8562, 3.5952},
            {13.3848, 7.0420, 4.2891, 2.5511, 1.5435} };
    public static final double[][] C = { {0.943995,0.061559,0.000242,0.008379,-0.000061,-0.000079,0.000014,0.000194,-0.000007,0.000004,-0.000002},
            {-0.287759,-0.187848,1.037770,-0.000495,0.080271,-0.008894,0.003249,0.068031,-0.000376,0.000212,-0.000072},
            {0.107248,0.082163,-0.462596,0.000918,-0.069603,0.656282,0.544100,-0.104310,0.006522,-0.001372,0.000344},
            {0.022574,0.017611,-0.099332,0.000208,-0.021162,0.176287,0.116449,-0.024406,-0.281087,-0.539890,-0.308876},
            {-0.000537,-0.324287,-0.431492,-0.006429,-0.289377,0.000501},
            {-0.000138,-0.068746,-0.524198,0.802168,-0.018893,0.427837},
            {0.017145,0.215033,0.412560,0.385376,0.135684} };

}
