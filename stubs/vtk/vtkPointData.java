// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// The point attributes of a data set: keeps the scalars set into it.
package vtk;

public class vtkPointData extends vtkObject {
    private vtkDataArray scalars = null;

    public void SetScalars(vtkDataArray s) {
        scalars = s;
    }

    public vtkDataArray GetScalars() {
        return scalars;
    }
}
