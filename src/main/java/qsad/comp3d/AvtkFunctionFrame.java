/*
 * Shows an isosurface of a function in one of two ways, chosen by the os.name property. On Windows
 * it embeds a vtkPanel in this frame and adds the filter's actor, outline and plane, using the
 * filter's camera. Elsewhere it builds an Avtk and starts that window's interactor thread; Avtk's
 * render window and pipeline are static, so every Avtk shares them. Both paths give the same
 * params to an IsosurfaceFilterVTK2 named for isosurface_out.wrl.
 */
package qsad.comp3d;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import qsad.math.Fxyz;

import vtk.vtkPanel;

import vtk.vtkWindow;

/**
 * A Frame container for visualizing a surface.
 */
public class AvtkFunctionFrame extends Frame implements WindowListener {
  protected Avtk iren = null;
  protected vtkPanel vtkpanel = null;
  Fxyz function = null;
  IsosurfaceFilterParams2 params = null;
  IsosurfaceFilterVTK2 filter = null;

  public AvtkFunctionFrame(Fxyz function, IsosurfaceFilterParams2 params) {
    setTitle("Isosurface");
    this.function = function;
    this.params = params;
    // Any name starting with "Win" takes the embedded-panel path, and any other name takes the
    // separate Avtk window.
    boolean isWindows = (System.getProperties().getProperty("os.name").startsWith("Win"));
    if (isWindows) {
      filter = new IsosurfaceFilterVTK2();
      filter.setFileName("isosurface_out.wrl");
      filter.setSurfaceParams(this.params);
      vtkpanel = new vtkPanel();
      vtkpanel.setBackground(Color.black);
      vtkpanel.GetRenderer().AddActor(filter.getActor());
      vtkpanel.GetRenderer().AddActor(filter.getOutline());
      vtkpanel.GetRenderer().AddActor(filter.getPlane());
      vtkpanel.GetRenderer().SetActiveCamera(filter.getCamera());
      setLayout(new BorderLayout());
      add("Center", vtkpanel);
      addWindowListener(this);
    } else {
      iren = new Avtk();
      ((vtkWindow)iren.getRenderWindow()).SetWindowName("Isosurface");
      filter = new IsosurfaceFilterVTK2(iren);
      filter.setFileName("isosurface_out.wrl");
      filter.setSurfaceParams(this.params);
      // Opacity is one minus transparency, so a transparency of 0.67 gives an opacity of 0.33.
      filter.getActor().GetProperty().SetOpacity(1.0f-this.params.getTransparency());
      iren.start();
    }
  }

  public void setTitle(String title) {
    super.setTitle(title);
    // iren is null on the Windows path and during the constructor's first call, so at those times
    // only the AWT title changes.
    if (iren != null) {
      ((vtkWindow)iren.getRenderWindow()).SetWindowName(title);
    }
  }

  protected void finalize() {
    if (iren != null)
      iren = null;
    if (vtkpanel != null)
      vtkpanel = null;
  }

  public void setFunction(Fxyz function) {
    this.function = function;
  }

  /**
   * Only the field changes here; the filter keeps the params it was handed in the constructor.
   */
  public void setParams(IsosurfaceFilterParams2 params) {
    this.params = params;
  }

 //////////////////////////
  //
  // Implement WindowListener
  //
  public void windowActivated(WindowEvent e) {}
  public void windowClosed(WindowEvent e) {}
  /**
   * This listener is registered only on the Windows path, so only the embedded-panel frame
   * disposes itself on close.
   */
  public void windowClosing(WindowEvent e) {
    dispose();
  }
  public void windowDeactivated(WindowEvent e) {}
  public void windowDeiconified(WindowEvent e) {}
  public void windowIconified(WindowEvent e) {}
  public void windowOpened(WindowEvent e) {}
}
