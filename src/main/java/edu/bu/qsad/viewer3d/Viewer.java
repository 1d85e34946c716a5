/*
 * Holds the most recent Molecule and Surface delivered by molecule and surface events, storing
 * each value exactly as received, null included, in protected fields; it does no drawing of its
 * own.
 */
package edu.bu.qsad.viewer3d;

import qsad.components.MoleculeEvent;
import qsad.components.MoleculeListener;
import qsad.types.Molecule;
import qsad.types.Surface;

public class Viewer implements MoleculeListener,SurfaceListener {

	protected Molecule theMolecule = null;
	protected Surface theSurface = null;

	//----------------------------------------

	public Viewer() {
	}

	//----------------------------------------

	public void setMolecule(Molecule mol) {
		this.theMolecule = mol;
	}
	
	public void setSurface(Surface s) {
		this.theSurface = s;
	}

	//----------------------------------------

	public void moleculeChanged(MoleculeEvent e) {
		setMolecule(e.getMolecule());
	}
	
	public void surfaceChanged(SurfaceEvent e) {
		setSurface(e.getSurface());
	}
}
