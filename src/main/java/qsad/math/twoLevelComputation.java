/*
 * Solves the two-orbital generalized eigenproblem H c = E S c. S holds the computed overlap. H has
 * the AO energies on its diagonal and MWH-approximated off-diagonal terms. The Cholesky factor L
 * of S turns the problem into an ordinary symmetric one, which Jacobi diagonalizes. The sorted
 * eigenvectors are then transformed back to AO coefficients. The lower level goes to the bonding
 * orbital and the higher to the nonbonding one, and each gets a dipole from its atom populations.
 */
package qsad.math;

/**  Two level computation method */
public class twoLevelComputation {
  protected boolean debugOutput = true;
  protected AtomicOrbital ao1;
  protected AtomicOrbital ao2;
  protected MolecularOrbital bonding;
  protected MolecularOrbital nonbonding;
  protected Point3D loc1;
  protected Point3D loc2;
  protected Point3D dipole_bonding=new Point3D();
  protected Point3D dipole_nonbonding=new Point3D();
  /**
   * MINOVERLAP and kMWH_simple are static, so their setters change the values used by every
   * instance.
   */
  protected boolean useMinOverlap   = true;   // tunable parameters
  protected static double kMWH_simple = 1.75; // tunable parameters
  protected static double MINOVERLAP  = 1.e-13;
  
  public void setDebugOutput(boolean b) { debugOutput = b; }
  public void setAO1(AtomicOrbital ao) { ao1 = ao; }
  public AtomicOrbital getAO1() { return ao1; }
  public void setAO2(AtomicOrbital ao) { ao2 = ao; }
  public AtomicOrbital getAO2() { return ao2; }
  public void setBondingOrbital(MolecularOrbital mo) { bonding = mo; }
  public MolecularOrbital getBondingOrbital() { return bonding; }
  public void setNonbondingOrbital(MolecularOrbital mo) { nonbonding = mo; }
  public MolecularOrbital getNonbondingOrbital() { return nonbonding; }
  public Point3D getBondingDipole() { return dipole_bonding; }
  public Point3D getNonbondingDipole() { return dipole_nonbonding; }
  /**
   * Only meaningful after compute has filled the overlap matrix.
   */
  public double getOverlap() {
    return s[1][2];
  }
  public void setMinOverlap(double n) { MINOVERLAP = n; }
  public double getMinOverlap() { return MINOVERLAP; }
  public void setUseMinOverlap(boolean b) { useMinOverlap = b; }
  public boolean getUseMinOverlap() { return useMinOverlap; }
  public double getKMWH() { return kMWH_simple; }
  public void setKMWH(double n) { kMWH_simple = n; }


  public twoLevelComputation() {
  }

  public twoLevelComputation(AtomicOrbital ao1, AtomicOrbital ao2, MolecularOrbital bonding, MolecularOrbital nonbonding, double bondLength) {
    // Places the two atoms on the z axis symmetric about the origin; for example, bondLength 1.0
    // gives z = -0.5 and z = 0.5.
    this(ao1,new Point3D(0,0,-.5*bondLength), ao2, new Point3D(0,0,.5*bondLength), bonding, nonbonding);
  }
  public twoLevelComputation(AtomicOrbital ao1, Point3D loc1, AtomicOrbital ao2, Point3D loc2, MolecularOrbital bonding, MolecularOrbital nonbonding) {
    this.ao1 = ao1;
    this.loc1 = loc1;
    this.ao2  = ao2;
    this.loc2 = loc2;
    this.bonding = bonding;
    this.nonbonding = nonbonding;
    // Only this constructor sets order and allocates the arrays, so compute needs an instance
    // built through it.
    order = 2;
    // The matrix code uses 1 as first index, allocate space accordingly
    s  = new double[1+order][1+order];
    v  = new double[1+order][1+order];
    h  = new double[1+order][1+order];
    d  = new double[1+order];
    lcholesky = new double[1+order][1+order];
    hsim      = new double[1+order][1+order];
  }



