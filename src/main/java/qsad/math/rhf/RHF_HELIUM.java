package qsad.math.rhf;

class RHF_HELIUM extends RHFelement {

    public static final int atomicNumber = 2;
    public static final String configuration = "1s(2)";
    public static final String term = "1S";
    public static final double TOTAL_ENERGY = -2.861679996;
    public static final double KINETIC_ENERGY = 2.861679997;
    public static final double POTENTIAL_ENERGY = -5.723359992;
    public static final double VIRIAL_RATIO = -2.000000000;
    public static final String[] orbitalList = {"1s"};
    public static final double[] energyList = { -0.9179556 };
    public static final double[] eAtrList = { 0.927273 };
    public static final int[][] N = { {2,1,1,1,2} };
    public static final double[][] Z = { {6.437494,3.384356,2.177906,1.455077,1.354958} };
    public static final double[][] C = { {0.0008103,0.0798826,0.1801610,0.7407925,0.0272015} };

}
