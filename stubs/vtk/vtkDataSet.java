// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A data set: keeps its (single) vtkPointData.
package vtk;

public class vtkDataSet extends vtkDataObject {
    private final vtkPointData pointData = new vtkPointData();

    public vtkPointData GetPointData() {
        return pointData;
    }
}