  /**
   * compute matrices & eigenstuff for maximally 2 level problem
   */
  public void compute() {
    // S comes first because the off-diagonal H terms are scaled by S[1][2].
    construct_s_matrix(s,ao1,loc1,ao2,loc2,useMinOverlap);
    try {
      QSADMath.cholesky(s,lcholesky,order); 
    } catch (NotImplementedException nie) {
      System.out.println("Unable to perform twoLevelComputation.");
    }
    construct_h_matrix(h,s,ao1,ao2);
    // hsim becomes L^-1 H L^-T, which has the same eigenvalues as the generalized problem.
    QSADMath.similarity(h,lcholesky,hsim,order);
    QSADMath.jacobi(hsim,d,v);
    // Ascending order puts the lower energy in d[1] and its eigenvector in column 1 of v.
    QSADMath.eigsrt(d,v,false); // false=> ascending  true=> descending
    // Turns the eigenvectors of hsim into coefficients over the original AOs.
    transform_eigenvector(v,lcholesky,order);

    // coeff is 0-based while v is 1-based and stored as v[atom][level].
    bonding.setEnergy(d[1]);
    bonding.coeff[0]=v[1][1]; // 1st component of bonding orb
    bonding.coeff[1]=v[2][1]; // 2nd component of bonding orb
    nonbonding.setEnergy(d[2]);
    nonbonding.coeff[0]=v[1][2]; // 1st component of nonbonding
    nonbonding.coeff[1]=v[2][2]; // 2nd component of nonbonding

    // Compute dipole moments, again if maximum 2 level problem
    { double c0 = bonding.coeff[0];
      double c1 = bonding.coeff[1];
      // Mulliken gross populations on atoms 1 and 2, with the overlap population split equally; c0
      // = c1 gives equal terms and a zero dipole.
      double term0 = c0*c0 + c0*c1*s[1][2];
      double term1 = c1*c1 + c0*c1*s[1][2];
      double mag= Math.abs(term0-term1)*Point3D.distance(loc1,loc2);
      if (Math.abs(mag)<1.e-7) mag=0;      
      // Dividing by the distance lets the dipole equal f times (loc2 - loc1), which has length mag
      // and points toward the more populated atom; for example, term0 0.7, term1 0.3 and distance
      // 2 give mag 0.8, f -0.4 and a vector toward loc1.
      double f = (mag==0) ? 0 : ((term0>term1) ? -mag : mag)/Point3D.distance(loc1,loc2);
      dipole_bonding.z=f*(loc2.z-loc1.z);
      dipole_bonding.y=f*(loc2.y-loc1.y);
      dipole_bonding.x=f*(loc2.x-loc1.x);
    }
    { double c0 = nonbonding.coeff[0];
      // Same population and dipole calculation for the nonbonding coefficients.
      double c1 = nonbonding.coeff[1];
      double term0 = c0*c0 + c0*c1*s[1][2];
      double term1 = c1*c1 + c0*c1*s[1][2];
      double mag= Math.abs(term0-term1)*Point3D.distance(loc1,loc2);
      if (Math.abs(mag)<1.e-7) mag=0;      
      double f = (mag==0) ? 0 : ((term0>term1) ? -mag : mag)/Point3D.distance(loc1,loc2);
      dipole_nonbonding.z=f*(loc2.z-loc1.z);
      dipole_nonbonding.y=f*(loc2.y-loc1.y);
      dipole_nonbonding.x=f*(loc2.x-loc1.x);
    }


    if (debugOutput) {
      int i,j;
      System.out.print("overlap matrix:\n");
      for(i=1;i<=order;(i)++) {
	for(j=1;j<=order;(j)++)
	  System.out.print("  "+(float)s[i][j]+"  ");
	System.out.print("\n");
      }
    
      System.out.print("hamiltonian matrix:\n");
      for(i=1;i<=order;(i)++) {
	for(j=1;j<=order;(j)++)
	  System.out.print("  "+(float)h[i][j]);
	System.out.print("\n");
      }
    
      // Prints levels from highest to lowest energy, each followed by its coefficient column
      // v[j][i].
      for(i=order;i>0;(i)--) {
	System.out.println( "orbital["+i+"]   eigenvalue: "+(float)d[i]);
	for(j=1;j<=order;(j)++)
	  System.out.print("   "+(float)v[j][i]);
	System.out.print("\n");
      }
      System.out.println("Bonding dipole: "+dipole_bonding);
      System.out.println("Nonbonding dipole: "+dipole_nonbonding);
    }
  }

