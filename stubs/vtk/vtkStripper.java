// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A triangle-strip filter; does nothing.
package vtk;

public class vtkStripper extends vtkPolyDataToPolyDataFilter {
}
