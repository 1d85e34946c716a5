package qsad.math.rhf;

class RHF_NITROGEN extends RHFelement {

    public static final int atomicNumber = 7;
    public static final String configuration = "1s(2)2s(2)2p(3)";
    public static final String term = "4S";
    public static final double TOTAL_ENERGY = -54.400934199;
    public static final double KINETIC_ENERGY = 54.400934180;
    public static final double POTENTIAL_ENERGY = -108.801868378;
    public static final double VIRIAL_RATIO = -2.000000000;
    public static final String[] orbitalList = {"1s","2s","2p"};
    public static final double[] energyList = { -15.6290601, -0.9453239, -0.5675889 };
    public static final double[] eAtrList = { 0.228297, 1.332277, 1.409633 };
    public static final int[][] N = { {2,1,2,1,1,2,1,1},
            {3,2,3,2,2,2,2} };
    public static final double[][] Z = { {21.666277,10.957976,8.981511,6.085323,3.948957,2.648617,1.406521,1.065447},
            {17.587523,7.584576,5.559658,2.932934,1.874157,1.306305,1.065447} };
    public static final double[][] C = { {-0.0005456,-0.1970483,-0.1281924,-0.6885659,-0.0102852,-0.0012032,-0.0003913,-0.0000291},
            {-0.0001302,0.0186923,0.0337130,-0.2066322,-0.4498099,0.0126996,1.2313602,0.0261302},
            {0.0000533,0.0160353,0.0221910,0.2314394,0.3844061,0.3515842,0.0723077} };

}
