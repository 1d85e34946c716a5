// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A vtkCollection of vtkActors.
package vtk;

public class vtkActorCollection extends vtkCollection {
    public void AddItem(vtkActor a) {
        super.AddItem(a);
    }

    public vtkActor GetNextItem() {
        return (vtkActor) GetNextItemAsObject();
    }

    public vtkActor GetNextActor() {
        return GetNextItem();
    }
}
