package qsad.components;

import qsad.math.Point3D;
import qsad.types.ElectronConfiguration;
import qsad.types.Molecule;

/**
 * Abstract superclass computations involving molecules. <p>
 *
 *
 */
public abstract class MoleculeComputation extends Computation implements MoleculeListener {
	/**
	 *  Molecule for which this computation will be performed.
	 */
	Molecule theMolecule;
	/**
	 * molecular orbital configuration for molecule
	 */
	ElectronConfiguration moconfig = new ElectronConfiguration();

	/**
	 * Null until setMolecule is called.
	 */
	public Molecule getMolecule() {
		return theMolecule;
	}

	/**
	 * sets the molecule to be operated on <p>
	 * can be overridden by subclasses to provide their own initialization and should generally provide
	 * 			<code> super.setMolecule(molecule); </code> to complete base class functionality
	 */
	public void setMolecule(Molecule molecule) {
		theMolecule = molecule;
	}

	/**
	 * returns the electronic configuration for this computation
	 */
	public ElectronConfiguration getConfig() {
		return moconfig;
	}

	/**
	 * sets the electronic configuration for this computation
	 */
	public void setConfig( ElectronConfiguration c ) {
		// The value is not checked, so passing null makes getConfig return null.
		moconfig = c;
	}

	/**
	 *  returns the total energy
	 */
	public abstract double getEnergy();

	public abstract double getBondEnergy();

	public abstract double getElectrostaticEnergy();

	/**
	 *  returns the dipole moment of the molecule
	 */
	public abstract Point3D getDipoleMoment();

	/**
	 *  used for compatibility with <code>MoleculeListener</code> interface
	 */
	public abstract void moleculeChanged(MoleculeEvent evt);

}
