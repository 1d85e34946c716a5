package qsad.components;

import java.util.EventListener;

/**
 * For each bit set in a post's mask, AtomSource calls these methods in the order atomChanged,
 * atomZChanged, atomLocChanged.
 */
public interface AtomListener extends EventListener {

	/** This method must be implemented to handle the fact that
	    a new Atom has been selected.   */
	public void atomChanged(AtomEvent e);

	/** This method must be implemented to handle the fact that
	    the Z atomic number has been changed. */
	public void atomZChanged(AtomEvent e);

	/** This method must be implemented to handle the change in location 
	   of the Atom. */
	public void atomLocChanged(AtomEvent e);
}
