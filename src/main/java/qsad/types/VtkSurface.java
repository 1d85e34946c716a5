package qsad.types;

import vtk.vtkActorCollection;

/** A surface as the VTK actors that render it. */
public class VtkSurface extends Surface {
    protected transient vtkActorCollection actors;

    public VtkSurface(vtkActorCollection actors) {
        this.actors = actors;
    }

    public vtkActorCollection getActors() {
        return actors;
    }
}
