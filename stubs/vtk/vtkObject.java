// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// Base class of every stand-in vtk object; holds nothing.
package vtk;

public class vtkObject {
    public vtkObject() {
    }

}
