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
  public default void showProgress(ProgressEvent pe) {
    showProgress(pe.getPercentComplete() / 100f);
  }

  /* The same, for the sources that report a fraction done. */
  public default void startProgress() {}
  public default void showProgress(float percent) {}
  public default void endProgress() {}
  public default boolean getAbortExecute() { return false; }

  public default void computationStarted(ComputationEvent event) { startProgress(); }
  public default void computationFinished(ComputationEvent event) { endProgress(); }
  public default void computationKilled(ComputationEvent event) { endProgress(); }

}
