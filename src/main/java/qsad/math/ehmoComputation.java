/*
 * Runs an extended Hückel molecular orbital calculation on a Molecule. createBasisSet lists each
 * atom's valence orbitals and sizes every matrix by their count. computeDataSet builds the overlap
 * matrix S and its Cholesky factor once, then on each pass rebuilds H from the current atom
 * charges and populations, turns it into an ordinary symmetric problem, diagonalizes it with
 * Jacobi, back-transforms the eigenvectors, fills and occupies the orbitals and lets Pop8 update
 * charges, stopping early on convergence. setMolecule must be called first, since it builds the
 * basis and then runs the computation; energies and dipole come from the last pass, and the
 * getters and print methods read that state.
 */
package qsad.math;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Vector;

import qsad.components.TextUtil;
import qsad.types.Atom;
import qsad.types.ElectronConfiguration;
import qsad.types.Molecule;
import qsad.types.ParsePDB;
import qsad.types.Subshell;

public class ehmoComputation implements moComputation {

	/**
	 * Tolerance for treating two energy levels as degenerate: molecule_population compares it with
	 * the relative gap 2|a-b|/|a+b|, while update_subshells compares it with the plain gap |a-b|.
	 */
	public static final double ZERO_DEGENERACY = 0.005;
	/**
	 * Coefficients whose magnitude is at or below this are set to zero in update_orbitals and
	 * cannot mark an orbital as sigma.
	 */
	public static final double ZERO_SIGMA = 0.000001;

	protected Molecule molecule;
	/**
	 * Entry i is the configuration of molecule.atomAt(i); entry 0 is the placeholder added in
	 * createBasisSet, so loops over atoms start at 1.
	 */
	protected Vector aoconfigs;							//<ElectronConfiguration>
	protected int[] valence;
	protected ElectronConfiguration moconfig = new ElectronConfiguration();
	protected int moconfig_sig = 3;		//default molecular orbital significant digits to display
	/**
	 * basisSet and atomList run in parallel: entry i is the i-th basis orbital and the atom it
	 * sits on, matching row and column i of every matrix.
	 */
	protected Vector basisSet;									// <WaveFunction>
	protected Vector atomList;									// <Atom>
	protected Point3D dipole = new Point3D();
	protected Point3D dipole_head = new Point3D();
	protected Point3D dipole_tail = new Point3D();
	protected double energy_ehmo;
	protected double energy_electro;
	protected double bond_energy;
	protected double atom_energy;
	protected double molecule_energy;

	/**
	 * After createBasisSet this equals basisSet.size() - 1, because of the placeholder at index 0.
	 */
	protected int order = 0; //the number of atomic orbitals in a molecule
		//the order of the secular determinant (aka: matrix Size)

	private double v[][]; //eigenvector
	/**
	 * h, s, lcholesky, hsim and v are all (order+1) square and d has order+1 entries, so indices
	 * 1..order are used directly and row and column 0 stay unused.
	 */
	private double h[][]; //hamiltonian matrix
	private double d[]; //eigenvalues
	private double s[][]; //overlap matrix
	private double lcholesky[][]; //holds the cholesky decomposition of S.
	private double hsim[][]; //similarity transformed H

	protected boolean useUnoccupiedOrbitals = true;
	protected double EPSILON = 1.0e-4, LAMBDA = 0.1;
	protected static final double LAMBDA_PRIME = 0.1;
	protected static final double DAMP1 = 0.1, DAMP3 = 0.5;
	protected int MAX_ITERATIONS = 1;
		//only a value > 1 activates an iterative scheme; normally 1 iteration.

	protected boolean whApproximation = false;
	protected boolean weightedWhApproximation = true;
	protected boolean cusachsApproximation = false;

	static double kMWH_simple = 1.75;	//for the simple Wolfsberg-Helmholz formula
	//for the Weighted Wolfsberg-Helmholz formula:
	static double wwh_kappa = 1.00;
	/**
	 * Used both in the exponent and in the damping term of the off-diagonal H formula, where
	 * distances are in Bohr.
	 */
	static double wwh_delta = 0.185212;

	static boolean debugOutput = false;
	/**
	 * Receives the debug trace of computeDataSet, including the full output() dump when
	 * debugOutput is set.
	 */
	protected PrintStream out = System.out;
	protected boolean computeDegeneracy = true;
	static {
		System.out.println("ehmoComputation16. (debug).  April 22, 1999.");
	}
	/**
	 * Read only by createBasisSet, so a change takes effect at the next setMolecule call.
	 */
	public void setUseUnoccupiedOrbitals(boolean useUnoccupiedOrbitals){
		this.useUnoccupiedOrbitals = useUnoccupiedOrbitals;
	}

	/**
	 * No clamping is done here: with a value of 0 or less the iteration loop in computeDataSet
	 * never runs, and energies and dipole are computed from whatever orbitals and charges already
	 * exist.
	 */
	public void setNumIterations(int iterations){
		MAX_ITERATIONS = iterations;
	}

	public int getNumIterations(){
		return MAX_ITERATIONS;
	}
	/**
	 * debugOutput is static, so this switches tracing on or off for every instance at once.
	 */
	public void setDebugOutput(boolean debugOutput){
		ehmoComputation.debugOutput = debugOutput;
	}

	public void setDebugOutputStream(PrintStream out){
		this.out = out;
	}

	//public constructor
	public ehmoComputation() {}
	/**
	 * Builds the basis and runs the full computation immediately.
	 */
	public ehmoComputation(Molecule m) {
		setMolecule(m);
	}

	public Molecule getMolecule(){
		return this.molecule;
	}

	/**
	 * createBasisSet must run before recompute, because computeDataSet indexes the matrices,
	 * basisSet and atomList by the order that createBasisSet sets.
	 */
	public void setMolecule(Molecule m) {
		this.molecule = m;
		createBasisSet();

		computeDegeneracy = true;

		recompute();
	}

