package qsad.components;

import java.util.EventListener;

/**
 * A listener for PlaneEvents.  Objects wishing to react to changes in
 * a Plane must implement this interface and register with some object
 * willing to send PlaneEvents.
 * 
 * @see PlaneEvent
 */
public 
interface PlaneListener
extends EventListener
{
	/**
	 * The given PlaneEvent indicates a proposed or actual change in the
	 * orientation of some Plane.
	 * 
	 * @see PlaneEvent
	 */
    public abstract void orientationChanged(PlaneEvent evt);
	
	/**
	 * The given PlaneEvent indicates a proposed or actual change in the
	 * location of some Plane.
	 * 
	 * @see PlaneEvent
	 */
    public abstract void locationChanged(PlaneEvent evt);
}
