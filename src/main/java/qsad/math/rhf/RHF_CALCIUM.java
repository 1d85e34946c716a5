/*
 * Calcium's ground-state data is held here as public static constants, with no methods or instance
 * state. The data covers configuration and term strings, the energies, per-orbital value lists and
 * an expansion table split over N, Z and C. C has one row per orbitalList entry, and each row is
 * as long as the N/Z row of that orbital's group.
 */
package qsad.math.rhf;

class RHF_CALCIUM extends RHFelement {

    public static final int atomicNumber = 20;
    public static final String configuration = "[Ar]4s(2)";
    public static final String term = "1S";
    public static final double TOTAL_ENERGY = -676.7581817;
    public static final double KINETIC_ENERGY = 676.7581767;
    public static final double POTENTIAL_ENERGY = -1353.516358;
    /**
     * Equals POTENTIAL_ENERGY / KINETIC_ENERGY: -1353.516358 / 676.7581767 ≈ -2.000000007. The two
     * energies also sum to TOTAL_ENERGY within about 0.0000004.
     */
    public static final double VIRIAL_RATIO = -2.000000007;
    public static final double COVALENT_ATOMIC_RADIUS = 1.97;
    public static final double RHOat0 = 33430.819;
    public static final double Kato_cusp = 2.00188;
    public static final String[] orbitalList = {"1s","2s","3s","4s","2p","3p"};
    /**
     * Ordered like orbitalList, so -0.195529 belongs to "4s" and -13.629270 to "2p".
     */
    public static final double[] energyList = { -149.363724, -16.822743, -2.245375, -0.195529,
            -13.629270, -1.340706 };
    public static final double[] eAtrList = { 0.077301, 0.363504, 1.159424, 4.218469, 0.326869, 1.274550 };
    public static final double[] eAtr2List = { 0.008023, 0.156172, 1.546005, 20.453178, 0.131725, 1.908061 };
    public static final double[] eAt1_rList = { 19.541934, 4.040857, 1.188772, 0.299738, 3.944088, 1.058811 };
    public static final double[] eAt1_r2List = { 769.407364, 67.045590, 8.399576, 0.535034,
            21.491321, 2.462364 };
    /**
     * Holds only two entries, so unlike the six-entry lists above it cannot be indexed by
     * orbitalList position.
     */
    public static final double[] eAt1_r3List = { 183.014479, 17.738971 };
    /**
     * Row 0 (11 entries) serves C rows 0 to 3, which are 1s to 4s. Row 1 (7 entries) serves C rows
     * 4 and 5, which are 2p and 3p. Z has the same lengths, so C[i][k] pairs with N[g][k] and
     * Z[g][k].
     */
    public static final int[][] N = { {1,2,2,3,3,3,4,4,4,4,4}, {2,2,2,2,3,3,3} };
    public static final double[][] Z = { {17.6670,24.5295,7.2525,21.3493,3.6185,2.6126,8.7808,6.0113,1.5770,1.0566,0.7584},
            {28.8909,11.9319,6.0967,2.5605,9.4272,2.1782,1.3295} };
    public static final double[][] C = { {1.176575,-0.119414,0.000730,-0.086509,0.000185,-0.000097,0.000145,-0.000317,0.000021,-0.000015,0.000005},
            {-0.341543,-0.019904,1.150570,-0.033142,-0.000762,0.001467,-0.068959,0.016219,-0.000184,0.000124,-0.000044},
            {-0.117803,-0.010168,0.468206,-0.016715,-0.640251,-0.441778,0.043103,-0.064309,-0.001947,0.000314,-0.000058},
            {0.028125,0.002534,-0.113880,0.004109,0.179379,0.115506,-0.014022,0.020813,-0.331747,-0.522462,-0.257798},
            {0.001400,0.348898,0.406540,0.003420,0.300142,-0.000861,0.000083},
            {-0.000342,-0.076856,-0.433592,0.877080,-0.015449,0.312083,0.020164} };

}
