/*
 * Declares a single execute operation for components that run a computation on demand.
 */
package qsad.components;

public interface ProcessFilter {
	public void execute();
}
