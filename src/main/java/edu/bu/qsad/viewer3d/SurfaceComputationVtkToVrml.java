/*
 * Extends the VTK surface computation to write its actors to a VRML file and reports the result as
 * a VrmlSurfaceFile naming that file. computeSurface first builds the actors through the parent,
 * then, unless the run was killed, exports them. When there are no actors, a minimal VRML 2.0 file
 * holding an empty group is written instead, so a file is produced even with nothing to draw.
 */
package edu.bu.qsad.viewer3d;

import java.io.FileWriter;

import qsad.types.Surface;
import qsad.types.VrmlSurfaceFile;

import vtk.vtkActor;
import vtk.vtkRenderWindow;
import vtk.vtkRenderer;
import vtk.vtkVRMLExporter;

public class SurfaceComputationVtkToVrml extends SurfaceComputationVtk {
  private String sep = System.getProperty("file.separator");
  /**
   * Default path built with the platform separator. The filename is read at export time, so
   * setFileName must be called before computeSurface to take effect.
   */
  private String pathToFiles = "C:" + sep + "PMExp" + sep + "web" + sep;
  private String filename = pathToFiles + "SurfaceFromVTK.wrl";

  /**
   * set the output filename
   */
  public void setFileName(String $filename) {
    this.filename = $filename;
  }
  /**
   * get the output filename
   */
  public String getFileName() {
    return filename;
  }
  /**
   * get the output surface
   */
  public Surface getSurface() {
    return getVrmlSurfaceFile();
  }
  /**
   * get the output VrmlSurfaceFile
   */
  public VrmlSurfaceFile getVrmlSurfaceFile() {
    // Only wraps the name; it does not check that the file was written.
    VrmlSurfaceFile f = new VrmlSurfaceFile(filename);
    return f;
  }

  /**
   * Build the VTK actors and then export them to the vrml file.
   */

  public void computeSurface() {
    super.computeSurface();
    if (killed)
      return;
    vtkToVrmlSurface();
  }

  /**
   * Convert the dataset a vtkStructuredPoints to a vrml surface file
   */
  protected void vtkToVrmlSurface() {
    int numItems = 0;
    vtkRenderer ren1 = null;
    vtkActor actor = null;
    vtkRenderWindow renWin = null;
    vtkVRMLExporter exporter = null;
    if (actors!=null)
      numItems = actors.GetNumberOfItems();
    if (numItems>0) {
      ren1 = new vtkRenderer();

      actors.InitTraversal();
      while ((actor=actors.GetNextItem())!=null) {
        ren1.AddActor(actor);
      }

      // The exporter takes its scene from a render window, so the actors are first added to a
      // renderer inside a new window.
      renWin = new vtkRenderWindow();
      renWin.AddRenderer(ren1);
      exporter = new vtkVRMLExporter();
      exporter.SetRenderWindow(renWin);
      exporter.SetFileName(filename);
      exporter.Write();
    } else {
      try {
        FileWriter bos = new FileWriter(filename);
        bos.write("#VRML V2.0 utf8\n");
        bos.write("\n");
        bos.write("Group {children []}\n");
        bos.flush();
        bos.close();
      } catch (Exception e) {
        System.err.println("SurfaceComputationVtkToVrml Error! Unable to write empty vrml file");
        e.printStackTrace();
      }
    }
  }

}
