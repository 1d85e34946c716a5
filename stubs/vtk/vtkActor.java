// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// An actor: keeps its mapper, its (single, kept) vtkProperty and its position.
package vtk;

public class vtkActor extends vtkProp {
    private vtkMapper mapper = null;
    private vtkProperty property = null;
    private final double[] position = {0.0, 0.0, 0.0};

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

    public synchronized void SetProperty(vtkProperty p) {
        property = p;
    }

    public void SetPosition(double x, double y, double z) {
        position[0] = x;
        position[1] = y;
        position[2] = z;
    }

    public double[] GetPosition() {
        return position.clone();
    }
}
