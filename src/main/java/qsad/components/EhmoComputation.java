/*
 * Runs a semi-empirical molecular-orbital calculation for the atoms of a Molecule. createBasisSet
 * turns each atom's valence configuration into basis functions and allocates 1-based matrices
 * sized to their count. computeDataSet builds the overlap matrix once. Each pass then builds a
 * charge-dependent Hamiltonian, transforms it with the factor of the overlap matrix, diagonalizes
 * it and maps the eigenvectors back into molecular-orbital coefficients. Pop10.population then
 * updates the atomic charges, and passes repeat until its convergence value is small or the
 * iteration limit is reached. Energies and a dipole are then derived from the final eigenvalues
 * and charges.
 */
package qsad.components;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.Vector;

import qsad.math.AtomicOrbital;
import qsad.math.Elements;
import qsad.math.MolecularOrbital;
import qsad.math.NotImplementedException;
import qsad.math.Orbital;
import qsad.math.Overlap;
import qsad.math.Point3D;
import qsad.math.Pop10;
import qsad.math.QSADMath;
import qsad.math.WaveFunction;
import qsad.math.electro2;
import qsad.types.Atom;
import qsad.types.ElectronConfiguration;
import qsad.types.Molecule;
import qsad.types.ParsePDB;
import qsad.types.Subshell;

/****
This class generates an orbital and energy data set for a molecule or atom.
****/

public class EhmoComputation extends MoleculeComputation {

  /**
   * Used two ways: molecule_population compares neighbouring eigenvalues relatively, as
   * 2|a-b|/|a+b|, while update_subshells compares their absolute difference.
   */
  public static final double ZERO_DEGENERACY    = 0.005;
  /**
   * Eigenvector entries whose magnitude is at or below this are set to exactly zero in
   * update_orbitals, and they do not earn a molecular orbital the "sigma" label.
   */
  public static final double ZERO_SIGMA         = 0.000001;

  protected Molecule      molecule;
  /**
   * Holds one ElectronConfiguration per atom at indices 1..numAtoms; index 0 holds a placeholder
   * Object, so every reader starts at 1.
   */
  protected Vector        aoconfigs;   
    protected int moconfig_sig=3;   // default value of MO signification
    //. also see the method setMOConfig_sig()
  protected Vector        basisSet;
  /**
   * Parallel to basisSet: entry i is the Atom that owns basis function i. construct_s_matrix uses
   * it for positions and to detect pairs of functions on the same atom.
   */
  protected Vector        atomList;
  protected Point3D       dipole      =new Point3D();
  protected Point3D       dipole_head =new Point3D();
  protected Point3D       dipole_tail =new Point3D();
  protected double        energy_ehmo,energy_electro;
  protected double        bond_energy;
  protected double        atom_energy,molecule_energy;
	/**
	 * Number of basis functions, counted in createBasisSet. Every matrix and eigenvalue array is
	 * sized order+1 and indexed 1..order.
	 */
	protected int order=0;

   //. for ehmo computation

   private double[][] v,h;
   /**
    * Eigenvalues at 1..order. After each pass d[k] becomes the energy of molecular orbital k, and
    * column k of v becomes its coefficients.
    */
   private double[] d;
   /**
    * Overlap matrix between basis functions. It is built once per computeDataSet because it does
    * not depend on charges.
    */
   private  double[][] s;
   /**
    * Filled by QSADMath.cholesky from s. transform_eigenvector reads it as lower-triangular, using
    * only l[i][k] with i>k and the diagonal.
    */
   private  double[][] lcholesky;
   /**
    * Hamiltonian after QSADMath.similarity with the factor; this is the matrix jacobi
    * diagonalizes.
    */
   private  double[][] hsim;
   /**
    * Atomic charges indexed by atom number. computeDataSet reallocates this array as zeros, and
    * Pop10.population rewrites it each pass.
    */
   private  double[] q;

  /**
   * Passed to ElectronConfiguration.getValenceConfig, so a change only affects the basis built by
   * the next createBasisSet.
   */
  protected boolean useUnoccupiedOrbitals = true;
    
    /*
      Set this value to >= 1.  An iteration number of 1 does nothing.
      Final charges are really computed in the Population method under qsad.math package.
      The default value of 1 means no other iterations.
    */
  protected double EPSILON = 1.0e-4;
  protected double LAMBDA  = .02;
  /**
   * Upper bound of the pass loop in computeDataSet. free_atom_energy also checks for exactly 1 to
   * choose between neutral atoms and the computed charges.
   */
  protected int MAX_ITERATIONS = 1;


   /*
     (Wolfsberg-Helmholtz) whApproximation yields just WH.
     weightedWhApproximation yields WHW (Weighted WH).
     cusachsApproximation yields Cusachs-Reynolds.
    */
 protected boolean whApproximation       = false;
 protected boolean weightedWhApproximation = true;
 protected boolean cusachsApproximation    = false;

 // constants needed by EHMO calculations
  static double kMWH_simple = 1.75;
  static double wwh_kappa = 1.0;
  /**
   * Holds the same value as the local C2 in construct_h_matrix, which reads its own local copy.
   */
  static double wwh_delta = 0.185212;


 /**
  * Static, so a call to setDebugOutput on any instance switches debugging for all instances.
  */
 static boolean debugOutput = false;

 /**
  * Only prints written through this stream follow setDebugOutputStream; createBasisSet,
  * free_atom_energy and delta_energy print straight to System.out.
  */
 protected PrintStream out = System.out;


 static { 
     // Prints a banner to standard output once, when the class is first initialized.
     System.out.println("EhmoComputation2.  August, 1999.");
 }



  /**
   * Set whether or not unoccupied valence orbitals are included
   * in the basis set of each atom.
   */
  
  public void setUseUnoccupiedOrbitals(boolean op) {
	  // Read only in createBasisSet, so it applies from the next basis-set build on.
	  useUnoccupiedOrbitals = op;
  }

 
    /**
     * Number of iterations for dataset computation.  An iteration
     * of 1 does not refine the dataset.
     *
     * <p>For example, determining charge distribution for computation
     * of dipole moment involves multiple iterations.
     *
     * <p>Default is 1 (no iterations).
     */

  public void setNumIterations(int iterations) {
      // No range check. With a value below 1 the pass loop in computeDataSet never runs, so no
      // Hamiltonian is built or diagonalized.
      this.MAX_ITERATIONS=iterations;
  }


  public int getNumIterations() {
      return this.MAX_ITERATIONS;
  }



  public void setDebugOutput(boolean on) {
      // Besides the shared static flag, switches debug output in Elements and Pop10, which affects
      // every computation that uses them.
      debugOutput = on;
      Elements.setDebugOutput(on);
      Pop10.setDebugOutput(on);
  }



  public void setDebugOutputStream(PrintStream out) {
      // Only redirects output written through this.out; it does not affect System.out prints or
      // the static Elements and Pop10 switches.
      this.out = out;
  }



  public EhmoComputation() {
	  super();
  }
	
	public EhmoComputation(Molecule molecule) {
	  super();
	  // Goes through setMolecule, so constructing with a molecule also calls start().
	  this.setMolecule(molecule);
	}
  
