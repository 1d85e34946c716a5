/*
 * Samples an Fxyz function into a flat float array on the regular grid described by
 * SurfacePreferences. From that array it builds VTK actors: a contour isosurface, an optional
 * outline box and an optional translucent slice plane. computeDataset must run before
 * computeSurface, because computeSurface reads the dataset field that computeDataset fills. The
 * inherited runnit calls them in that order and stops if the run was killed. step_cnt and
 * total_steps track sampling progress for getPercentComplete, and computeSurface rebuilds the
 * actors collection each time it runs.
 */
package edu.bu.qsad.viewer3d;

import edu.bu.qsad.viewer2d.Plane;

import qsad.math.Fxyz;
import qsad.types.Surface;
import qsad.types.VtkSurface;

import vtk.vtkActor;
import vtk.vtkActorCollection;
import vtk.vtkCamera;
import vtk.vtkContourFilter;
import vtk.vtkCubeSource;
import vtk.vtkFloatArray;
import vtk.vtkLookupTable;
import vtk.vtkOutlineFilter;
import vtk.vtkPlaneSource;
import vtk.vtkPolyDataMapper;
import vtk.vtkStructuredPoints;

/**
 * Samples the Fxyz function on a regular grid and builds VTK actors for the
 * isosurface, an optional bounding box and an optional slice plane.
 */

public class SurfaceComputationVtk extends SurfaceComputation {
  int step_cnt = 0;
  /**
   * Initial value only; computeDataset replaces it with the grid's point count.
   */
  int total_steps = 104;

  protected vtkActorCollection actors = null;
  protected vtkFloatArray dataset = null;

  vtkActorCollection actors_buffer = null;

  public SurfaceComputationVtk() {
    super();
  }

  /**
   * percent completed
   */
  public int getPercentComplete() {
    int pct = 0;
    // Guards against division by zero. Example: 289 of 4913 steps is 5.88 percent, which rounds to
    // 6.
    if (total_steps==0)
      return 0;
    pct = (int) Math.round(( 100.0 * ((double)step_cnt/(double)total_steps) ));
    return pct;
  }
  /***************************************************************************
   * Get Commands
   ***************************************************************************/
  /**
   * get the output actors
   */
  public vtkActorCollection getActors() {
    return actors;
  }

  /**
   * get the output surface
   */
  public Surface getSurface() {
    return getVtkSurface();
  }

  /**
   * get the output VtkSurface
   */
  public VtkSurface getVtkSurface() {
    // Wraps the current actors in a new VtkSurface on each call; actors is null until
    // computeSurface has run.
    VtkSurface s = new VtkSurface(actors);
    return s;
  }

  /**
   * Convert the Fxyz function to a dataset. This dataset is later
   * converted to an isosurface.
   */
  public void computeDataset() {
    Fxyz f = this.f;

    if (prefs == null) {
      System.err.println("Error in SurfaceComputationVtk.computeDataset()! prefs == null");
      dataset = null;
      return;
    }

    // Progress reaches 100 when every point has been sampled; a 17x17x17 grid gives 4913 steps.
    total_steps = prefs.nx*prefs.ny*prefs.nz;
    int data_len  = total_steps;

    int offset1 = 0;
    int offset2 = 0;
    vtkFloatArray _scalars = null;
    _scalars = new vtkFloatArray();
    _scalars.SetNumberOfValues(data_len);

    //.--------------------------------------------------------
    //.- Actually compute the dataset vtkStructuredPoints Object
    step_cnt = 0;
    // z starts at sz, y is reset to sy for each z slab and x to sx for each row, each advancing by
    // its delta. So point (i,j,k) lies at (sx+i*dx, sy+j*dy, sz+k*dz), up to float rounding.
    float x,y,z=prefs.sz;
    double fxyz;
    for (int k = 0; k<prefs.nz; k++) {
      y=prefs.sy;
      offset1 = 0;
      for (int j = 0; j<prefs.ny; j++) {
        x = prefs.sx;
        for (int i = 0; i<prefs.nx; i++) {
          fxyz = f.f( x,y,z );
          // NaN samples are stored as 0, so the contour filter receives no NaN.
          if (Double.isNaN(fxyz)) {
            fxyz = 0; // these may not be valid values
          }
          // The index is i + j*nx + k*nx*ny, with x varying fastest, which is the point order
          // vtkStructuredPoints uses. With nx=ny=17, point (2,1,1) goes to 2+17+289 = 308.
          _scalars.InsertValue((i + offset1 + offset2), (float) fxyz);
          step_cnt ++;
          x += prefs.dx;
        }
        // The kill flag is checked once per row, so at most nx more samples are taken after a
        // request. Clearing dataset and setting killed makes runnit skip computeSurface.
        if (kill) {
          killed = true;
          dataset = null;
          return;
        }
        offset1 += prefs.nx;
        y += prefs.dy;
      }
      offset2 += (prefs.nx*prefs.ny);
      z += prefs.dz;
    }
    // The array is stored only after the whole grid is filled, so a killed run leaves dataset null
    // rather than partly filled.
    dataset = _scalars;
    return;
  }

