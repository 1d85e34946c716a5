package edu.bu.qsad.viewer3d;

import qsad.components.Computation;
import qsad.math.Fxyz;
import qsad.types.Surface;

/**
 * Base computation that samples an Fxyz function into a dataset and
 * then turns that dataset into a surface.
 */

public class SurfaceComputation extends Computation {
  Fxyz f = null;
  protected Surface theSurface = null;
  protected SurfacePreferences prefs = new SurfacePreferences();

  public SurfaceComputation() {
    super();
    // Defaults are 11 points per axis over [-1, 1], so the spacing is 2/10 = 0.2.
    setDefaultPreferences();
  }
  /**
   * set the input function
   */
  public void setFxyz(Fxyz fxyz){
    this.f = fxyz;
  }
  /**
   * get the input function
   */
  public Fxyz getFxyz(){
    return f;
  }
  /**
   * get the output surface
   */
  public Surface getSurface(){
    return theSurface;
  }
  /**
   * dataset preferences
   */
  public SurfacePreferences getSurfacePreferences(){
    return prefs;
  }
  public void setSurfacePreferences(SurfacePreferences p){
    this.prefs = p;
  }
  private void setDefaultPreferences() {
    prefs = new SurfacePreferences();
    prefs.setNum(11,11,11);
    prefs.setIsovalue(0.2f);
    prefs.setRadius(1.0f);
  }
  /**
   * Runs the dataset step, then the surface step, and returns as soon as either leaves killed set.
   */
  public void runnit() {
    computeDataset();
    if (killed)
      return;
    computeSurface();
    if (killed)
      return;
  }
  /**
   * Empty hooks that subclasses override.
   */
  public void computeDataset() {
  }
  public void computeSurface() {
  }
}
