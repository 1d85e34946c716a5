/*
 * An applet that exercises the shared Avtk pipeline with Cube, Cone and Exit buttons. Each shape
 * button points the shared mapper at a VTK source's output and renders again. init connects the
 * cube before starting the interactor thread, so the first render in Avtk.run has geometry.
 */
package qsad.comp3d;

import java.applet.Applet;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import vtk.vtkConeSource;
import vtk.vtkCubeSource;
import vtk.vtkPolyDataSource;

public class AvtkTest extends Applet {
  /**
   * Avtk's VTK objects are static, so this field drives the one window and mapper shared by every
   * Avtk.
   */
  protected Avtk iren = new Avtk();
  protected vtkCubeSource cubesource = new vtkCubeSource();
  protected vtkConeSource conesource = new vtkConeSource();

  public void init() {
    Button exitButton = new Button("Exit");
    exitButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (iren != null) {
          iren.stop();
          // Exit stops the interactor thread before System.exit ends the JVM.
          iren = null;
        }
        System.exit(0);
      }
    });

    Button cubeButton = new Button("Cube");
    cubeButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (iren != null) {
          if (cubesource == null) {
            cubesource = new vtkCubeSource();
          }
          // The mapper's input is replaced, so the cube takes the place of whatever shape was
          // shown before.
          iren.getMapper().SetInput(((vtkPolyDataSource)cubesource).GetOutput());
          iren.getRenderWindow().Render();
        }
      }
    });

    Button coneButton = new Button("Cone");
    coneButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (iren != null) {
          if (conesource == null) {
            conesource = new vtkConeSource();
          }
          // The cone replaces the cube because a single mapper and actor feed the renderer.
          iren.getMapper().SetInput(((vtkPolyDataSource)conesource).GetOutput());
          iren.getRenderWindow().Render();
        }
      }
    });

    // Layout the GUI
    setLayout(new FlowLayout());
    add(cubeButton);
    add(coneButton);
    add(exitButton);

    // Start by handling vtk rendering.
    iren.getMapper().SetInput(((vtkPolyDataSource)cubesource).GetOutput());
    iren.start();
  }

}
