// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// Base of the pipeline sources; Update() computes the output (here: nothing).
package vtk;

public class vtkSource extends vtkObject {
    public void Update() {
    }
}
