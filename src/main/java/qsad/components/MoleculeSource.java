package qsad.components;

import java.util.Vector;

/**
 * performs <code>MoleculeEvent</code> notification for its registered listeners
 *
 */
public class MoleculeSource {
	/**
	 * list of registered listeners
	 */
	Vector moleculeListeners = new Vector();

	/**
	 * adds a new listener to this source unless the listener furnished is already a listener of this
	 * source <p>
	 * 		parameters: MoleculeListener to add <br>
	 * 		returns: nothing
	 */
	public synchronized void addMoleculeListener(MoleculeListener l) { if( !moleculeListeners.contains(l) ) moleculeListeners.addElement(l); } 

	/**
	 * removes a listener from this source
	 */
	public synchronized void removeMoleculeListener(MoleculeListener l) {moleculeListeners.removeElement(l);}

	/**
	 * causes the source to dispatch the supplied <code>MoleculeEvent</code> to its registered listeners (if any)
	 */
	public void fireMoleculeEvent(MoleculeEvent e) {
		// make a copy of the listener list in case anyone adds/removes listeners
		Vector targets;
		// The list is copied under the lock so listeners are called without holding it. Listeners
		// may add or remove listeners during dispatch, and those changes take effect from the next
		// event.
		synchronized (this) {
			targets = (Vector) moleculeListeners.clone();
		}
		// Walk down the vector of target MoleculeListeners
		int cnt = targets.size();
		for (int i = 0; i < cnt; i++) {
			MoleculeListener target = (MoleculeListener)targets.elementAt(i);
			// An Exception from one listener is logged and the rest are still notified. An Error
			// is not caught and stops the dispatch.
			try { 
				target.moleculeChanged(e);
			} catch ( Exception ex ) {
				System.err.println("Error in moleculeChanged. " + ex.getMessage() );
			}
		} // end of for
	}
}
