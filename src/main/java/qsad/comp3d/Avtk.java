package qsad.comp3d;

import java.awt.BorderLayout;
import java.awt.Frame;

import vtk.vtkPanel;

import vtk.vtkActor;
import vtk.vtkPointPicker;
import vtk.vtkPolyDataMapper;
import vtk.vtkRenderWindow;
import vtk.vtkRenderWindowInteractor;
import vtk.vtkRenderer;

/**
 * The central component of many of the 3D visualization apps.
 * It contains a vtkRenderWindow, a vtkRenderer, a vtkPolyDataMapper
 * and a vtkActor. The typical thing to do with this
 * class is to put the mapper and actor into a pipeline
 * and then get the renderer and add the actor.
 * As an example:<p><blockquote><pre>
 *
 * Avtk iren = new Avtk();
 * vtkCubeSource cubesource = new vtkCubeSource();
 * iren.getMapper().SetInput(((vtkPolyDataSource)cubesource).GetOutput());
 * iren.start();
 * </pre></blockquote><p>
 * The above code is taken directly from <b>AvtkTest.java</b>.
 */
public class Avtk implements Runnable {
  /**
   * All pipeline objects are static and built once per class load, so every Avtk instance shares
   * one render window, renderer, mapper and actor.
   */
  static vtkRenderWindow rw = null;
  static vtkRenderer ren1 = null;
  static vtkPointPicker pPicker = null;
  static vtkRenderWindowInteractor iren = null;
  static vtkPolyDataMapper pm = null;
  static vtkActor actor = null;

  /**
   * Held per instance, but every instance's thread drives the same static interactor.
   */
  Thread runner;

  static {
    // creating a vtkPanel first makes sure the VTK runtime is set up
    new vtkPanel();
    rw = new vtkRenderWindow();
    ren1 = new vtkRenderer();
    pPicker = new vtkPointPicker();
    iren = new vtkRenderWindowInteractor();
    pm = new vtkPolyDataMapper();
    actor = new vtkActor();

    // assemble the rendering pipeline
    rw.AddRenderer(ren1);
    rw.SetInteractor(iren);
    iren.SetPicker(pPicker);
    actor.SetMapper(pm);
    ren1.AddActor(actor);
  }

  public vtkRenderWindow getRenderWindow() {
    return rw;
  }

  public vtkRenderer getRenderer() {
    return ren1;
  }

  public vtkPolyDataMapper getMapper() {
    return pm;
  }

  public vtkActor getActor() {
    return actor;
  }

  public void start() {
    // While runner is set, further start() calls do nothing.
    if (runner == null) {
      runner = new Thread(this);
      runner.start(); // After this, start executing run.
    }
  }

  public void stop() {
    if (runner != null) {
      runner.stop();
      // Clearing runner lets a later start() launch a fresh thread.
      runner = null;
    }
  }

  // This method executes as a result of calling start.
  public void run() {

    // Enable user interface.
    iren.Initialize();
    iren.SetLightFollowCamera(1);
    ren1.TwoSidedLightingOn();

    // Register the user and pick callbacks.
    iren.SetUserMethod(this, "updmeth");
    // These callbacks are bound by method name as a string, so renaming updmeth, startPick or
    // endPick breaks the binding without a compile error.
    iren.SetStartPickMethod(this, "startPick");
    iren.SetEndPickMethod(this, "endPick");
    // Render once before Start, because Start enters the interactor loop and this thread stays
    // there.
    rw.Render();

    // start interactor loop
    iren.Start();
  }

  /**
   * Callback registered as the interactor's user method.
   * Does nothing by default.
   */
  public void updmeth() {
  }

  /**
   * This function is called at the beginning of an interaction IF the user has
   * pressed 'p' (for pick). iren tracks presses 'p' and handles it so this
   * method is called appropriately.
   */
  public void startPick() {
  }

  /**
   * This function is called at the end of an interaction IF the user has
   * pressed 'p' (for pick). iren tracks presses 'p' and handles it so this
   * method is called appropriately.
   */
  public void endPick() {
  }

  /**
   * Shows the AvtkTest applet in a plain Frame, so init() has to be called by hand.
   */
  public static void main(String args[]) {
    Frame f = new Frame("A VTK Test.");
    f.setLayout(new BorderLayout());
    AvtkTest hw = new AvtkTest();
    hw.init();
    f.add("Center", hw);
    f.pack();
    f.show();
  }

}