	/**
	 * Existing vectors are cleared and reused; otherwise they are created with room for four
	 * orbitals per atom plus the placeholder, growing by 9 beyond that.
	 */
	protected void createBasisSet(){
		int numAtoms = molecule.numAtoms();

		//setup the basis set and related vectors
		if (basisSet!=null){
			basisSet.removeAllElements();
			basisSet.ensureCapacity(4*numAtoms+1);
		}else
			basisSet = new Vector(4*numAtoms+1, 9);

		if (atomList!=null){
			atomList.removeAllElements();
			atomList.ensureCapacity(4*numAtoms+1);
		}else
			atomList = new Vector(4*numAtoms+1, 9);

		if (aoconfigs!=null){
			aoconfigs.removeAllElements();
			aoconfigs.ensureCapacity(4*numAtoms+1);
		}else
			aoconfigs = new Vector(4*numAtoms+1, 9);

		ElectronConfiguration aoconfig;
		Atom atom;
		AtomicOrbital atomicorbital;

		int z, size=0;
		int p_counter;

		// index 0 holds a placeholder; the matrices are indexed from 1
		basisSet.addElement(new Object());
		atomList.addElement(new Object());
		aoconfigs.addElement(new Object());

		p_counter = -1;
		int p_index = 1;


		order = 0; //Determines the order of the necessary matrices
		Enumeration atomEnum = molecule.getAtomEnum();
		while(atomEnum.hasMoreElements()){
			atom = (Atom)atomEnum.nextElement();
			z = atom.getZ();
			// The flag passed here decides which orbitals the atom's configuration lists, and so
			// how many rows each atom adds to the matrices.
			aoconfig = ElectronConfiguration.getValenceConfig(z, useUnoccupiedOrbitals);
			aoconfigs.addElement(aoconfig);
			Vector orbitals = aoconfig.getOrbitals();
			size = orbitals.size();
			AtomicOrbital orbs[] = new AtomicOrbital[size];

			// copy this vector into the array for easier access.
			orbitals.copyInto(orbs);

			for (int k = 0; k < size; k++){
				atomicorbital = orbs[k];
				atomicorbital.setLoc(atom.getLoc());
				// Neutral-atom energy: with charge 0 the voie quadratic reduces to its constant
				// term, e.g. z=1, l=0 gives 109.7, so the energy is -0.12398*109.7 ≈ -13.60.
				atomicorbital.setEnergy(-0.12398*voie(atom.getZ(), atomicorbital.l(), 0.0));	//set the atomic voie..
				basisSet.addElement(atomicorbital);
				atomList.addElement(atom);
				// Counts basis functions over all atoms; for example, atoms contributing 1 and 4
				// orbitals give order 5 and 6x6 matrices.
				order++;
			}
		}

		h = new double[order+1][order+1];
		s = new double[order+1][order+1];
		lcholesky = new double[order+1][order+1];
		hsim = new double[order+1][order+1];
		v = new double[order+1][order+1]; //eigenvector
		d = new double[order+1];

		// moconfig is reused across molecules, so its old orbitals and subshells are removed
		// before the new ones are added.
		moconfig.getOrbitals().removeAllElements();
		moconfig.getOrbitals().ensureCapacity(order+1);
		moconfig.getSubshells().removeAllElements();
		moconfig.getSubshells().ensureCapacity(order+1);

		//fill out the molecular configuration.
		for(int mo = 1; mo <= order; mo++){
			double wf_zeroes[] = new double[order];
			AtomicOrbital wf[] = new AtomicOrbital[order];
			Point3D loc[] = new Point3D[order];
			double occ[] = new double[order];
			for(int i = 1; i <= order; i++){
				wf_zeroes[i-1] = 0.0;
				wf[i-1] = (AtomicOrbital)basisSet.elementAt(i);
				loc[i-1] = ((Atom)atomList.elementAt(i)).getLoc();
				// Only the first molecular orbital receives the atomic occupancies; the others
				// keep an all-zero occ array.
				if (mo==1)
					occ[i-1] = wf[i-1].getOcc();
			}
			Orbital orb = new MolecularOrbital(wf_zeroes, wf, loc, occ);
			orb.setLabel("");
			orb.setOcc((float)0.0);
			orb.setSpin((float)0.0);
			orb.setEnergy(0.0);
			moconfig.getOrbitals().addElement(orb);
			moconfig.getSubshells().addElement(new Subshell(orb));
		}
	}

	public void recompute(){
		computeDataSet();
	}

