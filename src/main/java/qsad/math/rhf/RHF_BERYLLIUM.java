package qsad.math.rhf;

class RHF_BERYLLIUM extends RHFelement {

    public static final int atomicNumber = 4;
    public static final String configuration = "1s(2)2s(2)";
    public static final String term = "1S";
    public static final double TOTAL_ENERGY = -14.573023167;
    public static final double KINETIC_ENERGY = 14.573023130;
    public static final double POTENTIAL_ENERGY = -29.146046297;
    public static final double VIRIAL_RATIO = -2.000000003;
    public static final String[] orbitalList = {"1s","2s"};
    public static final double[] energyList = { -4.7326699, -0.3092695 };
    public static final double[] eAtrList = { 0.414994, 2.649413 };
    public static final int[][] N = { {1,1,1,1,1,1,2,1} };
    public static final double[][] Z = { {12.683501,8.105927,5.152556,3.472467,2.349757,1.406429,0.821620,0.786473} };
    public static final double[][] C = { {-0.0024917,0.0314015,0.0849694,0.8685562,0.0315855,-0.0035284,-0.0004149,0.0012299},
            {0.0004442,-0.0030990,-0.0367056,0.0138910,-0.3598016,-0.2563459,0.2434108,1.1150995} };

}
