/*
 * Copper's ground-state data is held here as static constants only: the configuration over an [Ar]
 * core, term, energies, per-orbital lists and an expansion table in N, Z and C. N and Z are split
 * into three rows, and C's seven rows follow orbitalList, each matching the length of its group's
 * N/Z row.
 */
package qsad.math.rhf;

class RHF_COPPER extends RHFelement {

    public static final int atomicNumber = 29;
    public static final String configuration = "[Ar]3d(10)4s(1)";
    public static final String term = "2S";
    public static final double TOTAL_ENERGY = -1638.963723;
    public static final double KINETIC_ENERGY = 1638.963674;
    public static final double POTENTIAL_ENERGY = -3277.927397;
    /**
     * -3277.927397 / 1638.963674 ≈ -2.000000030. Adding the two energies gives exactly
     * TOTAL_ENERGY, -1638.963723.
     */
    public static final double VIRIAL_RATIO = -2.000000030;
    public static final double COVALENT_ATOMIC_RADIUS = 1.28;
    public static final double RHOat0 = 104492.35;
    public static final double Kato_cusp = 2.001282;
    public static final String[] orbitalList = {"1s","2s","3s","4s","2p","3p","3d"};
    /**
     * Seven values aligned with orbitalList; -0.238481 is the "4s" entry at index 3.
     */
    public static final double[] energyList = { -328.792952, -40.818928, -5.011952, -0.238481,
            -35.617918, -3.324793, -0.491208 };
    public static final double[] eAtrList = { 0.052880, 0.237540, 0.722765, 3.330979, 0.207536,
            0.757481, 0.991125 };
    public static final double[] eAtr2List = { 0.003748, 0.066499, 0.603463, 13.081296, 0.052747,
            0.678316, 1.334835 };
    public static final double[] eAt1_rList = { 28.514383, 6.225289, 1.947498, 0.382211, 6.157564,
            1.810480, 1.391231 };
    public static final double[] eAt1_r2List = { 1634.950447, 158.345718, 23.064777, 0.807793,
            51.812525, 7.168310, 2.702492 };
    /**
     * Three entries only, so it is not indexed in step with the seven-entry lists above.
     */
    public static final double[] eAt1_r3List = { 672.476798, 81.840087, 7.503998 };
    /**
     * Row lengths are 11, 6 and 5. C rows 0 to 3 (s) pair with row 0, C rows 4 and 5 (p) with row
     * 1, and C row 6 (3d) with row 2.
     */
    public static final int[][] N = { {1,2,2,3,3,3,3,4,4,4,4},
            {2,2,2,2,3,3},
            {3,3,3,3,3} };
    public static final double[][] Z = { {29.6964,25.2508,12.5550,36.3548,9.2482,6.2646,4.1881,14.8890,2.4698,1.4684,0.9292},
            {48.7948,18.4738,9.9976,4.7454,15.1401,3.8217},
            {14.1915, 7.5450, 4.4604, 2.5096, 1.4098 } };
    public static final double[][] C = { {0.948723,0.056347,-0.000132,0.008076,-0.000094,-0.000058,0.000009,0.000346,-0.000004,0.000003,-0.000001},
            {0.291804,0.197199,-1.032643,0.000189,-0.085466,0.005789,-0.002676,-0.078044,0.000278,-0.000149,0.000054},
            {-0.109162,-0.087326,0.465300,-0.000831,0.045865,-0.684743,-0.499518,0.114174,-0.006857,0.000964,-0.000379},
            {0.018928,0.015368,-0.082080,0.000180,-0.014992,0.155119,0.077800,-0.020952,-0.229694,-0.534263,-0.370075},
            {0.000433,0.318485,0.440209,0.007102,0.284462,-0.000579},
            {0.000109,0.067352,0.525020,-0.832540,0.022690,-0.397454},
            {0.018641,0.239705,0.427410,0.365471,0.148151} };

}
