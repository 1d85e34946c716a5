// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// Base of the data objects; holds nothing.
package vtk;

public class vtkDataObject extends vtkObject {
}
