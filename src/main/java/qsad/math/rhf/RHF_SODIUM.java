package qsad.math.rhf;

class RHF_SODIUM extends RHFelement {

    public static final int atomicNumber = 11;
    public static final String configuration = "[Ne]3s(1)";
    public static final String term = "2S";
    public static final double TOTAL_ENERGY = -161.858911510;
    public static final double KINETIC_ENERGY = 161.858911519;
    public static final double POTENTIAL_ENERGY = -323.717823029;
    public static final double VIRIAL_RATIO = -2.000000000;
    public static final String[] orbitalList = {"1s","2s","3s","2p"};
    public static final double[] energyList = { -40.4785011, -2.7970265, -0.1821026, -1.5181403 };
    public static final double[] eAtrList = { 0.142858, 0.779068, 4.208762, 0.798485 };
    public static final int[][] N = { {2,1,2,1,1,2,1,1,2,1},
            {3,2,3,2,2,2,2} };
    public static final double[][] Z = { {33.255324,17.591424,14.711825,9.845052,6.517050,5.163833,2.473455,1.097424,0.620107,0.603494},
            {28.733630,11.509522,8.818515,4.565004,2.734448,1.904519,0.603494} };
    public static final double[][] C = { {0.0004501,0.1721192,0.1153891,0.7194672,0.0130293,0.0021183,0.0011034,-0.0000575,-0.0000167,0.0000400},
            {-0.0001077,0.0260931,0.0324851,-0.2370856,-0.5048822,-0.0246135,1.3396630,0.0054488,0.0010882,-0.0022657},
            {0.0000179,-0.0024656,-0.0035309,0.0269246,0.0833110,-0.0077460,-0.1263390,-0.3585874,0.8979831,0.3366263},
            {0.0000406,0.0261868,0.0469221,0.3344314,0.4892686,0.1864531,0.0006350} };

}
