package qsad.math;

/** 
 * Voie - orbital energies for the <i>atoms</i> from Lithium through Argon.
 * <p>
 * Each element method returns a quadratic fit in the screened charge for the
 * s (l = 0) and p (l = 1) orbitals. Where the electron populations matter, the
 * result is a population-weighted mix of the fits for neighbouring configurations.
 * Any other angular momentum yields the method's default value.
 */
public class Voie {

  /**
   * All element methods are static; an instance holds no state and is never needed to call them.
   */
  public Voie() {
  }
  
 /**
  * 
  * @param l - orbital angular momentum, 0 for s and 1 for p
  * @param x - screened charge the fit is evaluated at
  * @param n - shell size used in the population weighting
  * @param populations - electron orbital occupancies
  * @return the fitted orbital energy
  */
  
  public static double Lithium(int l, double x, int n, double[] populations) {
       // Every fit is in Horner form, (a*x + b)*x + c = a*x^2 + b*x + c. At x = 1 the Lithium s
       // fit gives 27.62 + 76.0 + 43.40 = 147.02. Lithium reads neither n nor populations, so
       // populations may be null.
       switch (l)
         {
         case (0): // s orbital
           return (27.62 * x + 76.0) * x + 43.40;
      
         case (1): // p orbital
           return (27.74 * x + 59.1) * x + 28.40;
         
         default:
           // Any l other than 0 or 1 returns this default instead of throwing.
           return (0.0);
         }
  }
  
  /**
   * The mixing weights are w1 = (p0*(n-1-x) - p1)/(n-x) and w2 = (2*p1 - p0*(n-2-x))/(n-x), with
   * p0 = populations[0] and p1 = populations[1]. They add up to (p0 + p1)/(n-x), not to one. For
   * example, n = 4, x = 1, p0 = p1 = 2 gives w1 = w2 = 2/3. populations needs at least two
   * entries, and x equal to n makes the division yield infinity or NaN.
   */
  public static double Beryllium(int l, double x, int n, double[] populations) {
      switch (l) {
         case (0): // s orbital
           /* 2 valence (keep 2s)*/
           return ( populations[0]*(n - 1 - x) - populations[1])/(n - x)*(((27.64 * x + 100.30) * x) + 75.10) +
                 ((2*populations[1] - populations[0] * (n - 2 - x))/ (n - x) )*(((27.76 * x + 81.30) * x) + 47.90);

         case (1): // p orbital
           // A p0 strictly between 0 and 1 selects the mixed fit; p0 from 1 to 2 inclusive selects
           // the single fit. Keep these ranges disjoint so that only one branch returns.
           if (populations[0] < 1 && populations[0] > 0)
             return populations[0] * (((27.72 * x + 97.60) * x) + 79.80) + ((populations[1] - populations[0] * (n - 1 - x))/ (n - x) )*
                    (((27.57 * x + 76.10) * x) + 45.35); /* 3 valence   keep 2p*/
           else if (populations[0] >= 1 && populations[0] <= 2)
             return (((27.72 * x + 97.60) * x) + 79.80); /*1 valence --keep 2p*/
           else /*error*/
             System.err.println(" Beryllium: error in population");
         
         default:
           return (0.0);
         }
  }
  
  /**
   * Boron uses the same two weights as Beryllium for both s and p when p0 is from 1 to 2.
   */
  public static double Boron(int l, double x, int n, double[] populations) {
      switch (l) {
         case (0): // s orbital
           /* 2 valence (keep 2s)*/
           return ((populations[0] * (n - 1 - x) - populations[1])/(n - x) ) *( ((27.82 * x + 120.60) * x) + 113.40) + 
                  ((2*populations[1] - populations[0] * (n - 2 - x))/ (n - x)) * (((27.91 * x + 119.10) * x) + 122.25);
      
         case (1): // p orbital
           if (populations[0] < 1 && populations[0] > 0)
             return populations[0] * (((28.02 * x + 96.10) * x) + 67.0) + ((populations[1] - populations[0] * (n - 1 - x))/(n - x))*
                    (((27.25 * x + 94.00) * x) + 61.40); /* 3 valence  keep 2p*/
           else if (populations[0] >= 1 && populations[0] <= 2)
             return ((populations[0] * (n - 1 - x) - populations[1])/(n - x)) * (((27.78 * x + 102.40) * x) + 66.75)
             + /*1 valence --keep 2p*/
             ((2*populations[1] - populations[0] * (n - 2 - x))/(n - x)) * (((28.02 * x + 96.10) * x) + 67.0);
         
         default:
           return (0.0);
         }
  }
  
