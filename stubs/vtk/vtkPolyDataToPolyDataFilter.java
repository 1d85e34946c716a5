// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A filter from polygonal data to polygonal data; only keeps its input.
package vtk;

public class vtkPolyDataToPolyDataFilter extends vtkPolyDataSource {
    private vtkPolyData input = null;

    public void SetInput(vtkPolyData in) {
        input = in;
    }
}