  public void moleculeChanged(MoleculeEvent event) {
	// Event types 1, 2 and 4 reload the event's molecule, which calls start() again through
	// setMolecule. Every other type is ignored.
	switch (event.getType()) {
	  case 1 :
	  case 2 :
	  setMolecule(event.getMolecule());
	  break;
	  case 4 :
	  setMolecule(event.getMolecule());
	  break;
	  default : break;
	}
  }

  public Molecule getMolecule() { return molecule; }
  public void setMolecule(Molecule molecule) { 
	// The field is assigned before start() so that whatever start() launches sees the new
	// molecule.
	this.molecule=molecule; 
	this.start();
  }



  /**
   * Rebuilds every per-molecule structure: the three parallel lists, the matrices, an empty
   * molecular orbital for each basis function and the initial ao_pop occupations. It needs
   * molecule to be set and must run before computeDataSet.
   */
  protected void createBasisSet() {

      if (debugOutput) {
          System.out.println("ehmo.createBasisSet...");
      }

	// pre-allocate the correct size of arrays to avoid repeated grows
	int size = molecule.numAtoms();
        // Existing vectors are emptied and reused. Capacity is four entries per atom plus the
        // placeholder, and the increment of 9 handles atoms with more orbitals.
        if (basisSet != null) { 
                basisSet.removeAllElements();
                basisSet.ensureCapacity(4*size+1);
        }
        else {
                basisSet=new Vector(4*size+1, 9);
        }
        if (atomList != null) { 
                atomList.removeAllElements();
                atomList.ensureCapacity(4*size+1);
        }
        else {
                atomList=new Vector(4*size+1, 9);
        }
        if (aoconfigs != null) {
                aoconfigs.removeAllElements();
                aoconfigs.ensureCapacity(4*size+1);
        }
        else {
                aoconfigs=new Vector(4*size+1, 9);
        }

	// index 0 is a placeholder; the lists are 1-based
	basisSet.addElement(new Object());
	atomList.addElement(new Object());
	aoconfigs.addElement(new Object());

	// repeat for all atoms in the molecule
	int orbital_no=-1;
      int atom_no=1;
      // Reset so that repeated builds count from zero rather than adding to the previous basis
      // size.
      order=0;

	for (int atomIdx=1;atomIdx<=molecule.numAtoms();atomIdx++) {

            Atom atom=molecule.atomAt(atomIdx);

            int z=atom.getZ();
            // Each orbital in this configuration becomes one basis function, in the order the
            // configuration lists them.
            ElectronConfiguration valenceConfig=
                ElectronConfiguration.getValenceConfig(z, useUnoccupiedOrbitals);
		
                aoconfigs.addElement(valenceConfig);

                int number_orbitals = valenceConfig.getOrbitals().size();
                AtomicOrbital[] wf = new AtomicOrbital[number_orbitals];
                valenceConfig.getOrbitals().copyInto(wf);
                
                for (int whichAO=0;whichAO < number_orbitals;whichAO++) {
                    
                    AtomicOrbital atomicOrbital = wf[whichAO];
                    
                    // Places the orbital at its atom's position. The overlap integrals in
                    // construct_s_matrix depend on these positions.
                    atomicOrbital.setLoc(atom.getLoc());   //location relative to origin
                    
                    // For Z up to 18 the energy comes from the three-argument voie at charge 0,
                    // which is the constant term of its quadratic. Hydrogen 1s gives -0.12398 *
                    // 109.7 ≈ -13.60 eV. Heavier atoms keep the energy their configuration already
                    // holds.
                    if (z <= 18) {
                        double energy  = -0.12398 * voie(z,atomicOrbital.l(),0.0);
                        atomicOrbital.setEnergy(energy); //ehmo-based energy
                    }

                    basisSet.addElement(atomicOrbital);
                    
                    // add the atom to the atom list
                    atomList.addElement(atom);
                    order++;
                }

	}


	// Row and column 0 are unused; sizes are 1+order so that indices 1..order match basisSet and
	// atomList.
	h=new double[1+order][1+order];
	s=new double[1+order][1+order];
	lcholesky=new double[1+order][1+order];
	hsim=new double[1+order][1+order];

	// EigenvalueComputation parameter matrices
        
	v=new double[1+order][1+order];
	this.d=new double[1+order];

	// The molecular-orbital configuration is rebuilt to hold exactly one orbital and one subshell
	// per basis function.
	moconfig.getOrbitals().removeAllElements();
        moconfig.getOrbitals().ensureCapacity(order+1);

        moconfig.getSubshells().removeAllElements();
        moconfig.getSubshells().ensureCapacity(order+1);


	for (int k=1;k<=order;k++) {

	    /* Each molecular orbital is a linear combination of all
               atomic orbitals of the basis set.
            */

            double[] coeff_array = new double[order];
            AtomicOrbital[] atomicOrbitals = new AtomicOrbital[order];   // wave functions
            Point3D loc_array[] = new Point3D[order];
            double[] occ_array =new double[order];

            for (int j=1;j<=order;j++) {
                coeff_array[j-1] = 0.0;
                atomicOrbitals[j-1] = (AtomicOrbital) basisSet.elementAt(j);
                Point3D loc = (((Atom)(atomList.elementAt(j))).getLoc());
                loc_array[j-1] = loc;
                // Only the first molecular orbital gets the atomic occupations; the others keep
                // zeros.
                if (k==1) {
                    occ_array[j-1] = atomicOrbitals[j-1].getOcc();
                }
            }

            // Coefficients start at zero; update_orbitals fills them after the first
            // diagonalization.
            MolecularOrbital molorb = new MolecularOrbital(coeff_array, atomicOrbitals,
                                                           loc_array,occ_array);
            molorb.setLabel("");   //-none shown yet
            molorb.setOcc( 0.0f);
            molorb.setSpin(0.0f);
            molorb.setEnergy(0.0);

            moconfig.getOrbitals().addElement(molorb);
            moconfig.getSubshells().addElement(new Subshell(molorb));

	}



	/**********************
	 INITIALIZE population
	 **********************/

	molecule.ao_pop= new double[molecule.numAtoms()+1][11];

	// ao_pop has one row per atom with columns 1..10; column 0 is unused. Each row is seeded from
	// the atom's ground-state occupations.
	for (int atomIdx=1;atomIdx<=molecule.numAtoms();atomIdx++) {

	    if (debugOutput) {
		System.out.println(" main: occupancy for atom "+atomIdx);
		for ( int ni=1;ni<=9;ni++) {
		    for ( int li =0;li<=8;li++) {
			System.out.print(" "+molecule.atomAt(atomIdx).nocc[ni][li]+" ");
		    }
		    System.out.println("");
		}
		System.out.println("");
		System.out.println("");
	    }
 
	    // Restarts at 1 for each atom and steps through l, then m from -l to l. construct_h_matrix
	    // uses the same order, so the two stay aligned.
	    int orbital_number=0;
           
	    for (int l=0;l<=molecule.atomAt(atomIdx).getLmax();l++) {
		double occ=molecule.atomAt(atomIdx).nocc[molecule.atomAt(atomIdx).getN()][l];
		for (int m=-l;m<=l;m++) {
		    orbital_number=orbital_number+1;
		    // Spreads the shell occupation evenly over its 2l+1 orbitals. Two electrons in an l=1
		    // shell give 2/3 ≈ 0.667 for each of the three p orbitals.
		    molecule.ao_pop[atomIdx][orbital_number] = occ/(2.0*l+1.0);
		    if (debugOutput) {
			System.out.println(" main: atom_no = " + atomIdx + ", orbital_no = " + orbital_number +
					   ", occupation = " + molecule.ao_pop[atomIdx][orbital_number]);
			System.out.println(" main: principal quantum number = " + molecule.atomAt(atomIdx).getN()
					   );
		    }
		}
	    }

	}


	if (debugOutput) {
	    System.out.println("ehmo.createBasisSet...Done!");
	}

  }

  
public void runnit() {
    // The order matters: computeDataSet reads the matrices, lists and order that createBasisSet
    // sets up.
    this.createBasisSet();
    this.computeDataSet();
}


