package qsad.components;

import java.awt.Component;

/**
 *  MoleculeEditor is a sort of multifaceted view onto a molecule which is inturn a top level View
 *
 */
public abstract class MoleculeEditor extends qsad.components.MoleculeSource implements MoleculeListener {

	/**
	 * Events are ignored by default; subclasses override this to react to changes.
	 */
	public void moleculeChanged( MoleculeEvent me ) { }

	public abstract Component getUI();
}
