package qsad.math;

public class ZeffRadial extends HydrogenRadial {
  //
  //    STATIC CONSTANTS
  //
  protected final static double a0=1;

  //
  //    CONSTRUCTORS
  //
  public ZeffRadial() {
  }
  public ZeffRadial(int n, int l, float z) {
    this.n = n;
    this.l = l;
    this.z = z;
  }

  //
  //    TOOLKIT FUNCTION
  //
  /** The hydrogen-like radial function with effective charge z; r in Angstrom, as HydrogenRadial takes it. */
  public double Rnl(double r) {
    // Dividing by BohrToAngstrom turns r into bohr, matching a0 = 1.
    return QSADMath.Rnl(n,l,z,a0,r/QSADMath.BohrToAngstrom);
  }
}
