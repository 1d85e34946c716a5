// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A triangle filter; does nothing.
package vtk;

public class vtkTriangleFilter extends vtkPolyDataToPolyDataFilter {
}
