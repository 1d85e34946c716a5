package qsad.math.rhf;

class RHF_BORON extends RHFelement {

    public static final int atomicNumber = 5;
    public static final String configuration = "1s(2)2s(2)2p(1)";
    public static final String term = "2P";
    public static final double TOTAL_ENERGY = -24.529060725;
    public static final double KINETIC_ENERGY = 24.529060725;
    public static final double POTENTIAL_ENERGY = -49.058121450;
    public static final double VIRIAL_RATIO = -2.000000000;
    public static final String[] orbitalList = {"1s","2s","2p"};
    public static final double[] energyList = { -7.6953347, -0.4947058, -0.3098564 };
    public static final double[] eAtrList = { 0.325866, 1.977063, 2.204757 };
    public static final int[][] N = { {2,1,2,1,1,2,1,1},
            {3,2,3,2,2,2,2} };
    public static final double[][] Z = { {16.109305,7.628062,6.135799,4.167618,2.488602,1.642523,0.991698,0.787218},
            {12.135370,5.508493,3.930298,2.034395,1.301082,0.919434,0.787218} };
    public static final double[][] C = { {-0.0005529,-0.2350117,-0.1508924,-0.6421165,-0.0011507,-0.0008611,0.0004712,-0.0002323},
            {-0.0001239,0.0122241,0.0355967,-0.1987214,-0.5378967,-0.1199728,1.4382402,0.0299258},
            {0.0000599,0.0113751,0.0095096,0.1647518,0.3367860,0.4099162,0.1329396} };

}