  /*
   Computes the data-set for this class from the current basis-set.
   One iteration is done first.  For multiple iterations too, we expect
   the first iteration to already be done.
  */

 public void computeDataSet() {


    if (debugOutput) {
        out.println("Calling computeDataSet, using Pop10, with " +
                    MAX_ITERATIONS  + " iterations");
    }


    // single atom:
     if (molecule.numAtoms() == 1) {

	   // TODO  This assumes the initial orbitals are on the first atom.
	     moconfig=  (ElectronConfiguration)  aoconfigs.elementAt(1);

	     // With one atom, moconfig is replaced by that atom's configuration and the method
	     // returns. Charges, energies and dipole are not recomputed and keep their previous
	     // values.
	     return;
     }
	
	// The overlap matrix depends only on geometry and the basis, so it is built once outside the
	// pass loop.
	construct_s_matrix(s,atomList,basisSet,order);

	try {
	    // The factor is computed once and reused by every pass, both for the similarity transform
	    // and for the back-substitution.
	    QSADMath.cholesky(s, lcholesky,order);
        } catch (NotImplementedException e) {
            System.err.println("Unable to perform diatomic EhmoComputation2.");
        }

	// Electron count per molecular orbital at indices 1..order, written by molecule_population and
	// passed on to Pop10.
	double[] population = new double[order+1];
	// A fresh zero array, so the first Hamiltonian is built for neutral atoms.
	q = new double[molecule.numAtoms()+1];  //. atomic charge

       
	for (int atomIdx=1;atomIdx<=molecule.numAtoms();atomIdx++) {
	    // Puts the zero starting charges on the atoms as well.
	    molecule.atomAt(atomIdx).setCharge(q[atomIdx]);
	}


	int iteration;
	int molecule_population;

	iteration=1;

	// Passed as a one-element array so that Pop10.population can write its convergence value back;
	// the loop stops once it drops below 0.00001.
	double[] check_denom = new double[1];
	check_denom[0]=0.0;

	
	//. Use Mulliken Method unless iteration > 1

        for (;iteration <=MAX_ITERATIONS; iteration++) {
	    
            // Checked at the start of each pass. A kill request returns with killed set, skipping
            // charges, energies and the dipole.
            if (kill) {
                killed = true;
                return;
            }
	    

	    // H is rebuilt every pass because its diagonal depends on the current charges in q.
	    construct_h_matrix(h, s, q, order, molecule);   //. prepared H-matrix
     
	    // The shown code then treats d[k] as the energy and column k of v as the coefficients of
	    // molecular orbital k. The later fill steps start at d[1] as the lowest level.
	    QSADMath.similarity(h, lcholesky, hsim, order);

	    QSADMath.jacobi(hsim, d, v);
	    QSADMath.eigsrt(d, v, false);                      // sort eigenvalues
	    transform_eigenvector(v, lcholesky, order);

	    // update_orbitals must come first, because update_subshells groups the molecular orbitals
	    // by the energies it has just set.
	    update_orbitals();
	    update_subshells();	    

	    // Fills population level by level and returns the index of the highest occupied level.
	    molecule_population=molecule_population(molecule,d,population,order);

	    if (debugOutput) {
                if (iteration== 1) {
                    out.println("initial iteration....before Pop8.");     
                    out.println("ao_pop");
                    for (int atomIdx=1;atomIdx<=molecule.numAtoms();atomIdx++) {
                        out.print("q["+atomIdx+"]: "+q[atomIdx]+", pop:");
                        int num_orbitals =
                            ((ElectronConfiguration)aoconfigs.elementAt(atomIdx)).numOrbitals();
                        for (int orbitalIdx=1;orbitalIdx<=num_orbitals;orbitalIdx++) {
                            out.print("   "+TextUtil.format(molecule.ao_pop[atomIdx][orbitalIdx]));
                        }
                        out.println("");
                    }
		
                }
	    }

            //. called after calculating v and population.
            //. called just once if a single iteration is desired.
            
	    Pop10.population(molecule,q,
                             population,molecule_population, 
                             v,s,order,
                             iteration,check_denom);
	    
	    if (debugOutput) {
		out.println(" iter_num: "+iteration);
		out.println(" check_denom: "+check_denom[0]);
		printHamiltonianMatrix(out);
	    }
	    
	    // Convergence exit. Pop10 is still called on the first pass, even when MAX_ITERATIONS is
	    // 1.
	    if (check_denom[0] < 0.00001) {
		break;
	    }

	    
	}   // iteration


	// When the loop ends by its own condition, iteration sits at MAX_ITERATIONS+1, and this brings
	// it back to MAX_ITERATIONS.
	iteration=iteration-1;
	
	
	if (debugOutput) {
	    out.println("ehmo completed after "+iteration+" iterations");
	}
	
	
	if (debugOutput) {
	    out.println("computing ehmo with "+MAX_ITERATIONS+" iterations. Completed "+iteration);
	}
		

	// Copies the final charges onto the atoms. computeDipole reads them through getCharge, so this
	// must come before it.
	for (int atomIdx=1;atomIdx<=molecule.numAtoms();atomIdx++) {
	    molecule.atomAt(atomIdx).setCharge(q[atomIdx]);
	}
	
	// Must follow the charge copy: with more than one iteration, free_atom_energy evaluates voie
	// at the final q.
	compute_energy();
	computeDipole();
	
	if (debugOutput) {
	    output(out);
	}
	
 }


    
    /*
      Energy of the separated atoms, summed over their occupied valence shells.
    */

