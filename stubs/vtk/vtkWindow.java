// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// Base of the render windows: keeps its name and double-buffer flag.
package vtk;

public class vtkWindow extends vtkObject {
    private String windowName = "Visualization Toolkit";
    private int doubleBuffer = 0;

    public void SetWindowName(String name) {
        windowName = name;
    }

    public void DoubleBufferOn() {
        doubleBuffer = 1;
    }

}
