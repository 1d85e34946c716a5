// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A filter appending polygonal data; does nothing.
package vtk;

public class vtkAppendPolyData extends vtkPolyDataToPolyDataFilter {
    public void AddInput(vtkPolyData in) {
    }
}
