// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// An axes source; makes no geometry.
package vtk;

public class vtkAxes extends vtkPolyDataSource {
}
