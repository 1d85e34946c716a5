/*
 * Fluorine's ground-state data is held here as static constants only: energies, per-orbital lists
 * in orbitalList order and an expansion table split over N, Z and C. Each C row gives one
 * orbital's coefficients over the N/Z row of its group.
 */
package qsad.math.rhf;

class RHF_FLUORINE extends RHFelement {

    public static final int atomicNumber = 9;
    public static final String configuration = "1s(2)2s(2)2p(5)";
    public static final String term = "2P";
    public static final double TOTAL_ENERGY = -99.40934928;
    public static final double KINETIC_ENERGY = 99.40935019;
    public static final double POTENTIAL_ENERGY = -198.8186995;
    /**
     * POTENTIAL_ENERGY / KINETIC_ENERGY = -198.8186995 / 99.40935019 ≈ -1.999999991.
     */
    public static final double VIRIAL_RATIO = -1.999999991;
    public static final double COVALENT_ATOMIC_RADIUS = 0.71;
    public static final double RHOat0 = 2816.8876;
    public static final double Kato_cusp = 1.999963;
    public static final String[] orbitalList = {"1s","2s","2p"};
    public static final double[] energyList = { -26.382760, -1.572535, -0.730018 };
    public static final double[] eAtrList = { 0.175747, 1.001094, 1.084786 };
    public static final double[] eAt1r2List = { 0.041612, 1.216565, 1.543524 };
    public static final double[] eAt1_rList = { 8.630362, 1.449751, 1.271674 };
    public static final double[] eAt1_r2List = { 150.834051, 8.697213, 2.394771 };
    /**
     * Row 0 has 7 entries for C rows 0 and 1 (1s, 2s), and row 1 has 5 for C row 2 (2p). Z repeats
     * these lengths.
     */
    public static final int[][] N = { {1,1,3,2,2,2,2}, {2,2,2,2,2} };
    public static final double[][] Z = { {12.6074,7.4101,23.2475,10.7416,3.7543,2.5009,1.8577},
            {11.0134,4.9962,3.1540,1.9722,1.3632} };
    public static final double[][] C = { {0.377498,0.443947,-0.000797,0.213846,0.002183,0.000335,0.000147},
            {-0.058489,0.426450,-0.000274,-0.063457,-0.358939,-0.516660,-0.239143},
            {0.004879,0.130794,0.337876,0.396122,0.225374} };

}
