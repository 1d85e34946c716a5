/*
 * Computes per-atom, per-orbital electron populations from molecular-orbital coefficients and an
 * overlap matrix, then mixes them into the molecule's running populations with a damping factor
 * and derives atomic charges as valence minus population. Each call totals the populations per
 * angular momentum l (0..4), compares them with the previous call's totals, and picks the step
 * size lambda from the largest change. The totals, the last sign, the step and the scratch
 * population table live in static fields, so calls form one iterative sequence: the first must
 * pass iterNum 1, which allocates those arrays, and interleaved sequences would overwrite each
 * other's state.
 */
package qsad.math;

import qsad.types.Molecule;

public class Pop10 {
    
    private static boolean debugOutput = false;
    

    public static final double sqr(double x) { return x*x; }

    public static void setDebugOutput(boolean b) { debugOutput = b; }
    final static double LAMBDA_PRIME = 0.1;
    final static double DAMP1 = 0.1;
    final static double DAMP3 = 0.5;
    
    /**
     * Sign of the largest l-shell change on the previous call; a flip against the current sign
     * halves the step.
     */
    static int sign_old;
    /**
     * Absolute step carried between calls; lambda is this divided by the current largest change.
     */
    static double adjust;
    static double lambda;
    /**
     * Per-l totals, indices 0..4, for the current call; old_occupation keeps the previous call's.
     */
    static double[] orbital_occupation;
    static double[] old_occupation;
    /**
     * Freshly computed populations indexed [atom][orbital], both from 1; the 11 columns hold
     * orbital numbers up to 10, enough for lmax 2 (nine functions).
     */
    static double[][] ao_new;

