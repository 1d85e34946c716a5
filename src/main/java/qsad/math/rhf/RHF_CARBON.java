/*
 * Carbon's ground-state data is held here as static constants only. Energies, per-orbital lists
 * ordered like orbitalList and an N/Z/C expansion table are read directly, and each row of C
 * covers one orbital over its group's N/Z row.
 */
package qsad.math.rhf;

class RHF_CARBON extends RHFelement {

    public static final int atomicNumber = 6;
    public static final String configuration = "1s(2)2s(2)2p(2)";
    public static final String term = "3P";
    public static final double TOTAL_ENERGY = -37.6886189;
    public static final double KINETIC_ENERGY = 37.68861825;
    public static final double POTENTIAL_ENERGY = -75.37723715;
    /**
     * POTENTIAL_ENERGY / KINETIC_ENERGY = -75.37723715 / 37.68861825 ≈ -2.000000017.
     */
    public static final double VIRIAL_RATIO = -2.000000017;
    public static final double COVALENT_ATOMIC_RADIUS = 0.77;
    public static final double RHOat0 = 800.79993;
    public static final double Kato_cusp = 1.999509;
    public static final String[] orbitalList = {"1s","2s","2p"};
    public static final double[] energyList = { -11.325519, -0.705627, -0.433341 };
    public static final double[] eAtrList = { 0.268443, 1.589344, 1.714495 };
    public static final double[] eAt1r2List = { 0.097199, 3.052064, 3.746800 };
    public static final double[] eAt1_rList = { 5.664439, 0.896798, 0.783503 };
    public static final double[] eAt1_r2List = { 65.234157, 3.255303, 0.892066 };
    /**
     * Row 0 has 7 entries, matching C rows 0 and 1 (1s, 2s). Row 1 has 5, matching C row 2 (2p).
     * Keep N, Z and C row lengths equal when editing.
     */
    public static final int[][] N = { {1,1,3,2,2,2,2}, {2,2,2,2,2} };
    public static final double[][] Z = { {8.4936,4.8788,15.4660,7.0500,2.2640,1.4747,1.1639},
            {7.0500, 3.2275, 2.1908, 1.4413, 1.0242} };
    public static final double[][] C = { {0.352872,0.473621,-0.001199,0.210887,0.000886,0.000465,-0.000119},
            {-0.071727,0.438307,-0.000383,-0.091194,-0.393105,-0.579121,-0.126067},
            {0.006977,0.070877,0.230802,0.411931,0.350701} };

}