  /**
   * Convert the dataset a vtkStructuredPoints to a set of actors
   */
  public void computeSurface() {
    // If dataset is null, no isosurface actor is added, but the box and plane may still be.
    actors = new vtkActorCollection();
    if (dataset!=null) {
      // -- Add a dataset to the visualization pipline
      vtkStructuredPoints dataset_structured_points = new vtkStructuredPoints();
      // Dimensions, origin and spacing must match the grid that computeDataset sampled, or the
      // scalars land on the wrong points.
      dataset_structured_points.SetDimensions(prefs.nx, prefs.ny, prefs.nz);
      dataset_structured_points.SetOrigin   (prefs.sx, prefs.sy, prefs.sz);
      dataset_structured_points.SetSpacing  (prefs.dx, prefs.dy, prefs.dz);
      dataset_structured_points.GetPointData().SetScalars(dataset);

      vtkContourFilter iso_filter = null;
      vtkPolyDataMapper iso_mapper= null;
      vtkActor iso_actor          = null;

      // -- show the isosurface(s)
      iso_filter = new vtkContourFilter();
      iso_filter.SetInput(dataset_structured_points);
      iso_mapper = new vtkPolyDataMapper();
      iso_mapper.SetInput(iso_filter.GetOutput());
      iso_actor = new vtkActor();
      iso_actor.SetMapper(iso_mapper);
      actors.AddItem(iso_actor);

      // Amplitude can be negative, so two contours at -isoval and +isoval are drawn and colored by
      // scalar value through the lookup table. Other modes draw one white contour at isoval.
      if (prefs.displayAmplitude) {
        iso_filter.SetNumberOfContours(2);
        iso_filter.SetValue(0, -prefs.isoval );
        iso_filter.SetValue(1, prefs.isoval );
        iso_mapper.ScalarVisibilityOn();
        iso_mapper.SetScalarRange(-prefs.isoval, prefs.isoval);
        ((vtkLookupTable) iso_mapper.GetLookupTable()).SetHueRange(0.83333f, 0.33333f);
      } else {
        iso_filter.SetNumberOfContours(1);
        iso_filter.SetValue(0, prefs.isoval);
        iso_mapper.ScalarVisibilityOff();
        iso_actor.GetProperty().SetColor(1,1,1);
      }

      // Example: transparency 0 gives opacity 1 (opaque); 0.25 gives 0.75.
      iso_actor.GetProperty().SetOpacity(1-prefs.transparency);
    }
    if (prefs.showBoundingBox()) {
      // The bounding box
      vtkCubeSource bounding_box = new vtkCubeSource();
      // The box spans the sampled points, centered at start plus half of (n-1)*delta on each axis.
      // With radius 4 and 17 points, delta is 0.5, the length is 8 and the center is 0.
      bounding_box.SetCenter(
        prefs.sx + 0.5f*((float)prefs.nx-1)*prefs.dx,
        prefs.sy + 0.5f*((float)prefs.ny-1)*prefs.dy,
        prefs.sz + 0.5f*((float)prefs.nz-1)*prefs.dz);
      bounding_box.SetXLength( ((float)prefs.nx-1)*prefs.dx );
      bounding_box.SetYLength( ((float)prefs.ny-1)*prefs.dy );
      bounding_box.SetZLength( ((float)prefs.nz-1)*prefs.dz );

      vtkOutlineFilter bounding_box_filter = new vtkOutlineFilter();
      bounding_box_filter.SetInput(bounding_box.GetOutput());
      vtkPolyDataMapper bounding_box_mapper = new vtkPolyDataMapper();
      bounding_box_mapper.SetInput(bounding_box_filter.GetOutput());
      vtkActor bounding_box_actor = new vtkActor();
      bounding_box_actor.SetMapper(bounding_box_mapper);
      bounding_box_actor.GetProperty().SetColor(0,1,1);
      actors.AddItem(bounding_box_actor);
    }
    // computePlane returns null here when no Plane object is set.
    if (prefs.showPlane()) {
      vtkActor plane_actor = computePlane();
      actors.AddItem(plane_actor);
    }

  }

