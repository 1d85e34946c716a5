package qsad.components;

import java.util.EventListener;

/**
 * schematizes the event notification that advertises model changes
 *
 */
public interface MoleculeListener extends EventListener {
	/**
	 * notifies a <code>MoleculeListener</code> that event e has been seen, with e
	 * containing the molecule that has changed and an integer type reflecting the nature of the change.<p>
	 *<code> MoleculeEvent.{NEW, ATOM_CHANGED, LOC_CHANGED, SELECTED} </code>
	 */
	public void moleculeChanged( MoleculeEvent e );
}
