// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// Base of the lookup tables; holds nothing.
package vtk;

public class vtkScalarsToColors extends vtkObject {
}