  /**
   * get the slice
   */
  public vtkActor computePlane() {
    // Returns null when the plane is hidden or unset.
    if (!prefs.showPlane()) {
      return null;
    }
    Plane plane = prefs.getPlane();
    if (plane==null) {
      return null;
    }

    vtkCamera the_camera = null;
    vtkPlaneSource plane_source = null;
    vtkPolyDataMapper plane_mapper = null;
    vtkActor plane_actor = null;
    the_camera = new vtkCamera();

    plane_source = new vtkPlaneSource();
    // A single quad, with one subdivision along each edge.
    plane_source.SetResolution(1,1);
    plane_mapper = new vtkPolyDataMapper();
    plane_mapper.SetInput(plane_source.GetOutput());

    // Orientations 0, 1 and 2 place the plane through x, y or z = 0. It spans the other two axes
    // from their start over n*delta. Any other value leaves the plane source at its own defaults.
    switch(plane.getOrientation()) {
      case 0:
        // plane at x = 0
        plane_source.SetOrigin(0,prefs.sy,prefs.sz);
        plane_source.SetPoint1(0,prefs.sy+prefs.ny*prefs.dy,prefs.sz);
        plane_source.SetPoint2(0,prefs.sy,prefs.sz+prefs.nz*prefs.dz);
        the_camera.SetViewUp(0, 1, 0);
        the_camera.SetPosition(3.0f * prefs.sx, 0, 0);
        the_camera.SetFocalPoint(0, 0, 0);
        break;
      case 1:
        // plane at y = 0
        plane_source.SetOrigin(prefs.sx,0,prefs.sz);
        plane_source.SetPoint1(prefs.sx+prefs.nx*prefs.dx,0,prefs.sz);
        plane_source.SetPoint2(prefs.sx,0,prefs.sz+prefs.nz*prefs.dz);
        the_camera.SetViewUp(1, 0, 0);
        the_camera.SetPosition(0, 3.0f * prefs.sy, 0);
        the_camera.SetFocalPoint(0, 0, 0);
        break;
      case 2:
        // plane at z = 0
        plane_source.SetOrigin(prefs.sx,prefs.sy,0);
        plane_source.SetPoint1(prefs.sx+prefs.nx*prefs.dx,prefs.sy,0);
        plane_source.SetPoint2(prefs.sx,prefs.sy+prefs.ny*prefs.dy,0);
        the_camera.SetViewUp(0, 1, 0);
        the_camera.SetPosition(0, 0, 3.0f * prefs.sz);
        the_camera.SetFocalPoint(0, 0, 0);
        break;
    }
    the_camera.ComputeViewPlaneNormal();

    plane_actor = new vtkActor();
    plane_actor.SetMapper(plane_mapper);
    // Grey at 50 percent opacity, so the isosurface behind the slice stays visible.
    plane_actor.GetProperty().SetColor(0.5,0.5,0.5);
    plane_actor.GetProperty().SetOpacity(0.5);
    return plane_actor;
  }

}
