// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// Something a renderer can show; only its visibility flag is kept.
package vtk;

public class vtkProp extends vtkObject {
    private int visibility = 1;

    public int GetVisibility() {
        return visibility;
    }

}