    double free_atom_energy(Molecule molecule) { 

	
	// Sums -0.12398 * voie * nocc[N][l] over every atom and each l up to Lmax. A neutral hydrogen
	// with one 1s electron contributes -0.12398 * 109.7 * 1 ≈ -13.60 eV.
	double energy=0.0;
	int num_electrons=0;

	// With a single iteration, each atom is evaluated neutral; otherwise its final charge
	// q[atomIdx] shifts the voie quadratic.
	if (MAX_ITERATIONS == 1) {

		for (int atomIdx=1; atomIdx<=molecule.numAtoms();atomIdx++) {

			for (int l=0;l<=molecule.atomAt(atomIdx).getLmax();l++) {
				energy +=
				    -voie(molecule.atomAt(atomIdx).getZ(),  l, 0.0, atomIdx, molecule) *
				    0.12398 * molecule.atomAt(atomIdx).nocc[molecule.atomAt(atomIdx).getN()]
				    [l];
				if (debugOutput) {
					System.out.println(" atom_no = " + atomIdx + ", l = " + l + ", q = " +
							  q[atomIdx] + ", voie = " +
							  -0.12398 * voie(molecule.atomAt(atomIdx).getZ(), l, q[atomIdx],
									atomIdx, molecule));
				}
			}
			// The electron count is only used for the debug print below.
			num_electrons += molecule.atomAt(atomIdx).getValence();
		}
	} else {
		for (int atomIdx=1; atomIdx<=molecule.numAtoms();atomIdx++) {
			for ( int l=0;l<=molecule.atomAt(atomIdx).getLmax();l++) {
				energy +=
				    -voie(molecule.atomAt(atomIdx).getZ(), l, q[atomIdx], atomIdx, molecule) *
				    0.12398 * molecule.atomAt(atomIdx).nocc[molecule.atomAt(atomIdx).getN()]
				    [l];
				if (debugOutput) {
					System.out.println(" atom_no = " + atomIdx + ", l = " + l + ", q = " +
							  q[atomIdx] + ", voie = " +
							  -0.12398 * voie(molecule.atomAt(atomIdx).getZ(), l, q[atomIdx],
									atomIdx, molecule));
				}
					
			}
			num_electrons += molecule.atomAt(atomIdx).getValence();
		}
	}

	if (debugOutput) {
		System.out.println("free_atom_energy: num_electrons = " + num_electrons);
		System.out.println("free_atom_energy: atom_energy = " + energy);
	}
	
	return energy;
	
  }

  

    /**
     * Places the valence electrons two per level from d[1] upward, with a lone last electron
     * taking a single level, then subtracts the free-atom energy. With 5 electrons: 2d[1] + 2d[2]
     * + d[3].
     */
    double delta_energy(double[] d, Molecule molecule){
        
	int num_electrons=0;
	for (int atomIdx=1;atomIdx<=molecule.numAtoms();atomIdx++) {
	    num_electrons+=molecule.atomAt(atomIdx).getValence();
	}
	if (debugOutput) {
	    System.out.println(" delta_energy: num_electrons = "+num_electrons);
	}
	int i=0;
	double molecule_energy=0.0;
	// fill the lowest levels with two electrons each
	while (num_electrons > 0){
	    i=i+1;
	    if (num_electrons == 1) {
		molecule_energy=molecule_energy+d[i];
		break;
	    } else {
		molecule_energy=molecule_energy+2.*d[i];
	    }
	    num_electrons=num_electrons-2;
	}
        
	double atom_energy=free_atom_energy( molecule );
        
	if (debugOutput) {
	    System.out.println(" delta_energy: molecule_energy = "+molecule_energy);
	    System.out.println(" delta_energy: free_atom_energy = "+atom_energy);
	    System.out.println(" delta_energy: delta energy = "+(molecule_energy-atom_energy));
	}
	return(molecule_energy - atom_energy);
     
	
    }
    
      


    //- called by computeDataSet()
    public static int molecule_population(Molecule molecule,
                                          double[] eval,
                                          double[] population,
                                          int order) {
        
      // The total valence electron count over all atoms decides how many levels get filled.
      int num_electrons=0;
      for (int atomIdx=1;atomIdx<=molecule.numAtoms();atomIdx++) {
          num_electrons +=molecule.atomAt(atomIdx).getValence();
      }

      int j;
      for (int i=1;i <=order;i++){
          population[i]=0.0;
      }
      j=0;
      int f=0;
      while (num_electrons > 0){
          j=j+1;
          f=1;
          // Extends the run f while each next eigenvalue is relatively within ZERO_DEGENERACY of
          // the previous one. -15 and -15.01 give 2*0.01/30.01 ≈ 0.00067, so they are degenerate.
          while (j+f <=order) {
              if (Math.abs(2.0*(eval[j+f]-eval[j+f-1])/(eval[j+f]+eval[j+f-1]))
                  <= ZERO_DEGENERACY) {
                  f=f+1;
              } else {
                  break;
              }
          }
          
          // With levels -20, -15, -15.01, -5 and 6 electrons: level 1 (degeneracy 1) gets 2,
          // leaving 4. Levels 2 and 3 (degeneracy 2) are not below the 4 left, so each gets 4/2 =
          // 2. The method returns 3.
          int degeneracy = f;
              
          // Strictly more electrons than the run can hold: each level in the run gets 2 and the
          // count drops by 2 per level.
          if (num_electrons > 2*degeneracy){
              for (int k=1; k<=degeneracy;k++){
                  population[j]=2;
                  if (k != degeneracy) {
                      j=j+1;
                  }
                  num_electrons=num_electrons-2;
              }
          } else {
              // Otherwise the remaining electrons are shared equally over the degenerate run,
              // which may leave fractional occupations, and filling stops.
              for (int k=1;k<=degeneracy;k++){
                  population[j]=(float)num_electrons/(float)degeneracy;
                  if (k != degeneracy) {
                      j=j+1;
                  }
              }
              num_electrons=0;
          }
      }
      
      return j;   //.molecule_population
  }



/**
 * Rounds entries 1..order to the given number of significant digits with
 * QSADMath.setSignificantDigits. NaN entries are left unchanged, since BigDecimal cannot represent
 * them.
 */
protected void equalize_energylevels(double[] energies,int num_significant_digits) {
    
	for (int i=1;i<=order;i++){
	    if (Double.isNaN(energies[i])) {
		//... just in case...
	    } else {
		BigDecimal bd = new BigDecimal(energies[i]);
		bd = QSADMath.setSignificantDigits(bd, num_significant_digits);
		// Converts back through the decimal string, so the double is the nearest value to the
		// rounded decimal.
		energies[i] = new Double(bd.toString()).doubleValue();
	    }
	}

  }


    /**
     * Does nothing here.
     */
    public void updateOrbitals() {

    }



    /**
     * Copies each eigenvalue and eigenvector column into the matching molecular orbital: orbital
     * moIdx-1 in moconfig takes d[moIdx] and column moIdx of v.
     */
    protected void update_orbitals() {
        
	// update Orbital objects according to the current computation result

	for (int moIdx=1; moIdx<=order;moIdx++) {
            
		MolecularOrbital molecularOrbital = 
		    (MolecularOrbital) moconfig.getOrbitals().elementAt(moIdx-1);
            	molecularOrbital.setEnergy(d[moIdx]);
		molecularOrbital.setLabel("pi");
            		
		for (int aoIdx=1; aoIdx<=order;aoIdx++) {
                
                    // Small entries are zeroed in v itself, so Pop10.population later sees the
                    // same cleaned coefficients as the orbital.
                    if (Math.abs(v[aoIdx][moIdx]) <= ZERO_SIGMA) {
                        v[aoIdx][moIdx]=0.0;
                    }

                    molecularOrbital.coeff[aoIdx-1] = v[aoIdx][moIdx];

                    // The label starts as "pi" and becomes "sigma" if any s-type atomic orbital (l
                    // == 0) has a coefficient above ZERO_SIGMA.
                    if ((Math.abs(v[aoIdx][moIdx]) > ZERO_SIGMA ) 
                        && (((AtomicOrbital)(molecularOrbital.wf[aoIdx-1])).l() ==0)) {
                            molecularOrbital.setLabel("sigma");
                    }
                }
            }
    }

    
        //.
	//. update MOConfig
        //.