	/**
	 * S and its Cholesky factor depend only on the geometry and basis, so they are built once. H
	 * depends on the atom charges and on DELTA, so it is rebuilt on every pass.
	 */
	public void computeDataSet(){
		if (debugOutput) out.println("Calling computeDataSet, using Pop8.");

		int numAtoms = molecule.numAtoms();

		int N_iteration;
		int N_OccupiedOrbitalNo; //how many (occupied) orbitals are there

		// calculate the S matrix
		construct_s_matrix(s, atomList, basisSet, order);
		//calculate the lcholesky decomposition of S
		try{
			// If this throws, only a message is printed and the loop still runs with whatever
			// lcholesky holds.
			QSADMath.cholesky(s, lcholesky, order);
		}catch(NotImplementedException e){
			System.err.println("Unable to perform diatomic ehmoComputation2.");
		}

		double P[] = new double[5];
		double Deff[] = new double[5];
		// Row a belongs to atom a. construct_h_matrix reads entries 1 to 4 of it, so these must be
		// filled by Pop8 before the next H build; they start at zero.
		double DELTA[][] = new double[numAtoms + 1][5 + 5 + 1];
		double SUM_DELTA[][] = new double[numAtoms + 1][5 + 5 + 1];
		double PopUpdate_Data[] = new double[4];
		double occupation[] = new double[order + 1];
		double Q0[] = new double[numAtoms + 1];

		// start from uncharged atoms
		for (int i = 1; i <= numAtoms; i++)
			molecule.atomAt(i).setCharge(Q0[i]);

		// main loop
		for (N_iteration = 1; N_iteration <= MAX_ITERATIONS; N_iteration++) {
			// Slot 3 passes the pass number to Pop8; slot 0 is read back below as the convergence
			// measure.
			PopUpdate_Data[3] = N_iteration;

			// calculate the H matrix, then the similarity decomposition
			construct_h_matrix(h, s, molecule, atomList, basisSet, DELTA, order);
			// Uses S = L·Lᵀ to turn the generalized problem HC = SCE into an ordinary symmetric
			// one; transform_eigenvector undoes this change of basis afterwards.
			QSADMath.similarity(h, lcholesky, hsim, order);

			// Jacobi transform to find the MO energy levels and orbitals
			QSADMath.jacobi(hsim, d, v);
			// molecule_population fills levels from index 1 and getMinEnergy reads d[1], so the
			// code relies on this leaving d in ascending order with the columns of v moved along.
			QSADMath.eigsrt(d, v, false);
			transform_eigenvector(v, lcholesky, order);

			// update_orbitals must run before Pop8, because it zeroes tiny entries of v in place
			// and Pop8 then reads that v.
			update_orbitals();
			update_subshells();
			N_OccupiedOrbitalNo = molecule_population(molecule, d, occupation, order);

			if (debugOutput && N_iteration == 1) {
			}

			Pop8.population(molecule, aoconfigs, occupation,
				v, s, order, N_OccupiedOrbitalNo,
				PopUpdate_Data, P, Deff, SUM_DELTA, DELTA, Q0);

			if (debugOutput) {
				out.println("iteration: " + PopUpdate_Data[3]
					+ " after Pop8.");
			}
			// With MAX_ITERATIONS = 1 there is a single pass whatever this value is.
			if (PopUpdate_Data[0] < 0.00001)
				break;
		}
		// If the loop runs out, N_iteration is MAX_ITERATIONS+1 and becomes MAX_ITERATIONS; after
		// a break during pass 3 it becomes 2.
		N_iteration--;

		if(debugOutput)
			out.println("computing ehmo with " + MAX_ITERATIONS
				+ " iterations. Completed " + N_iteration);

		compute_energy();
		computeDipole();

		if(debugOutput) output(out);
	}

	/**
	 * Fills levels from the lowest upward with 2 electrons each. A group of degenerate levels that
	 * cannot be filled completely shares the remaining electrons equally. Example: 5 electrons, d
	 * = -20, -10, -10.02, 0 gives occupation 2, 1.5, 1.5, 0. Level 1 is alone (relative gap 0.67),
	 * so it takes 2 and leaves 3. Levels 2 and 3 differ by 0.002 relatively and form a group;
	 * since 3 is not above 4 they get 1.5 each. The return value is 3, counting every level that
	 * was touched.
	 */
	public static int molecule_population (Molecule mol, double d[], double occupation[], int N) {
		int i, j, k;
		int num_occupied_orbitals;
		int num_remaining_electrons = 0;

		for(i=1;i<=mol.numAtoms();i++)
			num_remaining_electrons += mol.atomAt(i).getValence();

		for (j = 1; j <= N; j++)
			occupation[j] = 0.;

		num_occupied_orbitals = 0;
		i = 0;

		while (num_remaining_electrons > 0) {
			i++;
			j = 1;

			// count the levels degenerate with level i
			while (i + j <= N
					&& Math.abs((d[i+j] - d[i+j-1]) * 2.0 / (d[i+j] + d[i+j-1])) <= ZERO_DEGENERACY)
				j++;

			num_occupied_orbitals +=j;

			if (num_remaining_electrons > 2*j) {
				for (k = 1; k <= j; k++) {
					occupation[i] = 2.0;

					// i moves to the next level of the group except after the last, because the
					// outer loop's own i++ moves past it.
					if (k != j) i++;

					num_remaining_electrons -=2;
				}
			} else {
				// the remaining electrons are spread evenly over the degenerate levels
				for (k = 1; k <= j; k++) {
					// The float cast rounds shares such as 1/3 to float precision.
					occupation[i] = (float)num_remaining_electrons / j;
					if (k != j) i++;
				}

				num_remaining_electrons = 0;
			}
		}

		return num_occupied_orbitals;
	}

	//round the energy levels to the given number of significant digits
	protected void equalize_energylevels(double e[], int sigfig){
		BigDecimal x;
		for(int i=1; i<=order; i++){
			if (!Double.isNaN(e[i])){
				x = new BigDecimal(e[i]);
				x = QSADMath.setSignificantDigits(x, sigfig);
				e[i] = new Double(x.toString()).doubleValue();
			}
		}
	}

	public void updateOrbitals(){
	}

	/**
	 * Update moconfig orbitals from the eigenvalues/eigenvectors
	 */
	protected void update_orbitals(){
		MolecularOrbital orbital;
		for(int mo = 1; mo <= order; mo++){
			orbital = (MolecularOrbital)moconfig.getOrbitals().elementAt(mo-1);
			orbital.setEnergy(d[mo]);
			orbital.setLabel("pi");
			for(int ao = 1; ao <= order; ao++){
				if (Math.abs(v[ao][mo]) <= ehmoComputation.ZERO_SIGMA)
					v[ao][mo] = 0;
				orbital.coeff[ao-1] = v[ao][mo];
				if (Math.abs(v[ao][mo]) > ehmoComputation.ZERO_SIGMA)
					//an s orbital implies a sigma orbital.  mark it.
					if (((AtomicOrbital)orbital.wf[ao-1]).l() == 0)
						orbital.setLabel("sigma");
			}
		}
	}

