// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A cone source; makes no geometry.
package vtk;

public class vtkConeSource extends vtkPolyDataSource {
}
