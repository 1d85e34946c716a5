package qsad.components;

import java.util.EventObject;

/**
    This event notifies listeners of status and
 	results of the <code>Computation</code> thread.
*/
public class ComputationEvent extends EventObject
{
    /**
     * Kept apart from the source; listeners such as the progress panel read the computation's
     * state through it, while some use getSource instead.
     */
    private Computation theComputation;

    /**
     * The computation has started
     */
    public final static int STARTED = 1;
    /**
     * Normal completion
     */
    public final static int FINISHED = 2;
    
    /**
     * Computation was killed via a call to stop()
     */
    public final static int KILLED = 4;
    

    public Computation getComputation()
    {
        return theComputation;
    }

    /**
    	Creates a reference to a <code>Computation</code>
    */
	public ComputationEvent(Object source, Computation theComputation)
    {
        super(source);
        this.theComputation = theComputation;
    }

}
