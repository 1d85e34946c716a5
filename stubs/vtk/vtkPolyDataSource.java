// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A source of a (single, kept) vtkPolyData output, which holds no geometry.
package vtk;

public class vtkPolyDataSource extends vtkSource {
    private final vtkPolyData output = new vtkPolyData();

    public vtkPolyDataSource() {
        output.setSource(this);
    }

    public vtkPolyData GetOutput() {
        return output;
    }
}
