// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A mapper whose input is a vtkPolyData.
package vtk;

public class vtkPolyDataMapper extends vtkMapper {
    private vtkPolyData input = null;

    public void SetInput(vtkPolyData in) {
        input = in;
    }

    public vtkPolyData GetInput() {
        return input;
    }
}