  //
  //   PRIVATE DATA
  //  

  protected int order = 0;
  private double s[][]; // overlap
  private double v[][]; // eigenvectors, accessed as v[coefficient][level]
                        // eigenvector level is [level 1->order], 
                        // eigenvector coefficient is [atom][1->order] 
  private double h[][]; // hamiltonian matrix
  private double d[];   // eigenvalues == energy
  private double lcholesky[][]; // cholesky decomposition of s
  /**
   * Transformed hamiltonian L^-1 H L^-T that Jacobi diagonalizes.
   */
  private double hsim[][];

  //
  //   PRIVATE FUNCTIONS
  //  
  static void construct_s_matrix(double s[][], AtomicOrbital ao1, Point3D loc1, AtomicOrbital ao2, Point3D loc2, boolean minOverlap) {
    { for(int i=1;i<=2;i++)  s[i][i]=1.; }
    double o = Overlap.overlap_twoLevel(ao1,loc1,ao2,loc2);
    // Keeps the off-diagonal term from vanishing while preserving its sign; an overlap of exactly
    // 0 becomes -MINOVERLAP because o > 0 is false.
    if (minOverlap && Math.abs(o)<MINOVERLAP)
      o = (o>0 ? MINOVERLAP : -MINOVERLAP);
    // Writes both off-diagonal entries so S stays symmetric.
    double s12[] = s[1];
    s12[2]=s[2][1]=o;
  }

  static void construct_h_matrix(double h[][], double s[][], AtomicOrbital ao1, AtomicOrbital ao2) {
    double kMWH = kMWH_simple;   /* constant for MWH approximation */
    h[1][1]=ao1.energy();
    h[2][2]=ao2.energy();
    // Only the pair a=2, b=1 runs, and the result is mirrored; for example, k 1.75, S 0.4, H11
    // -13.6 and H22 -10 give H12 = 0.5*1.75*0.4*(-23.6) = -8.26.
    for(int a=1;a<=2;a++) 
      for(int b=1;b<a;b++)
	h[a][b]=h[b][a]=0.5*kMWH*s[a][b]*(h[a][a]+h[b][b]);
  }

  /**
   *   static function that transforms eigenvectors v[N][N] calculated by
   *   diagonalizing A' to the eigenvectors of A using the previous
   *   unitary transformation C.
   *   A' = C^-1 * A * C^-1trans
   *   Stored in C is an lower triangular matrix in cholesky decomposition
   */
  static void transform_eigenvector(double v[][], double C[][], int N) {
    // Back-substitution solves L^T x = y in place for each column. For N = 2, v[2][j] is divided
    // by C[2][2] first. Then v[1][j] = (v[1][j] - C[2][1]*v[2][j]) / C[1][1], using the row
    // already updated.
    int i,j,j2;
    for(j=1;j<=N;j++) {
    for(i=N;i>=1;(i)--) {
      double sum=0;
      for(j2=i+1;j2<=N;(j2)++)
	sum+=C[j2][i]*v[j2][j];
      v[i][j]=(v[i][j]-sum)/C[i][i];
    }
    }
  }

  public static void main(String args[]) {
    // Only prints a message; no computation runs.
    System.out.println("twoLevelComputation: main() not implemented.");
  }
}
