/*
 * Evaluates a tabulated radial wavefunction as a sum of normalized Slater-type terms, kept in
 * parallel arrays N, Z and C that hold each term's power, exponent and coefficient. updateState
 * loads these arrays from RHFelement, along with the energy in eV and the mean radius in angstrom.
 * The setters only mark the data stale, and Rnl then reloads it lazily. Radii come in as angstrom
 * and are converted to bohr before evaluation.
 */
package qsad.math;

import java.io.Serializable;

import qsad.math.rhf.RHFelement;

public class RHFradial implements RadialFunction,Fx,Serializable {
	protected int n;
	protected int l;
	protected int z;
	protected double energy;
	protected double expectationValue;
	public int N[];
	public double Z[];
	public double C[];
	protected boolean updated=false;

	public double getAverageRadius() {
		return expectationValue;
	}

	/**
	 * Uses the closed form of the integral of t^N e^(-a t) from 0 to r, with N=N[i]+N[j] and
	 * a=Z[i]+Z[j]. That form is N!/a^(N+1) minus e^(-a r) times the sum over k of N!/(N-k)!
	 * r^(N-k)/a^(k+1), and the k=0 term is written out separately. Unlike Rnl, this method does
	 * not reload stale data.
	 */
	public double integrate(double r) {
		// integral of r^2 R(r)^2 from 0 to r over the Slater-type expansion
		r=(r / QSADMath.BohrToAngstrom);
		double result=0d;
		for(int i=0;i<N.length;i++) {
			for(int j=0;j<N.length;j++) {
				double twoElectron=0d;
				for(int k=1;k<=N[i]+N[j];k++) {
					twoElectron+=( ( QSADMath.factrl(N[i]+N[j])/QSADMath.factrl(N[i]+N[j]-k) )*( Math.pow(r,N[i]+N[j]-k)/Math.pow(Z[i]+Z[j], k+1) ) );
				}
				result+=(Math.pow(2d*Z[i], N[i]+0.5d)/Math.sqrt(QSADMath.factrl(2*N[i])))
				*(Math.pow(2d*Z[j], N[j]+0.5d)/Math.sqrt(QSADMath.factrl(2*N[j])))*C[i]*C[j]
				*(QSADMath.factrl(N[i]+N[j])/Math.pow(Z[i]+Z[j], N[i]+N[j]+1)-Math.exp(-(Z[i]+Z[j])*r)*( (Math.pow(r, N[i]+N[j])/(Z[i]+Z[j]) )+twoElectron ) );  
			}
		}
		return result;
	}

	
	protected double computeExpectationValue() {
		// <r> of the Slater-type expansion, converted from bohr to angstrom
		double sum=0;
		for(int i=0;i<N.length;i++) {
			for(int j=0;j<N.length;j++) {
				sum+=(Math.pow(2d*Z[i], N[i]+0.5d)/Math.sqrt(QSADMath.factrl(2*N[i])))
				*(Math.pow(2d*Z[j], N[j]+0.5d)/Math.sqrt(QSADMath.factrl(2*N[j])))*C[i]*C[j]
				*(QSADMath.factrl(N[i]+N[j]+1)/Math.pow(Z[i]+Z[j], (N[i]+N[j]+1)+1) );
			}
		}
		return (QSADMath.BohrToAngstrom*sum);
	}
	
	public RHFradial(int n, int l, int z) {
		this.n=n;
		this.l=l;
		this.z=z;
		updateState();
	}
	
	public void updateState() {
		if(!updated) {
			try {
				int nZindex=RHFelement.getNZindex(l);
				int cindex=RHFelement.getCindex(n,l,z);
				N=RHFelement.getNlist(z,nZindex);
				Z=RHFelement.getZlist(z,nZindex);
				C=RHFelement.getClist(z,cindex);
				// hartree to eV, bohr to angstrom
				energy=QSADMath.AUtoEV*RHFelement.getEnergy(z,cindex);
				expectationValue=QSADMath.BohrToAngstrom*RHFelement.getAverageRadius(z,cindex);
			}
			catch (Exception e) {
				System.err.println(""+e);
				N=new int[0];
				Z=new double[0];
				C=new double[0];
				energy=0;
			}
		}
		updated=true;
	}
	
	public int n() {
		return n;
	}
	
	public int l() {
		return l;
	}
	
	public int z() {
		return z;
	}
	
	public double energy() {
		return energy;
	}
	
	public void setN(int n) {
		this.n=n;
		updated=false;
	}
	
	public void setL(int l) {
		this.l=l;
		updated=false;
	}

	public void setL(char l) {
		this.l=Orbital.charToL(l);
		updated=false;
	}

	public void setZ(int z) {
		// An out-of-range z is logged and replaced by 2; for example, setZ(60) stores 2.
		if(z==1 || z>54) {
			System.err.println("Unable to set z to "+z+" in RHFradial");
			z=2;
		}
		this.z=z;
		updated=false;
	}
	
	public double Rnl(double r) {
		double x=(r / QSADMath.BohrToAngstrom);
		double sum;
		sum=0d;
		if(!updated) updateState();
		for(int j=0;j<C.length;j++) sum += ( ( (Math.pow(2d*Z[j],N[j]+0.5d))/(Math.sqrt( QSADMath.factrl(2*N[j])))) * Math.pow(x,(N[j]-1d))*(Math.exp(-Z[j]*x)))*C[j] ;
		return (sum);
	}

	public double f(double r) {
		return Rnl(r);	
	}

	public String getUnits() {
		return "A";
	}

	public String toString() {
		return "R"+n+""+l;	
	}

	public static void main(String args[]) {
	}
}
