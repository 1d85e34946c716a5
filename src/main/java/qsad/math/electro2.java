package qsad.math;

import qsad.types.Atom;
import qsad.types.Molecule;

/**
 *  This is a class that calculates the electrostatic energy among
 *  atoms in a molecule (classical!). In the current implementation,
 *  the "electron density" is really just a sphere, and the interaction
 *  of two atoms is weighted by N, where N is computed from the
 *  sum of the occupancies of AOs.
 */

public class electro2 {
  public static double electrostatic_energy(Molecule m) {
    double e_energy=0;
    // Atoms are numbered from 1, and each unordered pair is visited once; fewer than two atoms
    // gives 0.
    for(int i=2;i<=m.numAtoms();++i) {
      for(int j=1;j<i;++j) {
	Atom a1=m.atomAt(i);
	Atom a2=m.atomAt(j);
	double r=Point3D.distance(a1.getLoc(),a2.getLoc())/QSADMath.BohrToAngstrom;
	double densityj=0;
	double chargej=0;
	{
	  int n=m.atomAt(i).getN();
	  // Runs exactly once, with l equal to getN().
	  for(int l=n;l<=n;++l)
	    for(int k=0;k<=m.atomAt(i).getLmax();++k)  {
	      double d=0;
	      double cc=2*r*QSADMath.zeta(l,k,m.atomAt(i).getZ());
	      // For l = 1 this gives d = (cc + 2) * exp(-cc) / 2, which is 1 at r = 0 and falls toward
	      // 0 as r grows.
	      for(int ke=1;ke<=2*l;ke++) d+= ke*Math.pow(cc,2*l-ke)/
					   (QSADMath.factrl(2*l-ke));
	      d *= Math.exp(-cc)/2/l;
	      chargej += m.atomAt(i).occ(l,k);
	      densityj += m.atomAt(i).occ(l,k)*d;
	    }
	}
	double densityi=0;
	double chargei=0;
	{
	  int n=m.atomAt(j).getN();
	  for(int l=n;l<=n;++l)
	    for(int k=0;k<=m.atomAt(j).getLmax();++k) {
	      double d=0;
	      double cc=2*r*QSADMath.zeta(l,k,m.atomAt(j).getZ());
	      for(int ke=1;ke<=2*l;ke++) d+= ke*Math.pow(cc,2*l-ke)/
					   (QSADMath.factrl(2*l-ke));
	      d *= Math.exp(-cc)/2/l;
	      chargei += m.atomAt(j).occ(l,k);
	      densityi += m.atomAt(j).occ(l,k)*d;
	    }
	}
	// Each atom's weighted density meets the other atom's charge; atoms at the same location make
	// r 0 and this term infinite.
	e_energy += densityj*(chargei/2/r)
	  + densityi*(chargej/2/r);
      }
    }
    return e_energy*27.18;
  }
}