	/**
	 * computeDenom: the largest difference between the two populations
	 */
	protected double computeDenom(double[] pop1, double[] pop2){
	    double denom = 0.0;
	    for(int i=0; i<pop1.length; i++){
	    	double temp = pop1[i] - pop2[i];
			if (Math.abs(temp)>Math.abs(denom))
	    		denom = temp;
	    }
	    return denom;
	}

	/**
	 * copyPop
	 */
	protected void copyPop(double dest[][], ElectronConfiguration source){
		for(int i=0; i<source.getOrbitals().size(); i++){
	    	MolecularOrbital mo = (MolecularOrbital)source.getOrbitals().elementAt(i);
	    	for(int j=0; j<order; j++)
	    	    dest[i][j] = mo.pop[j];
	    }
	}

	/**
	 * For each MO r and AO i: c_i² plus the sum of c_i·c_j·S_ij over orbitals j on other atoms,
	 * times the electrons per orbital of r's subshell, clipped to [0, 2]. Example: c_i = 0.6, c_j
	 * = 0.5, S = 0.4, 2 electrons per orbital gives (0.36 + 0.12)·2 = 0.96.
	 */
	protected void computePopulation(){
		//we get the population of every ao for each mo
	    double population = 0.0;
		for(int r=1; r<=order; r++){
	    	MolecularOrbital mo = (MolecularOrbital)moconfig.getOrbitals().elementAt(r-1);
		    //we want the number of electrons in this orbital (the denominator for the population ratio)
		    Subshell subshell = moconfig.getSubshell(mo);
		    //electrons per orbital of this subshell
		    double pop = subshell.getOcc() / (double)subshell.numOrbitals();
		    for(int i=0; i<order; i++){
				population = v[i+1][r]*v[i+1][r];
			    for(int j=0;j<order; j++){
					// Locations are compared by reference, so two orbitals count as on the same
					// atom only when their loc entries are the same object.
					if (mo.loc[i] != mo.loc[j])
				    	population += v[i + 1][r] *  v[j + 1][r] * s[i + 1][j + 1];
			    }
			    //multiply this by the number of electrons per orbital
			    population *= pop;
			    //if this value is small enough to be ignored, ignore it.
			    if (Math.abs(population) < 0.00001) population = 0.0;
			    if (population < 0.0) population = 0.0;
			    if (population > 2.0) population = 2.0;

			    mo.pop[i]=population;
			}
		}
	}

	/**
	 * Each atom's charge becomes its free-atom electron count minus the populations of its
	 * orbitals summed over all MOs.
	 */
	protected void computeCharge(){
		//for each atom
	    for(int i = 1; i<=molecule.numAtoms(); i++){
	    	//get the total number of electrons in the atom
	    	double occ = ((ElectronConfiguration)aoconfigs.elementAt(i)).getOcc();
	    	molecule.atomAt(i).setCharge(occ);
	    }
		//iterate over all populations.  Subtract out the pop[][]'s
		//compute population per atom.

	    for(int r=1; r <= order; r++){
	    	MolecularOrbital mo = (MolecularOrbital)moconfig.getOrbitals().elementAt(r-1);
			int index = 0;
			Point3D loc = null;
			Atom atom=null;
			for(int i=0; i<order; i++){
				// Moves to the next atom whenever the location reference changes, which relies on
				// the basis listing each atom's orbitals together and in molecule order, as
				// createBasisSet builds it.
				if (mo.loc[i] != loc){
					atom = molecule.atomAt(++index);
				    loc = atom.getLoc();
				}
			    atom.setCharge(atom.getCharge() - mo.pop[i]);
			}
	    }

	}

	/**
	 * Sums the populations by angular quantum number into occ, so occ must be longer than the
	 * largest l. The loop variable s hides the overlap matrix field here.
	 */
	protected void computeOrbitalOccupancy(double[] occ){
	    for(int i=0; i<occ.length; i++)
	    	occ[i] = 0.0;

	    for(int r=1; r <= order; r++){
	    	MolecularOrbital mo = (MolecularOrbital)moconfig.getOrbitals().elementAt(r-1);
	    	for(int s=0; s<order; s++)
	    	    occ[((AtomicOrbital)mo.wf[s]).getL()] += mo.pop[s];
	    }
	}

	/**
	 * compute total orbital contribution to a particular atom.
	 */
	protected void orbitalOccPerAtom(double[] occ, Atom a){
	    for(int i=0; i<occ.length; i++)
	    	occ[i] = 0.0;

	    for(int r=0; r<moconfig.getOrbitals().size(); r++){
	    	MolecularOrbital mo = (MolecularOrbital)moconfig.getOrbitals().elementAt(r);
			for(int i=0; i<order; i++){
			    if (mo.loc[i] == a.getLoc()){
		    	    occ[((AtomicOrbital)mo.wf[i]).getL()] += mo.pop[i];
			    }
			}
	    }
	}

	/**
	 * update_subshells()
	 */
	protected void update_subshells(){
		moconfig.getSubshells().removeAllElements();
		int not_seperate_mark = 0;
		Subshell subshell=null;
		for (int i = 1; i <= order; i++) {
			if (not_seperate_mark==0){
				subshell = new Subshell();
				moconfig.getSubshells().addElement(subshell);
			}
			subshell.getOrbitals().addElement((MolecularOrbital)moconfig.getOrbitals().elementAt(i-1));	//add to subshell.

			//test for degeneracies
			if (i<order)
				not_seperate_mark = (Math.abs(d[i]-d[i+1]) <= ZERO_DEGENERACY) ? 1 : 0;
		}

		//Number of electrons adds to the moconfig here
		moconfig.removeAllElectrons();
		int free_atom_occupancy = free_atom_occupancy();
		moconfig.addElectrons(free_atom_occupancy);
	}

	/**
	 * free_atom_occupancy()
	 * returns the total occupancy of all free atoms.
	 */
	int free_atom_occupancy(){
		int occ = 0;
		for(int k=1; k<aoconfigs.size(); k++)
	    	occ += ((ElectronConfiguration)aoconfigs.elementAt(k)).getOcc();

		return occ;
	}