  /**
   * Carbon writes the shell size as the literal 4, with 3 and 2 for n-1 and n-2. Its result
   * therefore does not depend on the n argument.
   */
  public static double Carbon(int l, double x, int n, double[] populations) {
       switch (l) {
         case (0): // s orbital
           /* 2 valence (keep 2s)*/
           return ( (populations[0] * (3 - x) - populations[1])/(4 -x)) * (((27.95 * x + 141.60) * x) + 156.60) + 
                  ((2*populations[1] - populations[0] * (2 - x))/(4 - x))*(((28.0 * x + 141.20) * x ) + 171.0);
      
         case (1): // p orbital
           if (populations[0] < 1 && populations[0] > 0)
             return ((populations[1] - populations[0] * (3 - x))/(4 - x)) * (((28.06 * x + 105.40) *x) + 88.1) + 
             populations[0] * (((28.03 * x + 111.95) * x) + 86.90); /* 3 valence   keep 2p*/
           else if (populations[0] >= 1 && populations[0] <= 2)
             return ((2*populations[1] - populations[0] * (2 - x))/(4 - x))*(((28.03 * x + 111.95) *x) + 86.90) + 
             ((populations[0] * (3 - x) - populations[1])/(4 - x))*(((27.95 * x + 118.20) * x ) + 85.80); /*1 valence   keep 2p*/
         
         default:
           return (0.0);
         }
  }
  
  public static double Nitrogen(int l, double x, int n, double[] populations) {
       switch (l) {
         case (0): // s orbital
           /* 2 valence (keep 2s)*/
           return ((populations[0] * (n - 1 - x) - populations[1])/( n - x)) *(((28.16 * x + 162.20) * x) + 206.20)+ 
                  ((2*populations[1] - populations[0] * (n - 2 - x))/ (n - x))* (((28.05 * x + 163.30) * x) + 226.0);
      
         case (1): // p orbital
           // A p0 outside 1..2 skips this return and falls through to the default branch. The same
           // holds in every p case that ends in an if without an else.
           if (populations[0] >= 1 && populations[0] <= 2)
             return (((populations[0] * (n - 1 - x) - populations[1])/( n - x) )*(((28.16 * x + 133.20) * x) + 106.4)) + 
             ((2*populations[1] - populations[0] * (n - 2 - x)) / (n - x) )*(((30.01 * x + 114.00) * x) + 129.4);
         
         default:
           return (0.0);
         }
  }
  
  public static double Oxygen(int l, double x, int n, double[] populations) {
       switch (l) {
         case (0): // s orbital
           /* 2 valence (keep 2s)*/
           return (((27.95 * x + 184.6) * x) + 260.8);
      
         case (1): // p orbital
           // Oxygen also fixes the shell size at 6, with 5 and 4 for n-1 and n-2, whatever n is
           // passed.
           if (populations[0] >= 1 && populations[0] <= 2)
             /* 2 valence   (keep 2p*/
             return ( (populations[0] * (5 - x) - populations[1])/(6 - x))*
             (((27.94 * x + 149.75) * x) + 127.40) + 
             ( (2*populations[1] - populations[0] * (4 - x))/(6 - x) )* (((27.76 * x + 145.20) * x) + 126.40);
         
         default:
           return (-250.0);
         }
  }
  
  public static double Fluorine(int l, double x, int n, double[] populations) {
       switch (l) {
         case (0): // s orbital
           // This s fit reads neither n nor populations.
           return (((x * 28.07) + 205.7) * x) + 323.6; /* first valence (keep 2s)*/
      
         case (1): // p orbital
           if (populations[0] >= 1 && populations[0] <= 2)
             return (( (populations[0] * (n - 1 - x) - populations[1])/(n - x))*
             (((27.93 * x + 165.50) * x) + 150.40)) + 
             ((2*populations[1] - populations[0] * (n - 2 - x) ) / (n - x) )*(((28.22 * x + 157.70) * x) + 155.10);
        
         default:
           return (0.0);
         }
  }
  
  /**
   * Neon reads neither n nor populations; both fits depend on x alone.
   */
  public static double Neon(int l, double x, int n, double[] populations) {
       switch (l) {
         case (0): // s orbital
           /* 2 valence (keep 2s)*/
           return (((x * 28.29) + 227.0) * x) + 390.9;
      
         case (1): // p orbital
           return (((x * 28.25) + 180.2) * x) + 173.9;
                   
         default:
           return (0.0);
         }
  }
  
  /**
   * Sodium reads neither n nor populations, so they may be null.
   */
  public static double Sodium(int l, double x, int n, double[] populations) {
       switch (l) {
         case (0): // s orbital
           /* 1  valence (keep 3s)*/
           return (((x * 13.18) + 68.0) * x) + 41.0;
      
         case (1): // p orbital
           return (((x * 13.33) + 49.4) * x) + 23.9;
         
         default:
           return(0.0);
        }
  }
  
  public static double Magnesium(int l, double x, int n, double[] populations){
       switch (l) {
         case (0): // s orbital
           /* first valence  (keep 3s)*/
           return (populations[0] * (n - 1 - x) - populations[1])/(n - x)*
           (((13.13 * x + 78.2) * x) + 61.25) + 
           ((2*populations[1] - populations[0] * (n - 2 - x)) / (n - x)) * (((13.14 * x + 78.6) * x ) + 71.7);
      
         case (1): // p orbital
           // This matches the Beryllium p logic: a fractional p0 mixes two fits, and a p0 from 1
           // to 2 uses a single fit.
           if (populations[0] < 1 && populations[0] > 0)
             /* 3 valence   keep 3p*/
             return populations[0] * ((((x * 13.21) + 60.5) * x) + 36.0) + 
             ((populations[1] - populations[0] * (n - 1 - x))/(n - x)) * ((((x * 12.05) + 61.9) * x) + 41.3);
           else if (populations[0] >= 1 && populations[0] <= 2)
             return ((((x * 13.21) + 60.5) * x) + 36.0); /*1 valence --keep 3p*/
         
         default:
           return(0.0);
         }
  }
  
