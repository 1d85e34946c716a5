/*
 * Lets one ProgressListener be attached to or detached from a computation that reports progress.
 */
package qsad.components;

public interface ProgressSource {

	public void addProgressListener(ProgressListener l);

	public void removeProgressListener(ProgressListener l);
}