	public WaveFunction[] getBasisSet(){
		WaveFunction[] basisSetArray = new WaveFunction[basisSet.size()];
		basisSet.copyInto(basisSetArray);
		return basisSetArray;
	}
	/**
	 * returns the electron configuration of atom 1
	 */
	public ElectronConfiguration getao1config(){
		if (aoconfigs!=null && aoconfigs.size()>1)
			return (ElectronConfiguration)aoconfigs.elementAt(1);
		else{
			System.err.println("Not enough atoms in molecule.");
			return null;
		}
	}
	/**
	 * returns the electron configuration of atom 2
	 */
	public ElectronConfiguration getao2config(){
		if (aoconfigs!=null && aoconfigs.size()>2)
			return (ElectronConfiguration)aoconfigs.elementAt(2);
		else{
			System.err.println("Not enough atoms in molecule.");
			return null;
		}
	}

	public Orbital[] getOrbitals(){
		Orbital [] orbitals = new Orbital[moconfig.getOrbitals().size()];
		moconfig.getOrbitals().copyInto(orbitals);
		return orbitals;
	}

	public ElectronConfiguration getMOConfig(){
		return moconfig;
	}

	/**
	 * Drops the placeholder, so entry i is atom i+1.
	 */
	public ElectronConfiguration[] getGroundStateConfigurations(){
		if (aoconfigs==null)
			return new ElectronConfiguration[0];
		else{
			int size = aoconfigs.size()-1;
			ElectronConfiguration[] gsConfigs = new ElectronConfiguration[size];
			for(int i=0; i<size; i++)
				gsConfigs[i] = (ElectronConfiguration)aoconfigs.elementAt(i+1);
			return gsConfigs;
		}
	}

	public void setMOConfig_sig(int moconfig_sig){
		this.moconfig_sig = moconfig_sig;
	}
	public int getMOConfig_sig(){
		return moconfig_sig;
	}

	public double getEnergy(){
		return energy_ehmo;
	}
	public double getElectrostaticEnergy(){
		return energy_electro;
	}
	public double getBondEnergy(){
		return bond_energy;
	}
	/**
	 * Before any molecule is set, d is null and -100 is returned. With order 0, d has one entry,
	 * so d[1] throws and -100 is returned too.
	 */
	public double getMinEnergy(){
		try{
			return d[1];
		}catch(Exception ex){
			return -100.0;
		}
	}
	/**
	 * Returns 10 only when d is null; with order 0 it returns d[0], which is 0.
	 */
	public double getMaxEnergy(){
		try{
			return d[order];
		}catch(Exception ex){
			return 10.0;
		}
	}
	public Point3D getDipoleMoment(){
		return dipole;
	}
	public Point3D getDipoleTail(){
		return dipole_tail;
	}
	public Point3D getDipoleHead(){
		return dipole_head;
	}

	public void computeEnergy(){
	}

	/**
	 * compute_energy(), in eV
	 */
	protected void compute_energy(){
		atom_energy = free_atom_energy();
		molecule_energy = moconfig.getEnergy();
		energy_ehmo = molecule_energy - atom_energy;
		energy_electro = electro2.electrostatic_energy(molecule);
		bond_energy = energy_ehmo + energy_electro;
	}

	/**
	 * free_atom_energy
	 */
	double free_atom_energy(){
		double energy = 0.0;
		for(int i=1; i < aoconfigs.size(); i++)
	    	energy += ((ElectronConfiguration)aoconfigs.elementAt(i)).getEnergy();
		return energy;
	}

	public void printEnergy(PrintStream os){
		os.println("energy computation ");
		os.println("\tatom:          " + TextUtil.format(atom_energy) + " eV");
		os.println("\tmolecule:      " + TextUtil.format(molecule_energy) + " eV");
		os.println("\trelative EHMO: " + TextUtil.format(energy_ehmo) + " eV");
		os.println("\telectrostatic: " + TextUtil.format(energy_electro) + " eV");
		os.println("\tbond:          " + TextUtil.format(bond_energy) + " eV");
		os.print("\n");
	}

	/**
	 * The dipole sums -q·r over atoms and is then scaled. The head is the charge-weighted mean
	 * position of the negative atoms and the tail that of the positive atoms; uncharged atoms are
	 * ignored. Example: +0.2 at the origin and -0.2 at (1,0,0) give dipole.x = 0.2·4.80324 ≈ 0.96,
	 * head (1,0,0) and tail (0,0,0).
	 */
	public void computeDipole(){
	    Point3D center_dn = new Point3D();
	    Point3D center_up = new Point3D();
	    double n_dn=0.0;
	    double q_dn=0.0;
	    double n_up=0.0;
	    double q_up=0.0;
	    //for an object with no charge, there is no center of charge.
	    Point3D mol_dip = new Point3D();
	    double q;

	    for(int i=1; i<=molecule.numAtoms(); i++){
	    	Atom atom = molecule.atomAt(i);
	    	q = atom.getCharge();
			mol_dip.x += (-q * atom.getLoc().x);
			mol_dip.y += (-q * atom.getLoc().y);
			mol_dip.z += (-q * atom.getLoc().z);
	    	if (q<0){ //negative contributions
				center_dn.x += -q * atom.getLoc().x;
				center_dn.y += -q * atom.getLoc().y;
				center_dn.z += -q * atom.getLoc().z;
			    //calculate the center of charge
			    n_dn += 1.0;
			    q_dn -= q;
	    	}else if (q>0){ //positive contributions
				center_up.x += q * atom.getLoc().x;
				center_up.y += q * atom.getLoc().y;
				center_up.z += q * atom.getLoc().z;
			    //calculate the center of charge
			    n_up += 1.0;
			    q_up += q;
		    }
		}

	    // The counts only guard the divisions; with no atoms of one sign, that center stays at the
	    // origin.
	    if (n_up>0){
	    	//compute the average positive charge
		    center_up.x = center_up.x / q_up;
		    center_up.y = center_up.y / q_up;
		    center_up.z = center_up.z / q_up;
		}
	    if (n_dn>0){
	    	//compute the average negative charge
		    center_dn.x = center_dn.x / q_dn;
		    center_dn.y = center_dn.y / q_dn;
		    center_dn.z = center_dn.z / q_dn;
	    }

		this.dipole.x = mol_dip.x;
		this.dipole.y = mol_dip.y;
		this.dipole.z = mol_dip.z;
		this.dipole_head.x = center_dn.x;
		this.dipole_head.y = center_dn.y;
		this.dipole_head.z = center_dn.z;
		this.dipole_tail.x = center_up.x;
		this.dipole_tail.y = center_up.y;
		this.dipole_tail.z = center_up.z;

		//convert the dipole to 'Debyes'
		dipole.x *= 4.80324;
		dipole.y *= 4.80324;
		dipole.z *= 4.80324;
	}