  public static double Aluminum(int l, double x, int n, double[] populations){
       switch (l) {
         case (0): // s orbital
           /* 2  valence (keep 3s)*/
           return ((populations[0] * (n - 1 - x) - populations[1])/(n - x) )*
           (((13.15 * x + 89.0) * x) + 90.8) +
           ((2*populations[1] - populations[0] * (n - 2 - x))/ (n - x)  )*(((9.5 * x + 103.6) * x ) + 89.4);
      
         case (1): // p orbital
           // Only the 1..2 range of p0 returns a value here.
           if (populations[0] >= 1 && populations[0] <= 2)
             /* 1 valence   keep 3p*/
             return ((populations[0] * (n - 1 - x) - populations[1])/(n - x))*(((13.29 * x + 71.1) * x) + 47.85) + 
             ((2*populations[1] - populations[0] * (n - 2 - x))/(n - x) ) * (((12.44 * x + 75.65) * x + 42.8) ); 
               
         default:
           return(0.0);
         }
  }
  
  public static double Silicon(int l, double x, int n, double[] populations){
       switch (l) {
         case (0): // s orbital
           /* 2 valence (keep 3s)*/
           return ((populations[0] * (n - 1 - x) - populations[1])/(n - x))*
           (((13.08 * x + 99.9) * x) + 119.6) +
           ((2*populations[1] - populations[0] * (n - 2 - x))/(n - x) )*(((11.12 * x + 118.2) * x ) + 111.2);
      
         case (1): // p orbital
           if (populations[0] >= 1 && populations[0] <= 2)
             /* 2 valence () keep 3p*/
             return ((populations[0] * (n - 1 - x) - populations[1])/(n - x))*( ((13.02 * x + 81.7) * x) + 62.5) +
             ( (2*populations[1] - populations[0] * (n - 2 - x)) / (n - x) )*(((8.82 * x + 110.7) * x) + 19.4); 
                  
         default:
           return(0.0);
         }
  }
  
  public static double Phosphorus(int l, double x, int n, double[] populations){
       switch (l) {
         case (0): // s orbital
           /* 3 valence (keep 3s)*/
           return (((x * 14.27) + 106.7) * x) + 151.4;
      
         case (1): // p orbital
           if (populations[0] >= 1 && populations[0] <= 2)
             /* 3 valence   (keep 3p*/
             return ( (populations[0] * (n - 1 - x) - populations[1])/(n - x))*( ((15.25 * x + 83.9) * x) + 81.6) +
             ((2*populations[1] - populations[0] * (n - 2 - x))/(n - x) )*(((14.25 * x + 83.85) * x) + 100.1); 
                  
         default:
           return (0.0);
         }
  }
  
  public static double Sulfur(int l, double x, int n, double[] populations){
       switch (l) {
         case (0): // s orbital
           /* 3 valence (keep 3s)*/
           return (((12.23 * x) + 124.0) * x) + 166.7;
      
         case (1): // p orbital
           if (populations[0] >= 1 && populations[0] <= 2)
             /* 2 valence   (keep 3p*/
             return ( (populations[0] * (n - 1 - x) - populations[1])/(n - x) ) *(((13.17 * x + 98.5) * x) +  93.4) + 
             ((2*populations[1] - populations[0] * (n - 2 - x))/(n - x) )*(((13.88 * x + 94.9) * x) + 99.7); 
                  
         default:
           return (0.0);
         }
  }
  
  public static double Chlorine(int l, double x, int n, double[] populations){
       switch (l) {
         case (0): // s orbital
           /* 3  valence (keep 3s)*/
           return (((x * 13.70) + 126.7) * x) + 203.8;
      
         case (1): // p orbital
           if (populations[0] >= 1 && populations[0] <= 2)
             /* 2 valence   (keep 3p*/
             return ((populations[0] * (n - 1 - x) - populations[1])/(n - x) )*(((13.49 * x + 106.3) * x) + 110.4) +
             ( (2*populations[1] - populations[0] * (n - 2 - x))/(n - x) ) * (((13.40 * x + 106.4) * x) + 116.0); 
                         
         default:
           return (0.0);
         }
  }
  
  /**
   * Argon reads neither n nor populations.
   */
  public static double Argon(int l, double x, int n, double[] populations){
       switch (l) {
         case (0): // s orbital
           /* 3  valence (keep 3s)*/
           return (((x * 13.24) + 138.6) * x) + 235.6;
      
         case (1): // p orbital
           return (((x * 13.36) + 116.6) * x) - -127.5;
                   
         default:
           return (0.0);
         }
  }
  
  
} // end class Voie
