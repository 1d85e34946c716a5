package qsad.math.rhf;

class RHF_SULFUR extends RHFelement {

    public static final int atomicNumber = 16;
    public static final String configuration = "[Ne]3s(2)3p(4)";
    public static final String term = "3P";
    public static final double TOTAL_ENERGY = -397.504895877;
    public static final double KINETIC_ENERGY = 397.504895830;
    public static final double POTENTIAL_ENERGY = -795.009791707;
    public static final double VIRIAL_RATIO = -2.000000000;
    public static final String[] orbitalList = {"1s","2s","3s","2p","3p"};
    public static final double[] energyList = { -92.0044503, -9.0042897, -0.8795274,
            -6.6825090, -0.4373688 };
    public static final double[] eAtrList = { 0.097151, 0.475772, 1.720724,
            0.441042, 2.060723 };
    public static final int[][] N = { {2,1,2,2,1,2,2,1,1,1},
            {2,3,2,3,2,3,2,2,2,2} };
    public static final double[][] Z = { {48.422248,25.147985,21.424545,12.574205,11.445276,6.468338,5.067763,2.950475,1.274078,0.935274},
            {40.400452,19.793965,11.660972,10.088606,5.687485,3.866997,3.641627,1.835517,1.197266,0.935274} };
    public static final double[][] C = { {-0.0003311,-0.2185996,-0.1458971,0.2712632,-0.8952737,-0.0006092,-0.0004666,0.0002312,0.0000167,0.0000022},
            {-0.0000964,0.0340191,0.0353772,0.1313550,-0.5589279,0.5184366,0.5633707,0.0316144,0.0018838,-0.0001474},
            {0.0000376,0.0034601,0.0007431,0.0178604,0.2001706,0.1462161,-0.2861706,-1.0966241,1.6354332,0.0090317},
            {-0.0000773,-0.0034844,0.1229454,0.0714001,0.5908461,-0.1122147,0.3682991,0.0025488,0.0001394,0.0002639},
            {0.0000233,0.0009714,-0.0352972,-0.0278951,-0.0770693,0.0839057,-0.3602018,0.4024984,0.5932585,0.1586131} };

}
