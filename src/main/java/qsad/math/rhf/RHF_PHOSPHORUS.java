package qsad.math.rhf;

class RHF_PHOSPHORUS extends RHFelement {

    public static final int atomicNumber = 15;
    public static final String configuration = "[Ne]3s(2)3p(3)";
    public static final String term = "4S";
    public static final double TOTAL_ENERGY = -340.718780875;
    public static final double KINETIC_ENERGY = 340.718780873;
    public static final double POTENTIAL_ENERGY = -681.437561747;
    public static final double VIRIAL_RATIO = -2.000000000;
    public static final String[] orbitalList = {"1s","2s","3s","2p","3p"};
    public static final double[] energyList = { -79.9697149, -7.5110960, -0.6964161,
            -5.4009589, -0.3917087 };
    public static final double[] eAtrList = { 0.103805, 0.515660, 1.932690,
            0.483401, 2.322714 };
    public static final int[][] N = { {2,1,2,2,1,2,2,1,1,1},
            {2,3,2,3,2,3,2,2,2,2} };
    public static final double[][] Z = { {46.439666,23.444385,19.934302,12.335517,11.479363,6.165177,4.690649,2.631803,1.110511,0.885109},
            {37.277335,18.380101,10.933923,9.369244,5.290342,3.672062,3.427525,1.537478,1.075424,0.885109} };
    public static final double[][] C = { {-0.0003053,-0.2060038,-0.1348631,0.1932441,-0.8490745,-0.0023024,0.0004126,-0.0001709,0.0000788,-0.0000352},
            {-0.0000832,0.0429022,0.0434537,0.0832682,-0.5222080,0.4398440,0.6399510,0.0289095,0.0010930,-0.0000757},
            {0.0000516,0.0230913,0.0169021,0.0630092,0.1114601,0.1136681,-0.1938357,-1.0898485,1.6678177,-0.0576567},
            {-0.0000830,-0.0037430,0.1235617,0.0793192,0.5133664,-0.1399868,0.4681291,0.0021171,-0.0005972,0.0002485},
            {0.0000233,0.0009662,-0.0317780,-0.0258695,-0.0918254,0.0001315,-0.2476404,0.3847957,0.5829971,0.1655351} };

}
