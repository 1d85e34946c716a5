// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A filter from a vtkDataSet to polygonal data; only keeps its input.
package vtk;

public class vtkDataSetToPolyDataFilter extends vtkPolyDataSource {
    private vtkDataSet input = null;

    public void SetInput(vtkDataSet in) {
        input = in;
    }

    public vtkDataSet GetInput() {
        return input;
    }
}
