// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// Base of the render windows; its name and double buffering are drawing settings, and nothing here draws.
package vtk;

public class vtkWindow extends vtkObject {
    public void SetWindowName(String name) {
    }

    public void DoubleBufferOn() {
    }

}
