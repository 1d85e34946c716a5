package qsad.math.rhf;

class RHF_ARGON extends RHFelement {

    public static final int atomicNumber = 18;
    public static final String configuration = "[Ne]3s(2)3p(6)";
    public static final String term = "1S";
    public static final double TOTAL_ENERGY = -526.817512711;
    public static final double KINETIC_ENERGY = 526.817512750;
    public static final double POTENTIAL_ENERGY = -1053.635025461;
    public static final double VIRIAL_RATIO = -2.000000000;
    public static final String[] orbitalList = {"1s","2s","3s","2p","3p"};
    public static final double[] energyList = { -118.6103508, -12.3221535, -1.2773530,
            -9.5714658, -0.5910174 };
    public static final double[] eAtrList = { 0.086104, 0.412280, 1.422172,
            0.375330, 1.662959 };
    public static final int[][] N = { {2,1,2,2,1,2,2,1,1,1},
            {2,3,2,3,2,3,2,2,2,2} };
    public static final double[][] Z = { {56.024242,28.780167,24.513979,15.086379,14.036870,6.944507,5.309126,3.317218,1.567689,1.087214},
            {47.041050,22.401098,13.130477,11.806433,6.780130,4.415953,4.077204,2.200943,1.412360,1.087214} };
    public static final double[][] C = { {-0.0002716,-0.1710204,-0.1141106,0.2067242,-0.9132755,-0.0023696,0.0014535,-0.0007953,0.0001863,-0.0000528},
            {-0.0000726,0.0279220,0.0286702,0.0504759,-0.4849957,0.8698150,0.2352997,0.0088439,0.0035499,-0.0003098},
            {0.0000359,-0.0112280,-0.0115130,-0.0092934,0.1752091,-0.0561490,-0.5300804,-0.6888917,1.6573375,0.0288341},
            {-0.0000613,-0.0031317,0.1112736,0.0425036,0.6339220,-0.1615644,0.4032696,0.0011903,-0.0000900,0.0000414},
            {0.0000202,0.0009789,-0.0362469,-0.0220688,-0.0797423,0.2302612,-0.5119924,0.4891912,0.5535620,0.1126417} };

}