	/**
	 *  Groups degenerate orbitals into subshells and fills them with electrons.
	 */

protected void update_subshells() {
	// Rebuilds the subshell list from consecutive molecular orbitals whose energies lie within
	// ZERO_DEGENERACY in absolute terms, then refills electrons.
	moconfig.getSubshells().removeAllElements();
	int l = 1;
	int m = 0;
	Subshell subshell = null;
	boolean run = false;
	// Trace with d = -15, -12, -12.003, -8: j=1 opens a subshell (gap 3, so no run); j=2 opens one
	// (gap 0.003, so run); j=3 joins it; j=4 opens a new one. The result is {1}, {2,3}, {4}.
	for (int j=1; j<=order; j++) {
	    // TODO This works pretty well, but it could be more general
	    if (!run) {
		subshell = new Subshell();
		moconfig.getSubshells().addElement(subshell);
	    }
	    subshell.getOrbitals().addElement((MolecularOrbital)moconfig.getOrbitals().elementAt(j-1));
	    // check to see if the next item will be part of this subshell
	    if (j < order) {
		run = (Math.abs(d[j]-d[j+1]) <= ZERO_DEGENERACY);
	    }
	}
        // Electrons are cleared and re-added so the total always equals the sum of the free-atom
        // occupations.
        moconfig.removeAllElectrons();
        int elnum = free_atom_occupancy();
        moconfig.addElectrons(elnum);
        
        
  }


/**
* number of electrons in free atoms
*/

int free_atom_occupancy() {
  
    int elnum = 0;
    // Starts at 1 to skip the placeholder; requires createBasisSet to have filled aoconfigs.
    for (int i=1;i<aoconfigs.size();i++) {
        elnum += ((ElectronConfiguration)aoconfigs.elementAt(i)).getOcc();
    }
    return elnum;
}



public WaveFunction[] getBasisSet() {
    WaveFunction[] arr=new WaveFunction[basisSet.size()];
    basisSet.copyInto(arr);
    return arr;
}


 public ElectronConfiguration getao1config() {
    // Index 1 is the first atom, so this needs more than one entry because of the placeholder. It
    // returns null with a message otherwise.
    if ((aoconfigs == null) || (aoconfigs.size() <= 1)) {
        System.err.println("Not enough atoms in molecule.");
        return null;
    }
    else return (ElectronConfiguration)aoconfigs.elementAt(1);
}



public ElectronConfiguration getao2config() {
    // Index 2 is the second atom, so three entries are needed, counting the placeholder.
    if ((aoconfigs == null) || (aoconfigs.size() <= 2)) {
        System.err.println("Not enough atoms in molecule.");
        return null;
    }
    else return (ElectronConfiguration)aoconfigs.elementAt(2);
}



  public Orbital[] getOrbitals() {
      // A new array holding the same orbital references as moconfig.
      Orbital[] orb= new Orbital[moconfig.getOrbitals().size()];
      moconfig.getOrbitals().copyInto(orb);
      return orb;
  }


  public ElectronConfiguration getMOConfig() {  //returns moconfig
      return moconfig;
  }



  public ElectronConfiguration[] getGroundStateConfigurations() {
      if (aoconfigs == null) {
          return new ElectronConfiguration[0];
      }
      int j=aoconfigs.size();
      // One entry per atom; the placeholder at index 0 is dropped.
      ElectronConfiguration arr[] =new ElectronConfiguration[j-1];
      for (int i=1;i<j;i++) {
          arr[i-1]=(ElectronConfiguration)aoconfigs.elementAt(i);
      }
      return arr;
  }


  /**
   * Only read and written through these accessors in the shown code.
   */
  public void setMOConfig_sig(int i) { moconfig_sig=i; }
  public int getMOConfig_sig() { return moconfig_sig; }
  public double getEnergy() { return energy_ehmo; }
  public double getElectrostaticEnergy() { return energy_electro; }
  public double getBondEnergy() { return bond_energy; }

	public double getMinEnergy() {
		try {
			// d[1] is the lowest level after a computation. Before d exists the access throws, and
			// -100 is returned.
			return d[1];
		}
		catch (Exception e) {
			return -100;
		}
	}

	public double getMaxEnergy() {
		try {
			// The highest level, d[order]; 10 is returned when d is not yet allocated.
			return d[order];
		}
		catch (Exception e) {
			return 10;
		}
	}

  public Point3D getDipoleMoment() { return dipole; }
  public Point3D getDipoleTail() { return dipole_tail; }
  public Point3D getDipoleHead() { return dipole_head; }

  protected void compute_energy() {
	  //. computes atom_energy, energy_ehmo,
	  //.  molecule_energy, energy_electro and bond_energy.
	  atom_energy=free_atom_energy(molecule);
	  // delta_energy calls free_atom_energy again, so it sees the same charges as atom_energy. The
	  // bond energy adds the electrostatic term to this relative energy.
	  energy_ehmo=delta_energy(d,molecule);
	  energy_electro=electro2.electrostatic_energy(molecule);
	  bond_energy=energy_ehmo+energy_electro;
	  // Taken from moconfig, so it reflects the electrons placed by the last update_subshells.
	  molecule_energy = moconfig.getEnergy();

  }



  public void printEnergy(PrintStream out) {
      out.println("energy computation ");
      out.println("\tatom:          " + TextUtil.format(atom_energy) + " eV");
      out.println("\tmolecule:      " + TextUtil.format(molecule_energy) + " eV");
      out.println("\trelative EHMO: " + TextUtil.format(energy_ehmo) + " eV");
      out.println("\telectrostatic: " + TextUtil.format(energy_electro) + " eV");
      out.println("\tbond:          " + TextUtil.format(bond_energy) + " eV");
      out.print("\n");
  }



  /**
   * The moment is the sum of -q * position over the atoms, scaled by 4.80324. The head and tail
   * are charge-weighted centroids of the negative and positive atoms.
   */
  public void computeDipole() {
	
      Point3D negCentroid = new Point3D();
      Point3D posCentroid = new Point3D();
      double negCount = 0;
      double posCount = 0;
      double negCharge = 0;
      double posCharge = 0;
      Point3D moment = new Point3D();

      for (int i=1;i<=molecule.numAtoms();i++) {
	  Atom atom = molecule.atomAt(i);
	  double z = atom.getCharge();
              // With +0.2 at the origin and -0.2 at (1,0,0), moment.x = -(0.2*0) - (-0.2*1) = 0.2,
              // which scales to ≈ 0.961.
              moment.x += -z * atom.getLoc().x;
  	      moment.y += -z * atom.getLoc().y;
  	      moment.z += -z * atom.getLoc().z;
 
	  // Atoms with charge exactly 0 fall into neither centroid.
	  if (z < 0) {
	      negCentroid.x += -z * atom.getLoc().x;
	      negCentroid.y += -z * atom.getLoc().y;
	      negCentroid.z += -z * atom.getLoc().z;
	      negCount++;
	      negCharge += -z;
	  } else if (z > 0) {
	      posCentroid.x += z * atom.getLoc().x;
	      posCentroid.y += z * atom.getLoc().y;
	      posCentroid.z += z * atom.getLoc().z;
	      posCount++;
	      posCharge += z;
	  }
      }
      // Divides by total charge magnitude rather than atom count. With no atoms of a sign, that
      // centroid stays at the origin.
      if (posCount>0) {
	  posCentroid.x = posCentroid.x / posCharge;
	  posCentroid.y = posCentroid.y / posCharge;
	  posCentroid.z = posCentroid.z / posCharge;
      }
      if (negCount>0) {
	  negCentroid.x = negCentroid.x / negCharge;
	  negCentroid.y = negCentroid.y / negCharge;
	  negCentroid.z = negCentroid.z / negCharge;
      }
      dipole.x = moment.x;
      dipole.y = moment.y;
      dipole.z = moment.z;
      dipole_head.x = negCentroid.x;
      dipole_head.y = negCentroid.y;
      dipole_head.z = negCentroid.z;
      dipole_tail.x = posCentroid.x;
      dipole_tail.y = posCentroid.y;
      dipole_tail.z = posCentroid.z;

      // Scaling is done last, so the head and tail stay in coordinate units.
      dipole.x *= 4.80324;
      dipole.y *= 4.80324;
      dipole.z *= 4.80324;

  }



