// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A vtkCollection of vtkRenderers.
package vtk;

public class vtkRendererCollection extends vtkCollection {
    public void AddItem(vtkRenderer r) {
        super.AddItem(r);
    }

    public vtkRenderer GetNextItem() {
        return (vtkRenderer) GetNextItemAsObject();
    }
}
