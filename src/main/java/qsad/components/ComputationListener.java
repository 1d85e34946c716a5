package qsad.components;

import java.util.EventListener;

/**
 * Receives status notifications from a <code>Computation</code>.
 *
 * @see Computation
 */

public interface ComputationListener extends EventListener
{
	/**
	 * Each outcome gets its own callback, so the event carries no status code.
	 */
	public void computationStarted(ComputationEvent event);
	public void computationFinished(ComputationEvent event);
	public void computationKilled(ComputationEvent event);
}
