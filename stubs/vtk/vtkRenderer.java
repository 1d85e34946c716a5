// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A renderer: keeps its actors (a live collection whose traversal survives RemoveActor) and lights;
// draws nothing, so its camera and lighting settings are not kept.
package vtk;

public class vtkRenderer extends vtkObject {
    private final vtkActorCollection actors = new vtkActorCollection();
    private final vtkLightCollection lights = new vtkLightCollection();

    /** Adds an actor (other props and nulls are ignored; an actor is kept once). */
    public void AddActor(vtkProp p) {
        if (p instanceof vtkActor && actors.IsItemPresent(p) == 0) {
            actors.AddItem((vtkActor) p);
        }
    }

    public void RemoveActor(vtkProp p) {
        actors.RemoveItem(p);
    }

    public vtkActorCollection GetActors() {
        return actors;
    }

    public vtkLightCollection GetLights() {
        return lights;
    }

    public void SetActiveCamera(vtkCamera c) {
    }

    public void ResetCamera() {
    }

    public void TwoSidedLightingOn() {
    }

    public void TwoSidedLightingOff() {
    }
}
