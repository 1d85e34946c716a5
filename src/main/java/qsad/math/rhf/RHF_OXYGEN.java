package qsad.math.rhf;

class RHF_OXYGEN extends RHFelement {

    public static final int atomicNumber = 8;
    public static final String configuration = "1s(2)2s(2)2p(4)";
    public static final String term = "3P";
    public static final double TOTAL_ENERGY = -74.809398459;
    public static final double KINETIC_ENERGY = 74.809398458;
    public static final double POTENTIAL_ENERGY = -149.618796918;
    public static final double VIRIAL_RATIO = -2.000000000;
    public static final String[] orbitalList = {"1s","2s","2p"};
    public static final double[] energyList = { -20.6686570, -1.2443146, -0.6319062 };
    public static final double[] eAtrList = { 0.198589, 1.141964, 1.232200 };
    public static final int[][] N = { {2,1,2,1,1,2,1,1},
            {3,2,3,2,2,2,2} };
    public static final double[][] Z = { {24.975698,12.554759,10.357096,7.071190,4.804646,2.785958,1.606267,1.124194},
            {20.797000,8.661006,6.427925,3.402194,2.135366,1.425500,1.124194} };
    public static final double[][] C = { {-0.0004756,-0.1852813,-0.1195096,-0.6980503,-0.0198704,-0.0014337,-0.0000556,-0.0001180},
            {-0.0001236,0.0164417,0.0288443,-0.1793400,-0.4384450,0.0752410,1.1524847,0.0142550},
            {0.0000481,0.0171803,0.0268010,0.2528558,0.3853260,0.3433520,0.0652167} };

}
