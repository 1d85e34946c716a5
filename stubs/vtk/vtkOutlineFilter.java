// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// An outline filter; only keeps its input.
package vtk;

public class vtkOutlineFilter extends vtkDataSetToPolyDataFilter {
}
