package qsad.components;

import java.util.EventObject;

import qsad.types.Plane;

/**
 * An event which represents changes to (or in some way involving) a Plane.
 */
public 
class PlaneEvent 
extends EventObject
{
    /**
     * An integer constant which identifies the a change (or proposed
     * change) in the orientation of the Plane.
     */
    public static final int ORIENTATION_CHANGED = 0;
    /**
     * An integer constant which identifies the a change (or proposed
     * change) in the location of the Plane.
     */
    public static final int LOCATION_CHANGED    = 1;
    
    /**
     * The type of change this event represents.
     */
    protected int type = 0;
    /**
     * The Plane object this event talks about.
     */
    protected Plane plane = null;
    
    /**
     * Create a new PlaneEvent which is associated with some Plane object.
     * The type of change this event represents must be specified.
     */
    public PlaneEvent(Object source, Plane plane, int type)
    {
        super(source);
        // This is the live Plane, not a copy. PlaneEditor passes its own plane, which later edits
        // keep changing.
        this.plane = plane;
        this.type = type;
    }
    
    /**
     * Get the Plane this event talks about.
     */
    public Plane getPlane()
    {
        return plane;
    }
    
    /**
     * Get the type of change this event represents.
     */
    public int getType()
    {
        // PlaneEditor only posts ORIENTATION_CHANGED or LOCATION_CHANGED. The type also decides
        // which PlaneListener method it called.
        return type;
    }
}