	public void printDipole(PrintStream os){
		os.println("dipole: "+dipole);
		os.println("  head: "+dipole_head);
		os.println("  tail: "+dipole_tail);
	}

	/**
	 * Column labels are n followed by the angular letter, right-aligned in 10 characters; row
	 * labels are 5 wide. Labels longer than the width print without padding.
	 */
	public void printOverlapMatrix(PrintStream os){
		os.print(" overlap matrix:\n");
		for(int i=0; i<5; i++)
			os.print(" ");

		for(int i=1; i<=order;i++){
			AtomicOrbital ao = (AtomicOrbital)basisSet.elementAt(i);
			String label = "" + ao.getN() + ao.getAngular();
			int label_size = label.length();
			for(int j=0; j<10-label_size; j++)
				os.print(" ");
			os.print(label);
		}
		os.print("\n");


		for(int i=1; i<=order; i++){
			AtomicOrbital ao = (AtomicOrbital)basisSet.elementAt(i);
			String label = "" + ao.getN() + ao.getAngular();
			int label_size = label.length();
			for(int j=0; j<5-label_size; j++)
				os.print(" ");
			os.print(label);

			for(int j=1; j<=order; j++){
				label = TextUtil.format(s[i][j]);
				int size = label.length();
				for(int k=0; k<10-size; k++)
					os.print(" ");
				os.print(label);
			}
			os.print("\n");
		}
		os.print("\n");
	}

	public void printHamiltonianMatrix(PrintStream os){
		os.print(" hamiltonian matrix:\n");

		for(int i=1; i<=order; i++){
			AtomicOrbital ao = (AtomicOrbital)basisSet.elementAt(i);
			String label = "" + ao.getN() + ao.getAngular();
			int label_size = label.length();
			for(int j=0; j<5-label_size; j++)
				os.print(" ");
			os.print(label);

			for(int j=1; j<=order; j++){
				label = TextUtil.format(h[i][j]);
				int size = label.length();
				for(int k=0; k<10-size; k++)
					os.print(" ");
				os.print(label);
			}
			os.print("\n");
		}
		os.print("\n");
	}

	public void printSimilarityTransformedMatrix(PrintStream os){
		os.print(" similarity transformed matrix:\n");

		for(int i=1; i<=order; i++){
			for(int j=1; j<=order; j++)
				os.print("  "+TextUtil.format(hsim[i][j]));
			os.print("\n");
		}
	}

	/**
	 * Each block is one MO: its eigenvalue followed by column mo of v, its coefficient on every
	 * basis orbital.
	 */
	public void printEigenvalues(PrintStream os){
		for(int mo=1; mo<=order; mo++){
			os.println(" eigenvalue = " + (float)(d[mo]));
			for(int ao=1; ao<=order; ao++)
				os.print("   "+TextUtil.format(v[ao][mo]));
			os.print("\n");
		}
		os.print("\n");
	}

	public void printArray(PrintStream os, double[] a){
		for(int i=0; i<a.length; i++){
		    os.print("\t" + TextUtil.format(a[i]));
		}
	}

	/**
	 * MO and AO indices printed here are zero-based, unlike the matrix printers.
	 */
	public void printPopulation(PrintStream os){
		os.println("Atomic Orbital Population per Molecular Orbital.");
		for(int mo=0; mo<order; mo++){
	    	MolecularOrbital mos = (MolecularOrbital)moconfig.getOrbitals().elementAt(mo);
		    os.print("  orbital[" + mo + "]: ");
		    for(int ao=0; ao<order; ao++)
				os.print("\t" + TextUtil.format(mos.pop[ao]));
			os.print("\n");
		}
		os.print("\n");
	}

	public void printChargeArray(PrintStream os){
		os.println("\tAtom\tX\tY\tZ\tCharge");
		os.println("\t____\t___\t___\t___\t______");
		Atom atom=null;
		for(int i=1; i<=molecule.numAtoms(); i++){
			atom = molecule.atomAt(i);
			os.print("\t"+atom.getSymbol());
			os.print("\t"+TextUtil.format(atom.getLoc().x));
			os.print("\t"+TextUtil.format(atom.getLoc().y));
			os.print("\t"+TextUtil.format(atom.getLoc().z));
			os.print("\t"+TextUtil.format(atom.getCharge()));
			os.println("");
		}
	}

	/**
	 * Called from computeDataSet when debugOutput is set, after energies and dipole are already
	 * computed.
	 */
	public void output(PrintStream os){
		printOverlapMatrix(os);
		printHamiltonianMatrix(os);
		printEigenvalues(os);
		printChargeArray(os);
		printPopulation(os);
		printEnergy(os);
	}

