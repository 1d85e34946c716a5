/*
 * Keeps a set of molecule listeners without duplicates. Each posted event goes to a snapshot of
 * them.
 */
package qsad.components;

import java.util.Vector;

public class MoleculeSourceAdapter 
extends MoleculeSource { 

    Vector moleculeListeners = new Vector();

    public synchronized void addMoleculeListener(MoleculeListener l) {
	if (moleculeListeners.contains(l)) return;
	moleculeListeners.addElement(l);
    }

    public synchronized void removeMoleculeListener(MoleculeListener l) {
	if (!moleculeListeners.contains(l)) return;
	moleculeListeners.removeElement(l);
    }

    /**
     * Uses a snapshot taken under the lock, so listeners can register or unregister during
     * delivery without disturbing it.
     */
    public void postMoleculeEvent(MoleculeEvent me) {
	Vector listeners;
	synchronized (this) {
	    listeners = (Vector)moleculeListeners.clone(); 
	}
	int count = listeners.size();
	for(int i = 0; i < count; i++) {
	    ((MoleculeListener)listeners.elementAt(i)).moleculeChanged(me);
	}
    }
}
