package qsad.math;

import qsad.components.TextUtil;
import qsad.types.ElectronConfiguration;
import qsad.types.Subshell;

/** A molecular orbital formed as a linear combination of wavefunctions at given locations. */
public class MolecularOrbital extends qsad.math.Orbital implements WaveFunction {
	static final long serialVersionUID = 5493903788211608230L;
	/** Coefficients for the orbitals. */
	public double[] coeff = new double[0];
	/** Orbitals forming the MO. */
	public WaveFunction[] wf = new WaveFunction[0]; 
	/** Locations (cartesian) of contributing orbitals. */
	public Point3D[] loc = new Point3D[0];
        /** Populations of the orbitals. */
	public double[] pop = new double[0];
  Complex cpsi = new Complex();
  Complex cglue = new Complex();

	/** Creates a new MolecularOrbital. */
	public MolecularOrbital() { 
		Complex ret = new Complex();
	}
	public MolecularOrbital( double[] coeff, WaveFunction[] wf, Point3D[] loc ) { 
           this( coeff, wf, loc, new double[coeff.length] );
	}
	public MolecularOrbital( double[] coeff, WaveFunction[] wf, Point3D[] loc, double[] pop ) { 
		Complex ret = new Complex();
                Complex cpsi = new Complex();
		this.coeff = coeff;
		this.wf = wf;
		this.loc = loc;
		this.pop = pop;
	}
	
  @Override
  public Complex psi( Complex ret, double r, Angle mtheta, Angle mphi ) {
    // Spherical to cartesian, with theta measured from the z axis; the point is relative to the
    // origin.
    return psi( ret, r*Math.sin(mtheta.val)*Math.cos(mphi.val), r*Math.sin(mtheta.val)*Math.sin(mphi.val), r*Math.cos(mtheta.val) );
  }

	/** Return the wavefunction evaluated at cartesian position (x,y,z) as a Complex number. The returned instance can be reused in subsequent calls. */
  public Complex psi( Complex mret, double x, double y, double z ) {
    // Contributions accumulate into mret, so it is zeroed first, and the caller's instance is
    // returned.
    mret.re = 0;mret.im = 0;
		Angle theta = new Angle(), phi = new Angle();	// this call's own, so that threads don't share them
		Complex cpsi = new Complex();	// this call's own scratch value as well
		int ncontrib = coeff.length;
		
		for( int i=0;i<ncontrib;i++ ) {
                  // A zero coefficient adds nothing, so its evaluation is skipped.
                  if( coeff[i] == 0 ) continue;
                  // Each term is evaluated about its own centre loc[i], so coeff, wf and loc are
                  // matched by index.
                  double[] sph = qsad.math.Point3D.cartesianToSphericalPolar( x - loc[i].x, y - loc[i].y, z - loc[i].z );
                        theta.setRad(sph[1]); phi.setRad(sph[2]);
                        // The returned instance is kept as the next scratch value, in case wf[i]
                        // returns a different object.
                        cpsi = wf[i].psi( cpsi, sph[0], theta, phi ); // spherical coordinates
			cpsi.mul( coeff[i] );
                        mret.add(cpsi);
		}
	return mret;
}
	
	/**
	 * This is |psi|^2 minus the sum of coeff[i]^2 * |wf[i]|^2, leaving only the cross terms. sph
	 * is used as scratch.
	 */
	public double calcGlue( Complex sph, double x, double y, double z ) {
		double density=0;
		int ncontrib = coeff.length;
		for( int i=0;i<ncontrib;i++ ) {
			density += coeff[i]*coeff[i] * wf[i].psi( sph, x - loc[i].x, y - loc[i].y, z - loc[i].z ).conjgsqr();
		}
		return psi( sph, x, y, z ).conjgsqr() - density;
	}
	
	/**
	 * This is the density of pc at the point minus each nc[i] centred at locs[i]; nc and locs are
	 * matched by index.
	 */
	public static double calcGlue( ElectronConfiguration pc, ElectronConfiguration[] nc, Point3D[] locs, Complex sph, double x, double y, double z ) {
		double density=0;
		int ncontrib = nc.length;
		for( int i=0;i<ncontrib;i++ ) {
			ElectronConfiguration c = nc[i];
			Point3D loc = locs[i];
			density += sphericallyAveragedDensity( c, sph, x-loc.x, y-loc.y, z-loc.z );
		}
		return sphericallyAveragedDensity( pc, sph, x, y, z ) - density;
	}

	public static double sphericallyAveragedDensity( ElectronConfiguration pc, Complex sph, double x, double y, double z ) {
		double density=0;
		int nsubshells = pc.getSubshells().size();
		for( int i=0;i<nsubshells;i++ ) {
			Subshell s = ((Subshell)pc.getSubshells().elementAt(i));

			// equal pops:
			double pop = ((double)(s.getOcc())) / s.numOrbitals();

			// pops based on eigenstate
			for(int j=0;j<s.numOrbitals();j++)
				density += pop * ((Orbital)s.getOrbitals().elementAt(j)).psi(sph, x, y, z ).conjgsqr() ;
		}
		return density;

	}


        /**
         * Writes one line per contribution: the coefficient, the function, and its location.
         */
        public String toVerboseString() {
          StringBuffer sb = new StringBuffer( 240 );
          sb.append( super.toString() + "\n" );
          int n = coeff.length ;
          for(int i=0;i<n;i++) {
    		sb.append( "  "+TextUtil.format(coeff[i])+" * "+ wf[i]+
			   "@"+loc[i]+"\n" );
	  }
          return sb.toString();
        }
        
}
