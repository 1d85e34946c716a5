// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// An actor: keeps its mapper and its (single, kept) vtkProperty.
package vtk;

public class vtkActor extends vtkProp {
    private vtkMapper mapper = null;
    private vtkProperty property = null;

    public void SetMapper(vtkMapper m) {
        mapper = m;
    }

    public vtkMapper GetMapper() {
        return mapper;
    }

    public synchronized vtkProperty GetProperty() {
        if (property == null) {
            property = new vtkProperty();
        }
        return property;
    }
}
