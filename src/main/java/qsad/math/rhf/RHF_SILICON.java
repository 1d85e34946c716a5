package qsad.math.rhf;

class RHF_SILICON extends RHFelement {

    public static final int atomicNumber = 14;
    public static final String configuration = "[Ne]3s(2)3p(2)";
    public static final String term = "3P";
    public static final double TOTAL_ENERGY = -288.854362454;
    public static final double KINETIC_ENERGY = 288.854362538;
    public static final double POTENTIAL_ENERGY = -577.708724992;
    public static final double VIRIAL_RATIO = -2.000000000;
    public static final String[] orbitalList = {"1s","2s","3s","2p","3p"};
    public static final double[] energyList = { -68.8124558, -6.1565380, -0.5398424,
            -4.2560538, -0.2971145 };
    public static final double[] eAtrList = { 0.111431, 0.562941, 2.207087,
            0.535408, 2.752221 };
    public static final int[][] N = { {1,1,1,2,1,2,1,1,1,1},
            {2,2,2,2,2,2,2,2,2,3} };
    public static final double[][] Z = { {40.744005,32.345799,14.154495,12.216360,6.257945,4.879641,3.586780,2.070236,0.975003,0.770863},
            {35.986281,20.811651,11.079502,8.569582,5.733707,4.091940,3.057286,1.252393,0.870155,0.770863} };
    public static final double[][] C = { {0.0027330,-0.0101378,-0.9311367,-0.0745227,-0.0042718,-0.0034503,0.0037882,-0.0003537,0.0001180,-0.0000551},
            {0.0010884,-0.0032055,-0.2917220,-0.1774382,-0.3282571,0.3203634,1.0983224,0.0013121,0.0012855,-0.0003025},
            {-0.0003241,0.0009458,0.0659012,0.0416884,0.6266028,0.5323327,-1.3386717,-0.8164418,1.6628928,-0.0327784},
            {-0.0000771,0.0019986,0.0027286,0.1324846,0.2686232,0.5215984,0.1236799,0.0026814,-0.0007868,0.0002433},
            {0.0000186,-0.0004618,0.0010049,-0.0298094,-0.0732137,-0.0253179,-0.2177402,0.3957806,0.6899150,0.0234931} };

}
