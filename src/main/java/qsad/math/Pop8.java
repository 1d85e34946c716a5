/*
 * Computes per-atom, per-orbital populations as one damped iteration step: seeds them from each
 * atom's electron configuration on the first call, recomputes them from MO coefficients and
 * overlaps, then blends old and new with a step lambda and sets each atom's charge. Iteration
 * state passes in the control array (damp, lambda and iteration number in, largest change out) and
 * in lOcc, lOldOcc and aoOld, which the caller keeps between calls, while the previous per-l
 * changes stay in the static lastDelta.
 */
package qsad.math;

import java.util.Vector;

import qsad.types.ElectronConfiguration;
import qsad.types.Molecule;
import qsad.types.Subshell;

public class Pop8 {
        
        static double LAMBDA_PRIME = 0.1;
        static double DAMP1 = 0.1;
        static double DAMP3 = 0.5;
        private static double[] lastDelta = new double[5];

        
        /**
         * configurations, aoPop, aoOld and charge are read by atom from index 1, and aoPop columns
         * by orbital from 1; control[3] is written back unchanged, so the caller advances the
         * iteration count.
         */
        public static void population(Molecule m,Vector configurations,double[] occupation,double[][] coef,double[][] overlap,int nbf,int homo,double[] control,double[] lOcc,double[] lOldOcc,double[][] aoOld,double[][] aoPop,double[] charge) 
        {
        
	double denom, damp, lambda;
	double denom_L;
	int l_denom;
	int iter_num,lmax,istart,ifinish,row,l;
	
	damp= control[1];
	lambda= control[2];
	iter_num = (int)control[3];
	for (l=0; l<=4; l++) { lOldOcc[l]=lOcc[l]; lOcc[l]=0.0; }

	// The first call seeds populations by spreading each subshell's electrons evenly over its
	// orbitals, e.g. 4 electrons in a 3-orbital subshell give about 1.333 each.
	if (iter_num==1) {
	    for (int a=1; a<=m.numAtoms(); a++) {
		ElectronConfiguration c = (ElectronConfiguration)configurations.elementAt(a);
		int pop = 1;
		for (int shlCt =0,nShls=c.getSubshells().size();shlCt<nShls;shlCt++) {
		    Subshell s = (Subshell)c.getSubshells().elementAt(shlCt);
		    double d = ((double)s.getOcc())/s.numOrbitals();
		    for (int a0=0;a0<s.numOrbitals();a0++) {
			aoPop[a][pop]= d;
			pop++;
		    }
		}
	    }
	}

        // Snapshot of the populations before recomputation, used as the old side of the blend.
        for (int a=1; a<=m.numAtoms(); a++) {
	    for (int b=0; b<=10; b++) {
		aoOld[a][b]= aoPop[a][b];
	    }
	}
	
	double sumL;
	Object psi;
	int a;

	istart = 1;
	ElectronConfiguration c = null;
	for (a=1; a<=m.numAtoms(); a++) {
	    c = (ElectronConfiguration)configurations.elementAt(a);
	    ifinish = istart + c.numOrbitals()-1;
	    int idx0 = 0;
	    // Here row is used first and incremented afterwards; the atom's block is istart..ifinish,
	    // sized by its configuration's orbital count.
	    row = istart;
	    lmax = c.getLmax();
	    for (l=0; l<=lmax; l++) {
		sumL=0;
		for (int m0=-l; m0<=l; m0++) {
		    idx0++;
		    aoPop[a][idx0]= 0.0;
		    for (int p0=1; p0<=homo; p0++) {
			// Squared coefficient plus cross terms only with functions on other atoms, then
			// weighted by the MO's occupation.
			double sum = coef[row][p0]* coef[row][p0];
			for (int k=1; k<istart; k++) {
			    sum+= coef[row][p0]* coef[k][p0]* overlap[row][k];
			}
			for (int k= ifinish+1; k<=nbf; k++) {
			    sum+= coef[row][p0]* coef[k][p0]* overlap[row][k];
			}
			double d = sum * occupation[p0];
			aoPop[a][idx0]+= d;
			sumL+= d;
		    }
		    row++;
		}
		lOcc[l]=lOcc[l]+sumL;
		if (row==ifinish) break;
	    }
	    istart += c.numOrbitals();
	}	    
	
	double numerator;
	l_denom=0;
	denom=Math.abs(lOcc[0]-lOldOcc[0]);
	for (l=1; l<=4; l++) {
	    denom_L= Math.abs(lOcc[l]- lOldOcc[l]);
	    if (denom_L>denom) {
		l_denom=l;
		denom=denom_L;
	    }
	}
	if (iter_num==1) {
	    damp= DAMP1*denom;
	    lambda= damp/denom;
	} else {
	    // The product of this call's and the last call's change for the l with the largest change
	    // is negative when that change reversed direction, which halves damp; lambda is then
	    // capped at 0.1.
	    numerator= (lOcc[l_denom]-lOldOcc[l_denom])*lastDelta[l_denom];
	    if (numerator<0) damp= DAMP3*damp;
            lambda= damp/denom;
	    if (lambda>=LAMBDA_PRIME){ 
		damp= LAMBDA_PRIME*denom;
 		lambda= damp/denom;
	    }
	}

	control[0]= denom;
	control[1]= damp;
	control[2]= lambda;
	control[3]= iter_num;
	for (l=0; l<=4; l++) lastDelta[l]= lOcc[l]-lOldOcc[l];

	double oldWt=1.0-lambda,newWt=lambda;
	// When the largest change is at most 1e-5, aoPop keeps the new unblended values and the
	// charges are not updated.
	if (!(denom<=1e-5)) {

	    for (int a0=1; a0<=m.numAtoms(); a0++) {
		charge[a0]=0.0;
		int occ= ((ElectronConfiguration)configurations.elementAt(a0)).numOrbitals();
		for (int b0=1; b0<=occ; b0++) {
		    aoPop[a0][b0]= oldWt*aoOld[a0][b0] + newWt*aoPop[a0][b0];
		    if (aoPop[a0][b0]<0) aoPop[a0][b0]=0.0;
		    if (aoPop[a0][b0]>2) aoPop[a0][b0]=2.0;
		    charge[a0]= charge[a0] + aoPop[a0][b0];
		}
		// The charge is the configuration's electron count minus the blended population, and is
		// also stored on the atom.
		charge[a0]= ((ElectronConfiguration)configurations.elementAt(a0)).getOcc() - charge[a0];
		m.atomAt(a0).setCharge(charge[a0]);
	    }
	}
    }
}
