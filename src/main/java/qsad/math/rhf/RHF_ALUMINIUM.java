package qsad.math.rhf;

class RHF_ALUMINIUM extends RHFelement {

    public static final int atomicNumber = 13;
    public static final String configuration = "[Ne]3s(2)3p(1)";
    public static final String term = "2P";
    public static final double TOTAL_ENERGY = -241.876707201;
    public static final double KINETIC_ENERGY = 241.876707151;
    public static final double POTENTIAL_ENERGY = -483.753414352;
    public static final double VIRIAL_RATIO = -2.000000000;
    public static final String[] orbitalList = {"1s","2s","3s","2p","3p"};
    public static final double[] energyList = { -58.5010265, -4.9106719, -0.3934208,
            -3.2183033, -0.2099507 };
    public static final double[] eAtrList = { 0.120258, 0.620025, 2.599278,
            0.600542, 3.433877 };
    public static final int[][] N = { {1,1,1,2,1,2,1,1,2,1},
            {2,2,2,2,2,2,2,2,2,3} };
    public static final double[][] Z = { {39.496080,28.634791,13.079059,11.239687,5.819769,4.390969,3.270281,1.825554,0.707141,0.647998},
            {32.912282,19.759796,11.877702,7.686895,5.052741,3.511684,2.582466,1.012303,0.703112,0.647998} };
    public static final double[][] C = { {0.0016984,-0.0106334,-0.9324788,-0.0712122,-0.0047377,-0.0037917,0.0042404,-0.0003400,-0.0000438,0.0000858},
            {-0.0006857,0.0030978,0.2903958,0.1788086,0.4039318,-0.1398263,-1.3388160,-0.0020328,0.0001916,-0.0005141},
            {-0.0001786,0.0007977,0.0593803,0.0376137,0.4131777,0.3590308,-0.8526617,-0.8245610,-0.6786038,2.1291109},
            {-0.0000924,0.0018114,0.0035228,0.1462357,0.3034811,0.5033633,0.0995579,0.0023526,-0.0008711,0.0002671},
            {0.0000180,-0.0003532,-0.0002071,-0.0259716,-0.0684621,-0.0224624,-0.1694494,0.3150565,0.7451950,0.0230875} };

}