	/**
	 * Calculate the s matrix. The off-diag elements are the overlaps of
	 * the various wavefunction in our basisSet.
	 */
	static void construct_s_matrix(double s[][], Vector atomList, Vector basisSet, int order){
		int i, j;

		AtomicOrbital orbital_i;
		AtomicOrbital orbital_j;
		Atom atom_i, atom_j;

		// construct the diag-elements
		for (i = 1; i <= order; i++)
			s[i][i] = 1.0;
		// construct the off-diag-elements
		for (i = 1; i <= order; i++)
			for (j = i + 1; j <= order; j++) {
				atom_i = (Atom)atomList.elementAt(i);
				atom_j = (Atom)atomList.elementAt(j);
				if (atom_i==atom_j)
					s[j][i] = s[i][j] = 0;
				else{
					orbital_i = (AtomicOrbital)basisSet.elementAt(i);
					orbital_j = (AtomicOrbital)basisSet.elementAt(j);
					s[i][j] = s[j][i] = Overlap.overlap(
						orbital_i.n(), orbital_i.l(), -orbital_i.m(), orbital_i.z(), atom_i.getLoc(),
						orbital_j.n(), orbital_j.l(), -orbital_j.m(), orbital_j.z(), atom_j.getLoc());
				}
		}
	}

	/**
	 * Builds the hamiltonian matrix. The diagonal elements are the VOIEs,
	 * the off-diag elements follow the weighted Wolfsberg-Helmholz formula.
	 * Uses the DELTA values filled in by Pop8.
	 */
	protected void construct_h_matrix(double h[][], double s[][], Molecule mol, Vector atomlist, Vector basisSet, double DELTA[][], int order){
		int i, j;
		int l, n;
		double kMWH = kMWH_simple;
		Atom atom_i;
		double distance;
		AtomicOrbital basis_i;
		AtomicOrbital basis_j;
		double sumOfZetas;

		for(i=1; i <= order; i++){
			//COULOMB integral, or VOIE(values of orbital ionization energies)
			for(j=1; j <= order; j++) h[i][j]=0.0;
			l = ((AtomicOrbital)basisSet.elementAt(i)).l();
			n = ((AtomicOrbital)basisSet.elementAt(i)).z();
			atom_i = (Atom)atomlist.elementAt(i);
		    double q_i = atom_i.getCharge();
		    if (Math.abs(q_i) < 1.0e-10){
				//this takes care of the case q_ion_charge_i == 0
				h[i][i] = -0.12398*voie(n,l,0.0);
			}else{
				// indexOf gives the 0-based position in the molecule; +1 aligns it with aoconfigs
				// and DELTA, which both start at 1.
				int atomIndex = mol.getAtomVec().indexOf(atom_i) + 1;
				int electronCount = ((ElectronConfiguration)aoconfigs.elementAt(atomIndex)).getOcc();
				// voie takes the atom's s and p populations; Pop8 keeps one per orbital, from index 1
				double[] pop = DELTA[atomIndex];
				h[i][i] = -0.12398 * voie(n, l, electronCount, q_i, new double[] { pop[1], pop[2] + pop[3] + pop[4] });
			}
		}

		//The off-diag elements
		for(i=1;i<=order;i++){
			for(j=1; j<i; j++){
				// Zero when the two diagonal terms are equal; e.g. -13.6 and -11.4 give -2.2/-25 =
				// 0.088.
				double q_RelativeAtomicEneg = (h[i][i] - h[j][j]) / (h[i][i] + h[j][j]);
				distance = Point3D.distance(((Atom)atomlist.elementAt(i)).getLoc(), ((Atom)atomlist.elementAt(j)).getLoc());
				//Angstroms to Bohr radius:
				distance /= QSADMath.BohrToAngstrom;

				basis_i =((AtomicOrbital)basisSet.elementAt(i));
				basis_j =((AtomicOrbital)basisSet.elementAt(j));

				sumOfZetas = basis_i.n() / QSADMath.zeta(basis_i.n(), basis_i.l(), basis_i.z()) + basis_j.n() / QSADMath.zeta(basis_j.n(), basis_j.l(), basis_j.z());

				// distance - sum - |distance - sum| is 0 when the distance is at least the sum, so
				// damping is 1. When atoms are closer it equals 2·(distance - sum) and damping
				// grows quadratically.
				double damping = 1.0 + QSADMath.sqr(wwh_delta*(distance-sumOfZetas-Math.abs(distance-sumOfZetas)));
				// With q = 0, kappa = 1 and distance equal to the sum, kWWH = 2; then S = 0.3 and
				// both diagonals at -13.6 give h = 0.5·2·0.3·(-27.2) = -8.16.
				double kWWH = 1.0 + (wwh_kappa + QSADMath.sqr(q_RelativeAtomicEneg) - QSADMath.sqr(QSADMath.sqr(q_RelativeAtomicEneg))*wwh_kappa)
					* Math.exp(-wwh_delta*(distance-sumOfZetas)) / damping;
				h[i][j] = h[j][i] = 0.5 * kWWH * s[i][j] * (h[i][i] + h[j][j]);
			}
		}
	}

	/**
	 * returns the tabulated voie value
	 */
	static double voie(int z, int l, int occ, double q, double DELTA[]){
	    switch(z){
			case 1: return (q*(q*109.84+219.2)+109.7);	//s
			case 2: return (q*(q*109.82+301.7)+198.4);	//s
			case 3: return Voie.Lithium(l, q, occ, DELTA);
			case 4: return Voie.Beryllium(l, q, occ, DELTA);
			case 5: return Voie.Boron(l, q, occ, DELTA);
			case 6: return Voie.Carbon(l, q, occ, DELTA);
			case 7: return Voie.Nitrogen(l, q, occ, DELTA);
			case 8: return Voie.Oxygen(l, q, occ, DELTA);
			case 9: return Voie.Fluorine(l, q, occ, DELTA);
			case 10:return Voie.Neon(l, q, occ, DELTA);
			case 11:return Voie.Sodium(l, q, occ, DELTA);
			case 12:return Voie.Magnesium(l, q, occ, DELTA);
			case 13:return Voie.Aluminum(l, q, occ, DELTA);
			case 14:return Voie.Silicon(l, q, occ, DELTA);
			case 15:return Voie.Phosphorus(l, q, occ, DELTA);
			case 16:return Voie.Sulfur(l, q, occ, DELTA);
			case 17:return Voie.Chlorine(l, q, occ, DELTA);
			case 18:return Voie.Argon(l, q, occ, DELTA);
			case 19:return (q*(q*13.1+24.5)+12.2);	//s
			default:
			    System.err.println(" unable to find the voie; z = " + z);
			    return 0.0;
	    }
	}