  public void printDipole(PrintStream out) {
      out.println("dipole: " + dipole);
      out.println("  head: " + dipole_head);
      out.println("  tail: " + dipole_tail);
  }



  public void printOverlapMatrix(PrintStream out) {
	
      out.print(" overlap matrix:\n");

      // Five leading blanks line the header up with the 5-wide row labels below.
      for (int i1=0; i1 < 5;i1++) {
	  out.print(" ");		
      }
      for (int i=1; i<=order;i++) {
	  AtomicOrbital wf=(AtomicOrbital)basisSet.elementAt(i);
	  String s = ""+
            + wf.getN()+
            wf.getAngular();
	  // Right-aligns each label in 10 columns; a longer label gets no padding.
	  int nblanks = 10 - s.length();
	  for (int i1=0; i1 < nblanks; i1++) {
	      out.print(" ");
	  }
	  out.print(s);
      }
      out.print("\n");

      for (int i=1;i <=order;i++) {
	  AtomicOrbital wf=(AtomicOrbital)basisSet.elementAt(i);
	  String s = ""+
            + wf.getN()+
            wf.getAngular();

	  int nblanks = 5 - s.length();
	  for (int i1=0; i1 < nblanks; i1++) {
	      out.print(" ");
	  }
	  out.print(s);
	  for (int j=1;j <=order;j++) {
	      s= TextUtil.format(this.s[i][j]);
	      nblanks = 10 - s.length();
	      for (int i1=0; i1 < nblanks; i1++) {
		  out.print(" ");
	      }
	      out.print(s);
          }
	  out.print("\n");
      }
      out.print("\n");
      
  }


	
    public void printHamiltonianMatrix(PrintStream out) {
	
      out.print(" hamiltonian matrix:\n");
	
      // Prints h as left by the latest construct_h_matrix, with each row labelled by principal
      // number and angular label.
      for (int i=1;i <=order;i++) {

          AtomicOrbital wf=(AtomicOrbital)basisSet.elementAt(i);
          String s = ""
              + wf.getN()
              + wf.getAngular();
		
          int nblanks = 5 - s.length();
          for (int i1=0; i1 < nblanks; i1++) {
              out.print(" ");
          }
          out.print(s);
		
          for (int j=1;j <=order;j++) {
              s= TextUtil.format(h[i][j]);
              nblanks = 10 - s.length();
              for (int i1=0; i1 < nblanks; i1++) {
		  out.print(" ");
              }
              out.print(s);
          }
        out.print("\n");
      }
      out.print("\n");

  }

  

    public void printSimilarityTransformedMatrix(PrintStream out) {
    
	out.print(" similarity transformed matrix:\n");

	// Prints the matrix that was diagonalized, before the back-transform.
	for (int i=1;i <=order;i++) {
            for (int j=1;j <=order;j++) {
                out.print("  " + TextUtil.format(hsim[i][j]));
            }
            out.print("\n");
	}

    }



    public void printEigenvalues(PrintStream out) { 
    
	// Column k of v is printed beside eigenvalue k, so each block is one molecular orbital.
	for (int k=1;k <=order;k++) {

            out.println(" eigenvalue = " + (float)d[k]);

            for (int j=1;j <=order;j++) {
		out.print("   " + TextUtil.format(v[j][k]));
	    }
	    
            out.print("\n");

	}
	
	out.print("\n");
	
    }



  public void printArray(PrintStream out, double[] a) { 
	for (int i=0; i<a.length; i++) {
	    out.print("\t" + TextUtil.format(a[i]));
	}
    }

    
    public void printPopulation(PrintStream out) {
    out.println("Atomic Orbital Population per Molecular Orbital.");
    	// Molecular orbitals are 0-based here, and pop has one entry per basis function.
    	for (int k=0;k < order;k++) {
    	    MolecularOrbital wf = (MolecularOrbital) moconfig.getOrbitals().elementAt(k);
    		out.print("  orbital[" + k + "]: ");
    		for (int j=0;j < order;j++) {
    			out.print("\t" + TextUtil.format(wf.pop[j]));
    		}
    		out.print("\n");

    	}
    	out.print("\n");
    }



  public void printChargeArray(PrintStream out) {

	out.println("\tAtom\tX\tY\tZ\tCharge");
	out.println("\t____\t___\t___\t___\t______");

	for (int i=1; i<=molecule.numAtoms(); i++) {
	    Atom atom = molecule.atomAt(i);
	    out.print("\t" + atom.getSymbol());
	    out.print("\t" + TextUtil.format(atom.getLoc().x));
	    out.print("\t" + TextUtil.format(atom.getLoc().y));
	    out.print("\t" + TextUtil.format(atom.getLoc().z));
	    out.print("\t" + TextUtil.format(atom.getCharge()));
	    out.println("");
	}

  }


