package qsad.comp3d;

import qsad.math.Orbital;
import qsad.types.Surface;

/**
 * A component for adding a surface to an Avolume
 * component.<p>
 */
public abstract class IsosurfaceFilter {
  /**
   * This is where the parameters used for display of
   * the isosurface (start, delta, num and data for plotting the
   * isosurface) is kept.
   */
  protected IsosurfaceFilterParams params = new IsosurfaceFilterParams();

  /**
   * The defaults span a cube from -20 to 20 (41 points spaced 1, -20 + 40*1 = 20) with no
   * orbitals. They use the amplitude isovalue sqrt(2e-5), about 0.00447, at 67% transparency.
   */
  public IsosurfaceFilter() {
    // instantiate a dummy parameters for this filter
    params.setStart(-20.0f, -20.0f, -20.0f);
    params.setDelta(1.0f, 1.0f, 1.0f);
    params.setNum(41,41,41);
    float value[] = {(float)Math.sqrt(2.0e-5f)};
    params.setIsovalues(value);
    // An empty array rather than null, so code iterating the orbitals sees zero entries.
    Orbital o[] = {};
    params.setOrbitals(o);
    params.computeAmplitude(); // assume isosurface of abs. value
    params.setTransparency(0.67f);
  }

  /**
   * Set the parameters needed to find the isosurface.
   * For example, with orbitals, these params has all the Orbitals for
   * the molecule so a molecule can be drawn. Note that the settings
   * in params override any previous ones to the filter itself.
   */
  public void setSurfaceParams(IsosurfaceFilterParams params) {
    // Stores the caller's object itself, so the caller's later changes to it are seen by this
    // filter.
    this.params = params;
  }

  public IsosurfaceFilterParams getSurfaceParams() {
    return params;
  }

  /**
   * Returns the surface.
   */
  public abstract Surface getSurface();

  /**
   * In the idle initialization method, the params are given to
   * the filter to process with its internal structures.
   */
  public abstract void computeSurfaces();

  /**
   * returns true if ready for mapping it can be done some other time.
   */
  public abstract boolean idle();

  /**
   * If idle really wants a quick mapping of the surfaces to an actor,
   * it should return true until the whole shebang is done. That duty
   * might be given over to the implementor. The user wants no
   * input at this point. Thus, I see the canvas do nothing until the
   * mapping is complete. For the more interractive user, an AdvisorCanvas
   * could be used but it doesn't have to be.
   */
  public abstract boolean mapping();

  public abstract boolean done();


}