    /**
     * Arrays are used from index 1: coef[basis][MO], overlap[basis][basis], v[MO] is each MO's
     * occupation and charge[atom] is output; only MOs 1..homo count, and nbf is the total number
     * of basis functions. iter[0] receives the largest change so the caller can test convergence.
     */
    public static void population(Molecule m,double[] charge,double[] v,int homo,double[][] coef,double[][] overlap,int nbf,int iterNum,double[] iter) 
    {
        int i, j, k, istart=1, ifinish, row, l, atom_no, l_denom, orbital_no, num_funcs;
        double numerator, sum, denom;
        
        if (debugOutput) System.out.println(" population: entering, iter_num = "+iterNum);
        
        // Allocation happens only here, so a sequence started with any other iterNum hits null
        // arrays.
        if (iterNum==1) {
            orbital_occupation = new double[5];
            old_occupation = new double[5];
            ao_new = new double[m.numAtoms()+1][11];
        }

        // Shifting before the atom loop keeps old_occupation as the last call's totals; on the
        // first call both start at 0.
        for (l=0; l<=4; l++) { 
            old_occupation[l]=orbital_occupation[l]; orbital_occupation[l]=0.0;
        }        
            
        if (debugOutput) System.out.println(" homo = "+homo);
        
        if (debugOutput) System.out.println("pop10: num_atoms = "+m.numAtoms());
        for (atom_no=1; atom_no<=m.numAtoms(); atom_no++) {
            
            charge[atom_no]= 0.0;
            // Each atom owns (lmax+1)^2 consecutive basis functions; e.g. if atom 1 has lmax 1
            // (functions 1..4), atom 2 starts at 5, and with lmax 2 it ends at 13.
            if (atom_no==1) istart=1;
            else istart+= (int)sqr(m.atomAt(atom_no-1).getLmax()+1);
            ifinish = istart+(int)sqr(m.atomAt(atom_no).getLmax()+1)-1; 

            
            if (debugOutput) System.out.println(" pop10: atom_no = "+atom_no+", istart = "+istart+", ifinish = "+ifinish);
            orbital_no=0;

            // row starts one before the atom's block because it is incremented before each use,
            // walking functions in the order l = 0, 1, 2 and m from -l to l.
            row= istart-1;
            sum=0.0;
            for (l=0; l<=m.atomAt(atom_no).getLmax(); l++) {
                numerator =0.0;
                for (i=-l; i<=l; i++) {
                    row++;
                    orbital_no++;
                    ao_new[atom_no][orbital_no]=0.0;
                    if (debugOutput) System.out.println(" atom no = "+atom_no+", l = "+l+", m = "+i+" ");
                    for (k=1; k<=homo; k++) {
                        // Population of function row in MO k: its squared coefficient plus cross
                        // terms with every function on other atoms (j before istart and after
                        // ifinish); cross terms with the atom's own other functions are not added.
                        sum= coef[row][k]* coef[row][k];

                        if (debugOutput) System.out.println(" i = "+row+", k = "+k+", v["+row+"]["+k+"] = "+coef[row][k]+" sum = "+sum);
                        for (j=1; j<istart; j++) {
                            sum+= coef[row][k]* coef[j][k]* overlap[row][j];
                            if (debugOutput) System.out.println(" i = "+row+", k = "+k+", j = "+j+", v["+row+"]["+k+"] = "+coef[row][k]+", v["+j+"]["+k+"] = "+coef[j][k]);
                            
                            if (debugOutput) System.out.println(" s["+row+"]["+j+"] = "+overlap[row][j]+", sum = "+sum);                            
                        }
                        for (j= ifinish+1; j<=nbf; j++) {
                            sum+= coef[row][k]* coef[j][k]* overlap[row][j];
                            if (debugOutput)System.out.println(" i = "+row+", k = "+k+", j = "+j+", v["+row+"]["+k+"] = "+coef[row][k]+", v["+j+"]["+k+"] = "+coef[j][k]);
                            if (debugOutput)System.out.println(" s["+row+"]["+j+"] = "+overlap[row][j]+", sum = "+sum);
                        }                            
                        // The value weighted by the MO occupation feeds both the l-shell total and
                        // this orbital's entry.
                        numerator+= sum* v[k];
                        ao_new[atom_no][orbital_no]+= sum* v[k];
                    }
                }
                orbital_occupation[l]+= numerator;
                if (row==ifinish) break;
            }
        }
        
        for (l=0; l<=4; l++) {
            if (debugOutput) System.out.println(" total occupation of l = "+l+" orbitals = "+orbital_occupation[l]);
        }
        
        
        // Finds the l with the largest absolute change since the last call, keeping that change's
        // sign; ties keep the lower l.
        l_denom=0;
        denom= Math.abs(orbital_occupation[0]- old_occupation[0]);
        int sign=0;
        if ((orbital_occupation[0]- old_occupation[0])>0) sign= 1;
        else sign= -1;
        
        if (debugOutput)System.out.println(" l = "+l_denom+", orbital_occupation = "+orbital_occupation[l_denom]+", old_occupation = "+old_occupation[l_denom]+", denom = "+denom);
        for (l=1; l<=4; l++) {
            double denomLast= Math.abs(orbital_occupation[l]- old_occupation[l]);
            if (denomLast>denom) {
                l_denom=l;
                denom= denomLast;
                if ((orbital_occupation[l]- old_occupation[l])>0) sign=1;
                else sign=-1;
            }
            if (debugOutput) System.out.println(" l_denom = "+l_denom+", orbital_occupation = "+orbital_occupation[l]+", old_occupation = "+old_occupation[l]+", denom = "+denom);
        }
        
        // No change at all gives lambda 0, so the populations stay as they were.
        if (denom==0) {
            adjust=0.0; lambda=0.0;
        } else {
            if (iterNum==1) {
                // On the first call lambda is always DAMP1, 0.1.
                adjust= DAMP1*denom;
                lambda= adjust/denom;
            } else {
                // A sign flip halves the stored step, then lambda is capped at 0.1. Example:
                // adjust 0.02 and denom 0.5 with a flip give adjust 0.01, lambda 0.02; no flip
                // with adjust 0.02 and denom 0.1 gives lambda 0.2, capped to adjust 0.01, lambda
                // 0.1.
                if (sign*sign_old<0) adjust=DAMP3*adjust;
                lambda= adjust/denom;
                if (lambda >= LAMBDA_PRIME) {
                    adjust= LAMBDA_PRIME*denom;
                    lambda= adjust/denom;
                }
            }
        }
        
        sign_old= sign;
        iter[0]= denom;
        if (debugOutput) System.out.println(" denom = "+denom+", lambda = "+lambda+", adjust = "+adjust);
        // Mixes as (1-lambda)·old + lambda·new, clamps each population to 0..2, and sets the
        // charge to valence minus the atom's summed population, replacing the zero set in the
        // first loop.
        for (atom_no=1; atom_no<=m.numAtoms(); atom_no++) {
            num_funcs= (int)sqr(m.atomAt(atom_no).getLmax()+1);
            charge[atom_no]= 0.0;
            for (orbital_no=1; orbital_no<= num_funcs; orbital_no++) {
                m.ao_pop[atom_no][orbital_no]= (1.0-lambda)*m.ao_pop[atom_no][orbital_no] + lambda*ao_new[atom_no][orbital_no];
                if (m.ao_pop[atom_no][orbital_no]<0) m.ao_pop[atom_no][orbital_no]=0.0;
                if (m.ao_pop[atom_no][orbital_no]>2) m.ao_pop[atom_no][orbital_no]=2.0;
                charge[atom_no]= charge[atom_no]+ m.ao_pop[atom_no][orbital_no];        
            }

            charge[atom_no]= m.atomAt(atom_no).getValence() - charge[atom_no];
        }
        // Sums the final populations per atom and overall, used only for debug output.
        double total=0;

         for (atom_no=1; atom_no<=m.numAtoms(); atom_no++) {  
            num_funcs= (int)sqr(m.atomAt(atom_no).getLmax()+1);
            sum=0.0;
            for (orbital_no=1; orbital_no<= num_funcs; orbital_no++) {  
                if (debugOutput) System.out.println(" atom "+atom_no+", orbital no  = "+orbital_no+", ao_pop = "+m.ao_pop[atom_no][orbital_no]+", q = "+charge[atom_no]);
                sum+=m.ao_pop[atom_no][orbital_no];
            }
            total+=sum;
            if (debugOutput) System.out.println(" number of electrons on atom "+atom_no+" = "+sum);
        }  
        if (debugOutput) System.out.println(" total number of electrons in all AOs = "+total);      
    }
}