    public void output(PrintStream out) {
	
    	printOverlapMatrix(out);		
    	printHamiltonianMatrix(out);
    	printEigenvalues(out);
    	printChargeArray(out);
    	printPopulation(out);
    	printEnergy(out);
	
    }




/**
 * Fills the symmetric overlap matrix: 1 on the diagonal, 0 between distinct functions on one atom,
 * and Overlap.overlap for functions on different atoms.
 */
static void construct_s_matrix(double[][] s,Vector atomList,Vector basisSet,int order) {

      for (int k=1;k <=order;k++) {
          s[k][k]=1.0;
      }

	
      for (int i=1;i <=order;i++) {
	  for (int j=i+1;j <=order;j++) {
	      Atom ai=(Atom)atomList.elementAt(i);
	      Atom aj=(Atom)atomList.elementAt(j);
	      // Atoms are compared by reference, so two entries count as one center only when they
	      // share the same Atom object.
	      if (ai == aj) {
		  s[j][i]=0.;
		  s[i][j]=0.;
	      } else { 
		  AtomicOrbital wi=(AtomicOrbital)basisSet.elementAt(i);
		  AtomicOrbital wj=(AtomicOrbital)basisSet.elementAt(j);
                  
		  // The magnetic numbers are passed negated. Only the upper triangle is computed and then
		  // mirrored.
		  s[i][j]=Overlap.overlap(wi.n(),wi.l(),-wi.m(),wi.z(),ai.getLoc(),wj.n(),wj.l(),
				  -wj.m(),wj.z(),aj.getLoc());
		  s[j][i]=s[i][j];
	      }
	  }
      }

  }
 
static double sqr(double a) { return (a*a); }



/**
 * Builds H with the diagonal from voie at each atom's charge and the off-diagonal from a weighted
 * Wolfsberg-Helmholtz factor times the overlap. Rows are counted through each atom's l and m
 * loops, so the count and order must match the basis built in createBasisSet.
 */
void construct_h_matrix(double[][] h,double[][]s,double[] q,int order,Molecule mol)
// Construct hamiltonian matrix
{

	double two=2.0;

	if(debugOutput) { out.println("entering construct_h_matrix: order = "+order); }

	int atom_no, l,m;
	int z;
	int i,j,k;
	Column[] column=new Column[order+1];
	double charge;   
	// initialize arrays
	for(i=1;i<=order;i++)                               
		for(j=1;j<=order;j++)  
			h[i][j]=0.0;   
	// i is a running row index shared across atoms. Every row writes its diagonal and all entries
	// against earlier rows, both ways.
	i=0;
	
	// loop through atoms
	for(atom_no=1;atom_no<=mol.numAtoms();atom_no++){
		if(debugOutput) { out.println(" atom_no = "+atom_no); }
		// loop over orbitals
		for (l=0;l<=mol.atomAt(atom_no).getLmax();l++) {
            for(m=-l;m<=l;m++) {
                i++;
                z=mol.atomAt(atom_no).getZ();
                charge=q[atom_no];
                double[] pop_one=new double[mol.ao_pop[atom_no].length-1];
                if(debugOutput) { 
                    out.println(" l = "+l+", m = "+m
                                      +", z = "+z+", q = "+charge);
                }
                if(debugOutput) { 
                    out.print("\tmolecule.ao_pop["+atom_no+"]: ");
                }

                for (k=1;k<mol.ao_pop[atom_no].length;k++) {
                    if(debugOutput) { 
                        out.print(" "+mol.ao_pop[atom_no][k]);
                    }
                    pop_one[k-1]=mol.ao_pop[atom_no][k];
                }
                if(debugOutput) { out.println(""); }

	    
                // Neutral hydrogen gives -109.7 * 0.12398 ≈ -13.60 eV. A positive charge raises
                // voie and so lowers this diagonal.
                h[i][i]=(-voie(z,l,charge,atom_no,mol) )*0.12398; 
                //. 0.12398 converts kK (1000 cm^-1) to eV

                if(debugOutput) { out.println( " i = "+i+", h["+i+"]["+i+"] = "+(float)h[i][i]); }
                column[i]=new Column();
                // keep this info in the column data so we don't have to query atoms later
                column[i].l = l;   // angular momentum number
                column[i].m = m;   // magnetic number
                column[i].n = mol.atomAt(atom_no).getN();   // principal quantum number
		        column[i].position = mol.atomAt(atom_no).getLoc();   // atomic position
		        // n, l, position and zeta are cached per row because the inner loop needs them for
		        // every earlier row.
		        column[i].zeta = QSADMath.zeta(mol.atomAt(atom_no).getN(),l,z);

                // off-diagonal elements against all previous orbitals
                // (weighted Wolfsberg-Helmholtz form)
                double C1=1.0, C2=0.185212;

                for(j=1;j<i;j++) {
                    // Relative difference of the two diagonals. -20 and -10 give -10/-30 = 1/3, so
                    // C1 + ratio² - ratio⁴ = 1 + 0.111 - 0.012 ≈ 1.099.
                    double ratio = (h[i][i]-h[j][j])/(h[i][i]+h[j][j]);
                    // distance in bohr
                    double r = Math.sqrt(sqr(column[i].position.x-column[j].position.x)
                                         +sqr(column[i].position.y-column[j].position.y)
                                         +sqr(column[i].position.z-column[j].position.z))/QSADMath.BohrToAngstrom;
                    // Sum of n/zeta for both orbitals; the factor below depends on how r compares
                    // with it.
                    double d0 = column[i].n/column[i].zeta
                        +column[j].n/column[j].zeta;
                    // For r ≥ d0 the bracket is 0 and denom is 1. For r < d0 it becomes 1 +
                    // (2*C2*(r-d0))², which damps the growing exponential.
                    double denom = 1.0 + sqr(C2*(r-d0-Math.abs(r-d0)));
                    // Equal diagonals at r = d0 give ratio 0 and kMWH = 1 + 1*1/1 = 2. Then h_ij =
                    // 0.5*2*s_ij*(h_ii+h_jj); with h = -13.6 and s = 0.5 that is -13.6.
                    double kMWH = 1.0 + (C1 + sqr(ratio) - sqr(sqr(ratio))*C1)
                        *Math.exp(-C2*(r-d0))/denom;

                    if(debugOutput) { 
                        out.println(" construct_h: i= "+i+", j = "+j
                                    +", R = "+(float)r+", d0 = "+(float)d0
                                    +", kMWH ="+(float)kMWH);
                    }

                    // Both triangles are written, so h stays symmetric. Rows on the same atom get
                    // 0, because their overlap is 0.
                    h[i][j]=h[j][i]
                        =0.5*kMWH*s[i][j]*(h[i][i]+h[j][j]);
                }
	    }
	} 
    // next atom_no
  }
  if(debugOutput) {
	  out.println(" construct_h_matrix: exiting\n");
  }
  
}



/**
 * Valence orbital ionization energy as a quadratic in charge, (a*q + b)*q + c. For hydrogen at q =
 * 0.1: (10.984 + 219.2)*0.1 + 109.7 ≈ 132.72. Elements 3 to 18 go to the Elements class, which
 * also receives the atom and molecule.
 */
public static double voie(int z, int l, double charge,
                          int atom_no, Molecule molecule) {

  switch (z) {
      //. voie: valence orbital ionization energies
      case 1:   return ((109.84 * charge) + 219.2) * charge + 109.7;   /*-H*/
      case 2:   return ((109.82 * charge) + 301.7) * charge + 198.4;   /*-Helium*/
      case 3:   return Elements.Lithium(l,charge,atom_no,molecule);
      case 4:   return Elements.Beryllium(l,charge,atom_no,molecule);
      case 5:   return Elements.Boron(l,charge,atom_no,molecule);
      case 6:   return Elements.Carbon(l,charge,atom_no,molecule);
      case 7:   return Elements.Nitrogen(l,charge,atom_no,molecule);
      case 8:   return Elements.Oxygen(l,charge,atom_no,molecule);
      case 9:   return Elements.Fluorine(l,charge,atom_no,molecule);
      case 10:  return Elements.Neon(l,charge,atom_no,molecule);
      case 11:  return Elements.Sodium(l,charge,atom_no,molecule);   /*-Sodium*/
      case 12:  return Elements.Magnesium(l,charge,atom_no,molecule);
      case 13:  return Elements.Aluminum(l,charge,atom_no,molecule);
      case 14:  return Elements.Silicon(l,charge,atom_no,molecule);
      case 15:  return Elements.Phosphorus(l,charge,atom_no,molecule);
      case 16:  return Elements.Sulfur(l,charge,atom_no,molecule);
      case 17:  return Elements.Chlorine(l,charge,atom_no,molecule);
      case 18:  return Elements.Argon(l,charge,atom_no,molecule);
      case 19:  return ((13.1 * charge)+24.5) * charge + 12.2; /*-Potassium*/

      default:

          System.err.println(" unable to find the voie; z = "+z);
          // Unsupported Z gives 0, which makes the diagonal entry 0 eV.
          return 0.0;
  }

}



/**
 * Table lookup by l and then Z, without per-atom data; createBasisSet calls it only at charge 0,
 * where it returns the constant term. At charge 0, carbon 2s gives 156.6.
 */
static double voie(int z,int l,double charge) {

  // l values other than 0 and 1 return 0.
  switch (l) {

      case 0: // S-orbitals

          switch (z) {

              case 1:  return ((109.84*charge)+219.2)*charge + 109.7;	// 1s
              case 2: return ((109.82*charge)+301.7)*charge + 198.4;	// 1s
	      case 3: return ((27.62*charge)+76.)*charge + 43.4;		// 2s
              case 4: return ((27.64*charge)+100.3)*charge + 75.1;      // 2s
	      case 5: return ((27.82*charge)+120.6)*charge + 113.4;     // 2s
	      case 6: return ((27.95*charge)+141.6)*charge + 156.6;	// 2s
	      case 7: return ((28.05*charge)+163.3)*charge + 226.0;	// 2s
	      case 8: return ((27.95*charge)+184.6)*charge + 260.8;	// 2s
	      case 9: return ((28.07*charge)+205.7)*charge + 323.6;	// 2s
              case 10: return ((28.29*charge)+227.0)*charge + 390.9;    // 2s
          case 11: return (13.18*charge + 68.0)*charge + 41.0;		// 3s
          case 12: return (13.13*charge + 78.2)*charge + 61.25;		// 3s
          case 13: return (13.15*charge + 89.0)*charge + 90.8;		// 3s
          case 14: return (13.08*charge + 99.9)*charge + 119.6;		// 3s
          case 15: return (14.27*charge + 106.7)*charge + 151.4;	// 3s
          case 16: return (12.23*charge + 124.0)*charge + 166.7;	// 3s
          case 17: return (13.7*charge + 126.7)*charge + 203.8;		// 3s
          case 18: return (13.24*charge + 138.6)*charge + 235.6;	// 3s
          case 19: return (13.1*charge + 24.5)*charge + 12.2;		// 4s

		default: System.err.println(" unable to find an s-energy; z = "+z);  }
		// falls through to the p-orbital table

	case 1: // P-orbitals

		switch (z) {
		case 1: System.err.print(" no ground state p-orbital for H\n");
                case 2: System.err.print(" no ground state p-orbital for He\n");

                case 3: return ((27.74*charge)+59.1)*charge + 28.4;  // 2p, Li
                case 4: return ((27.57*charge)+76.1)*charge + 45.35;  // 2p, Be
                case 5: return ((27.78*charge)+102.4)*charge + 66.75;  // 2p, B
                case 6: return ((27.95*charge)+118.2)*charge + 85.8;	// 2p, C
                case 7: return ((28.16*charge)+133.2)*charge + 106.4;  // 2p, N
                case 8: return ((27.94*charge)+149.75)*charge + 127.4;  // 2p, O
		case 9: return ((27.93*charge)+165.5)*charge + 150.4;  // 2p, F
		case 10: return ((28.25*charge)+180.2)*charge + 173.9;  // 2p, Ne
		case 11: return ((13.33*charge)+49.4)*charge + 23.9;  // 3p, Na
		case 12: return ((13.21*charge)+60.5)*charge + 36.0;  // 3p, Mg
		case 13: return ((13.29*charge)+71.15)*charge + 47.85;  // 3p, Al
		case 14: return ((13.02*charge)+81.7)*charge + 62.5;  // 3p, Si
		case 15: return ((15.25*charge)+83.9)*charge + 81.6;  // 3p, P
		case 16: return ((13.17*charge)+98.5)*charge + 93.4;  // 3p, S
		case 17: return ((13.49*charge)+106.3)*charge + 110.4;  // 3p, Cl
		case 18: return ((13.36*charge)+116.6)*charge + 127.5;  // 3p, Ar

          default:   System.err.println(" no p energy available for z = "+z);
                     return 0.0;
	}

	default:
		return 0.0;
  }
}



/**
 * For each column, solves the transposed factor system from the last row upward: v[k] = (v[k] -
 * Σ_{i>k} l[i][k]·v[i]) / l[k][k].
 */
static void transform_eigenvector(double[][] v,double[][] l,int order) {
 // back-substitution with the Cholesky factor l, turning the eigenvectors
 // of the similarity-transformed matrix into coefficients in the original basis


	for(int j=1;j <=order;j++) {
            
		for(int k=order;k >=1;k--) {

                    double sum=0.0;
                    for(int i= k+1;i <=order;i++) {
			sum=sum+l[i][k]*v[i][j];
                    }
                       
                    // Working bottom-up is required because each row uses rows below it that have
                    // already been replaced by solved values.
                    v[k][j]=(v[k][j]-sum)/l[k][k];
                    
		}

	}

}




/**
 * Command-line entry: reads a PDB file, optionally an iteration count and an output file, then
 * runs with debug output and prints the resulting molecular-orbital configuration. Running with no
 * arguments or with "-h" prints usage.
 */
public static void main(String[] args) {
	
    String mol_file = "";
    Molecule mol = null;
    String titl = "";

    PrintStream out = System.out;

    int iter = 1;

    if (args.length >= 1 && !args[0].equals("-h")) {

	mol_file = args[0];
	                        
	try {
	    mol = ParsePDB.input(mol_file);
	} catch (IOException e) {
	    System.out.println("Unable to read file: " + mol_file);
	}

	if (mol == null) {
	    System.out.println(" no PDB file read in\n");
	    return;
	}


	if (args.length >= 2) {
	    try {
		iter = Integer.parseInt(args[1]);
		// Values at or below 1 become 1; a value that cannot be parsed also falls back to 1.
		if (iter <= 1) {
		    iter = 1;
		}
	    } catch (Exception e) {
		System.out.println("Invalid argument to EhmoComputation. MAX_ITERATIONS set to 1.");
		iter = 1;
	    }
	}

	if (args.length >= 3) {
	    String outfile = args[2];
	    try {
		// If the file cannot be opened, output falls back to System.out.
		out = new PrintStream(new FileOutputStream(outfile));
	    } catch (Exception e) {
		System.err.println("Unable to write file: " + outfile);
		out = System.out;
	    }
	}

	EhmoComputation ehmo = new EhmoComputation();
	ehmo.setDebugOutput(true);
	ehmo.setDebugOutputStream(out);
	ehmo.setNumIterations(iter);

	// not setMolecule, which computes in a thread of its own
	ehmo.molecule = mol;
	// The molecule is assigned directly, so start() is not triggered before run().
	ehmo.run();


	out.println("Molecular Orbitals:");

	ElectronConfiguration mo_config=ehmo.getMOConfig();
	out.println(" "+mo_config);

    } else {
	System.out.println("Usage: java qsad.components.EhmoComputation <pdbfile> [# of iterations : 1] [outputfile : System.out]");
    }

}



 /**
  * Per-row data for construct_h_matrix, indexed like the Hamiltonian rows.
  */
 class Column {
    public int n;
    public int l;
    public int m;
    public Point3D position;
    public double zeta;
  }


}
