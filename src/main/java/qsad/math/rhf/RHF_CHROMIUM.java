/*
 * Chromium's ground-state data is held here as static constants only: the configuration over an
 * [Ar] core, term, energies, per-orbital lists and an expansion table in N, Z and C. Unlike the
 * lighter atoms, N and Z have three rows, and C's seven rows follow orbitalList, each as long as
 * its group's N/Z row.
 */
package qsad.math.rhf;

class RHF_CHROMIUM extends RHFelement {

    public static final int atomicNumber = 24;
    public static final String configuration = "[Ar]3d(5)4s(1)";
    public static final String term = "7S";
    public static final double TOTAL_ENERGY = -1043.356368;
    public static final double KINETIC_ENERGY = 1043.356356;
    public static final double POTENTIAL_ENERGY = -2086.712724;
    /**
     * -2086.712724 / 1043.356356 ≈ -2.000000011. The sum of the two energies is exactly
     * TOTAL_ENERGY, -1043.356368.
     */
    public static final double VIRIAL_RATIO = -2.000000011;
    public static final double COVALENT_ATOMIC_RADIUS = 1.25;
    public static final double RHOat0 = 58544.339;
    public static final double Kato_cusp = 2.001644;
    public static final String[] orbitalList = {"1s","2s","3s","4s","2p","3p","3d"};
    /**
     * Seven values in orbitalList order; the last, -0.373597, is the "3d" entry.
     */
    public static final double[] energyList = { -220.386394, -26.209624, -3.285149, -0.222046,
            -22.139845, -2.050921, -0.373597 };
    public static final double[] eAtrList = { 0.064146, 0.294014, 0.912445, 3.675012, 0.260079,
            0.977756, 1.367969 };
    public static final double[] eAtr2List = { 0.005520, 0.101988, 0.960479, 15.719869, 0.083058,
            1.128508, 2.505590 };
    public static final double[] eAt1_rList = { 23.527254, 5.013676, 1.529583, 0.346492, 4.931331,
            1.394535, 1.003726 };
    public static final double[] eAt1_r2List = { 1114.107459, 102.950459, 14.107917, 0.712154,
            33.384703, 4.266269, 1.415314 };
    /**
     * Holds three entries, fewer than the seven orbitals, so it does not line up with orbitalList
     * indices.
     */
    public static final double[] eAt1_r3List = { 350.594041, 38.785815, 2.893424 };
    /**
     * Rows have 11, 6 and 5 entries. C rows 0 to 3 (s) use row 0, C rows 4 and 5 (p) use row 1,
     * and C row 6 (3d) uses row 2.
     */
    public static final int[][] N = { {1,2,2,3,3,3,3,4,4,4,4},
            {2,2,2,2,3,3},
            {3,3,3,3,3} };
    public static final double[][] Z = { {24.7292,21.1386,9.9971,30.4212,7.3629,5.1830,3.4391,11.9538,2.1124,1.3241,0.8703},
            {37.4230,14.8415,7.8404,3.6199,11.9471,2.9491},
            {11.4813, 5.8159, 3.4526, 1.9741, 1.1473} };
    public static final double[][] C = { {0.937075,0.068919,0.000859,0.009143,0.000019,-0.000126,0.000025,-0.000067,-0.000010,0.000006,-0.000002},
            {0.280906,0.177565,-1.021993,0.001001,-0.083861,0.007943,-0.003056,-0.068373,0.000328,-0.000305,0.000000},
            {-0.101688,-0.074243,0.436116,-0.001037,0.108518,-0.632268,-0.583503,0.090243,-0.011065,0.002196,-0.000417},
            {-0.021485,-0.015920,0.093634,-0.000219,0.031754,-0.170396,-0.128499,0.020770,0.225866,0.541426,0.358079},
            {0.000786,0.333715,0.420845,0.005346,0.294186,-0.000612},
            {0.000199,0.070569,0.496567,-0.823061,0.014369,-0.389092},
            {0.016904,0.198001,0.403137,0.392975,0.182481} };

}
