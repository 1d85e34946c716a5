package qsad.components;

/**
 * The ProgressListener interface lets GUI elements visually keep track
 * of the progress of a task.
 * 
 */
public interface ProgressListener extends ComputationListener {

  /**
   * Display the progress of the current task.
   */
  public void showProgress(ProgressEvent pe);

}
