package qsad.math;

/** Transition probabilities in hydrogen on dropping from level n,l till it reaches the ground state. */
public class HydrogenProb {
  /** List of dimensions for the first index in states and prob arrays. */
  static final int[] start_list = new int[] { 0, 1, 4, 8, 13 };
  /** List of transitions leading to a final state, indexed by getIndex( n, l ). */
  public static final int[][][] states = new int[][][] { 
                          { {1,0} }, 
                          { {2,1} },  { {1,0}, {2,0} },  { {2,1} },
                       { {2,1}, {3,1} },   { {1,0}, {2,0}, {3,0}, {3,2} },   { {2,1}, {3,1} },   { {3,2} },
                   { {2,1}, {3,1}, {4,1} },   { {1,0}, {2,0}, {3,0}, {4,0}, {3,2}, {4,2} },   { {2,1}, {3,1}, {4,1}, {4,3} },   { {3,2}, {4,2} },   { {4,3} },
               { {2,1}, {3,1}, {4,1}, {5,1} },   { {1,0}, {2,0}, {3,0}, {4,0}, {5,0}, {3,2}, {4,2}, {5,2} },
          { {2,1}, {3,1}, {4,1}, {5,1}, {4,3}, {5,3} },   { {3,2}, {4,2}, {5,2}, {5,4} },   { {4,3}, {5,3} },   { {5,4} }   };
  /** List of probabilities for transitions leading to a final state. */
  public static final double[][] probabilities = new double[][] { 
                       { 6.25 },
                       {  .063 },   { 1.64, .22 }, 
                     { .64 },      { .025, .018 },  { .68, .095, .030, .0030 },
                   { .204, .070 },   { .137 },         { .0121, .0085, .0065 },    { .34, .049, .016, .0070, .00150, 0.0020 },
              { .094,  .0340, .0140,  .0005 },{ .045, .026 },      { 0.0425 },     {0.0073, .0051, .0035, .0017}, {.195, .029, 0.0096, .0045, .0021, .0007, .0009, .001 },
       { .048, 0.0187, 0.0086, .0040, .0002, .0004 },{ .021, 0.0129, 0.0072, .0001 },{ .0137, .0110 },{ .0164 }   };
  
  /** Returns an array of the possible final state quantum numbers. */
  public final static int[] getFinalState( int n, int l ) {
    // n below 2, or n = 2 with l other than 1, has no transition list and yields an empty array.
    int i = getIndex(n, l);
    if( i<0 ) {
      return new int[]{};
    }
    // states[i] and probabilities[i] must have the same length, matched entry for entry.
    int[][] st = states[ i ];
    // pick state from distribution
    int[] s = st[ getFinalIndex( st, probabilities[ i ] ) ];
      return s;
  }
    

  /**
   * For n = 2, l = 1 the index is 0. For n >= 3 it is start_list[n-2] + l; for example, n = 3, l =
   * 1 gives 1 + 1 = 2, and n = 4, l = 0 gives 4. n above 6 returns -1.
   */
  public static int getIndex(int n, int l) { 
    if( n < 2 ) return -1;
    if( n == 2 && l != 1 ) return -1;
    if( n == 2 && l==1 ) return 0;
    int i=n-2;
    if( i < 0 || i > 4 ) return -1;
    return start_list[i] + l;
  }

  /** Pick the final state from a transition list and distribution. */
  public final static int getFinalIndex( int[][] st, double[] dist ) {
    // The weights need not sum to 1 because they are divided by their total. For example, {.025,
    // .018} becomes about 0.58 and 0.42. dist must be non-empty with a positive sum.
    double norm = 0;
    for( int i=0;i<dist.length;i++ ) 
      norm += dist[ i ];
    // scale to get actual distribution in [0..1] interval
    double[] fst = new double[ dist.length ];
    // Work on a copy so the shared static probabilities table is left unchanged.
    System.arraycopy( dist, 0, fst, 0, dist.length );
    for( int i=0;i<fst.length;i++ )
      fst[ i ] /= norm;
    // pick state from distribution
    double s = Math.random();
    int j=-1;
    double p=0;
    // This walks the cumulative sum until it reaches s. The bound on j stops at the last index
    // even if rounding leaves the total just under s.
    while( s > p && j < dist.length-1 ) {
      j++;
      p += fst[ j ];
    }
    
    if( j==-1 ) j=1;
    return j;
    
  }
  
  /**
   * Self-check: for each (n,l) with n below 7, draws 1000 picks and prints the counts next to the
   * weights.
   */
  public static final void main( String[] args ) {

    for( int n=0;n<7;n++ )
      for( int l=0;l<n;l++ ) {
        int i = getIndex( n, l );
        System.out.println(""+n+","+l+" index: "+i);
        if( i >= 0 ) {
          int[][] st = states[ i ];
          double[] dist = probabilities[ i ];
          int[] results = new int[ dist.length ];
          int iter = 1000;
          // simulate 1000 picks
          for( int k=0;k<iter;k++ ) {
            int j = getFinalIndex( st, dist );
            results[ j ] ++;
          }
          
          // compare results with distribution
          System.out.println("Distribution for "+n+","+l);
          
          for( int j=0;j<results.length;j++ )
            System.out.println("\tprob: "+dist[j]+"\tcount: "+results[j] );
        }
        else {
          System.out.println("No distribution for "+n+","+l);
          
        }
      }
  }
  
}
