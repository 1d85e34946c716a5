package qsad.components;

import java.util.Vector;

import qsad.types.Atom;

public class AtomSource
{
	/**The list of all listeners who hear AtomEvents. */
    private Vector listeners = new Vector();

    /** Adds a listener to the list */
    public synchronized void addAtomListener(AtomListener l) {
		// A duplicate add is ignored, so each listener hears an event once.
		if (!listeners.contains(l))
			listeners.addElement(l);
    }

    /** Removes a listener from the list */
    public synchronized void removeAtomListener(AtomListener l) {
		if (listeners.contains(l))
			listeners.removeElement(l);
    }

    /** Just posts an AtomEvent to whoever will hear it */
    public void postAtomChangedEvent(Object source, Atom atom) {
    	postAtomChangedEvent(source,atom,AtomEvent.ATOM_CHANGED);
    }

    /** Just posts an AtomZChangedEvent to whoever will hear it */
    public void postAtomZChangedEvent(Object source, Atom atom) {
    	postAtomChangedEvent(source,atom,AtomEvent.ATOM_Z_CHANGED);
    }

    /** Just posts an AtomLocChangedEvent to whoever will hear it */
    public void postAtomLocChangedEvent(Object source, Atom atom) {
    	postAtomChangedEvent(source,atom,AtomEvent.ATOM_LOC_CHANGED);
    }

    /** Just posts an AtomEvent to the AtomListeners
     */
    public void postAtomChangedEvent(Object source, Atom atom, int mask) {
		// One event object is shared by all listeners of a post.
		AtomEvent e = new AtomEvent(source,atom);
		Vector tmp;
		synchronized (this) {
		    // The copy is taken under the lock and delivery runs outside it. A listener that adds
		    // or removes listeners mid-delivery changes only later posts.
		    tmp = (Vector)listeners.clone();
		}
		int size = tmp.size();
		for (int i=0; i < size; i++) {
		    AtomListener l = (AtomListener)tmp.elementAt(i);
			// Mask 0x3 calls atomChanged and then atomZChanged on each listener. Mask 0 delivers
			// nothing.
			if ((mask&AtomEvent.ATOM_CHANGED) != 0)
				l.atomChanged(e);
			if ((mask&AtomEvent.ATOM_Z_CHANGED) != 0)
				l.atomZChanged(e);
			if ((mask&AtomEvent.ATOM_LOC_CHANGED) != 0)
				l.atomLocChanged(e);
		}
    }
}