	/**
	 * returns the tabulated voie value
	 */
	static double voie(int z, int l, double q){
	    switch(l){
			case 0: //s values
				switch(z){
				    case 1: return (q*(q*109.84+219.2)+109.7);
				    case 2: return (q*(q*109.82+301.7)+198.4);
				    case 3: return (q*(q*27.62+76.0)+43.4);
				    case 4: return (q*(q*27.64+100.3)+75.1);
				    case 5: return (q*(q*27.82+120.6)+113.4);
				    case 6: return (q*(q*27.95+141.6)+156.6);
				    case 7: return (q*(q*28.05+163.3)+226.0);
				    case 8: return (q*(q*27.95+184.6)+260.8);
				    case 9: return (q*(q*28.07+205.7)+323.6);
				    case 10:return (q*(q*28.29+227.0)+390.9);
				    case 11:return (q*(q*13.18+68.0)+41.0);
				    case 12:return (q*(q*13.13+78.2)+61.25);
				    case 13:return (q*(q*13.15+89.0)+90.8);
				    case 14:return (q*(q*13.08+99.9)+119.6);
				    case 15:return (q*(q*14.27+106.7)+151.4);
				    case 16:return (q*(q*12.23+124.0)+166.7);
				    case 17:return (q*(q*13.7+126.7)+203.8);
				    case 18:return (q*(q*13.24+138.6)+235.6);
				    case 19:return (q*(q*13.1+24.5)+12.2);
				    default:
				    	System.err.println(" unable to find an s-energy; z = " + z);
				}
				break;
			case 1: break;	//p orbital values
			default: return 0;
	    }

		switch(z){
			case 1: System.err.print(" no ground state p-orbital for H\n");
			case 2: System.err.print(" no ground state p-orbital for He\n");
			case 3: return (q*(q*27.74+59.1)+28.4);
			case 4: return (q*(q*27.57+76.1)+45.35);
			case 5: return (q*(q*27.78+102.4)+66.75);
			case 6: return (q*(q*27.95+118.2)+85.8);
			case 7: return (q*(q*28.16+133.2)+106.4);
			case 8: return (q*(q*27.94+149.75)+127.4);
			case 9: return (q*(q*27.93+165.5)+150.4);
			case 10:return (q*(q*28.25+180.2)+173.9);
			case 11:return (q*(q*13.33+49.4)+23.9);
			case 12:return (q*(q*13.21+60.5)+36.0);
			case 13:return (q*(q*13.29+71.15)+47.85);
			case 14:return (q*(q*13.02+81.7)+62.5);
			case 15:return (q*(q*15.25+83.9)+81.6);
			case 16:return (q*(q*13.17+98.5)+93.4);
			case 17:return (q*(q*13.49+106.3)+110.4);
			case 18:return (q*(q*13.36+116.6)+127.5);
			default:
				System.err.println(" no p energy available for z = " + z);
				return 0.0;
		}
	}

	/**
	 *  Purpose:
	 *	this routine transforms the symmetric eigen vectors to the non-symmetric ones by
	 *	back substitution with the transposed Cholesky factor L of S, column by column
	 */
	static void transform_eigenvector(double[][] V, double[][] L, int order){
		int r, k, i;
		for (r = 1; r <= order; r++)
			for (k = order; k >= 1; k--){
				double sum = 0.0;
				for (i = k + 1; i <= order; i++)
					sum += L[i][k] * V[i][r];
				V[k][r] = (V[k][r] - sum) / L[k][k];
			}
	}

	/***********************************************/
	/* main																				*/
	/***********************************************/
	public static void main(String args[]) {
		String pdbfilename="";
		Molecule mol = null;
		String outDirectory = "";
		PrintStream ps = System.out;
		int iterations = 1;
		if (args.length<1 || args[0].equals("-h")){
			System.out.println("Usage: java qsad.math.ehmoComputation <pdbfile> "+
				"[# of iterations : 1] [outputfile : System.out]");
			return;
		}
		String pdbfile = args[0];
		try{
			// If reading throws, mol stays null and the check below ends the run.
			mol = ParsePDB.input(pdbfile);
		}catch(IOException e){
			System.out.println("Unable to read file: " + pdbfile);
		}
		if (mol==null){
			System.out.println(" no PDB file read in\n");
			return;
		}

		if (args.length>=2){
			try{
				iterations = Integer.parseInt(args[1]);
				if (iterations<=1)
					iterations = 1;
			}catch(Exception e){
				System.out.println("Invalid argument to ehmoComputation. MAX_ITERATIONS set to 1.");
				iterations = 1;
			}
		}

		if (args.length>=3){
			String outfile = args[2];
			try{
				ps = new PrintStream(new FileOutputStream(outfile));
			}catch(Exception e){
				System.err.println("Unable to write file: " + outfile);
				ps = System.out;
			}
		}

		ehmoComputation computation = new ehmoComputation();
		computation.setDebugOutput(true);
		computation.setDebugOutputStream(ps);
		computation.setNumIterations(iterations);
		// The iteration count and stream must be set before this call, because it runs the whole
		// computation.
		computation.setMolecule(mol);
		ps.println("Molecular Orbitals:");
		ElectronConfiguration moconfig = computation.getMOConfig();
		ps.println(" " + moconfig);
	}
}
