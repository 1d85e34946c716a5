package qsad.comp3d;

import qsad.components.ProcessFilter;
import qsad.components.ProgressListener;
import qsad.components.ProgressSource;
import qsad.types.Surface;

/**
 * A component for doing isosurface filtering.
 *
 * A component for adding a surface to an Avolume
 * component.<p>
 * It acts as a ProcessFilter and a ProgressSource.
 */
public abstract class IsosurfaceFilter2 implements ProcessFilter, ProgressSource {
  /**
   * This is where the parameters used for display of
   * the isosurface (start, delta, num and data for plotting the
   * isosurface) is kept.
   */
  protected IsosurfaceFilterParams2 params;

  /**
   * Only a single progress listener is kept.
   */
  ProgressListener progressListener = null;

  /**
   * Uses the same grid and isovalue as IsosurfaceFilter, but sets no orbitals and makes the
   * surface fully opaque.
   */
  public IsosurfaceFilter2() {
    params = new IsosurfaceFilterParams2();
    // instantiate some dummy parameters for this filter
    params.setStart(-20.0f, -20.0f, -20.0f);
    params.setDelta(1.0f, 1.0f, 1.0f);
    params.setNum(41,41,41);
    float value[] = {(float)Math.sqrt(2.0e-5f)};
    params.setIsovalues(value);
    params.computeAmplitude(); // assume isosurface of abs. value
    params.setTransparency(0.0f);
  }

  /**
   * Set the parameters needed to find the isosurface.
   * For example, with orbitals, these params has all the Orbitals for
   * the molecule so a molecule can be drawn. Note that the settings
   * in params override any previous ones set to the filter itself.
   * Always returns null.
   */
  public byte[] setSurfaceParams(IsosurfaceFilterParams2 params) {
    // Stores the caller's object itself, so the caller's later changes to it are seen by this
    // filter.
    this.params = params;
    return null;
  }

  public IsosurfaceFilterParams2 getSurfaceParams() {
    return params;
  }

  /**
   * Returns the surface.
   */
  public abstract Surface getSurface();

  /**
   * Does nothing by default.
   */
  public void execute() {
  }

  ////////////////////////////////////////////////////////////
  //
  // ProgressSource interface
  //
  public void addProgressListener(ProgressListener listener) {
    // Replaces any previously added listener.
    progressListener = listener;
  }
  public void removeProgressListener(ProgressListener listener) {
    // Clears the current listener whatever argument is passed.
    progressListener = null;
  }


}
