// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// An interactor: keeps its picker; Start() returns at once and the old callbacks are never called.
package vtk;

public class vtkRenderWindowInteractor extends vtkObject {
    private vtkPointPicker picker = null;
    private int lightFollowCamera = 1;

    public void SetPicker(vtkPointPicker p) {
        picker = p;
    }

    public void SetLightFollowCamera(int v) {
        lightFollowCamera = v;
    }

    public void Initialize() {
    }

    /** There is no event loop here: returns at once. */
    public void Start() {
    }

    /** Old-style callback; kept as a no-op, never called. */
    public void SetUserMethod(Object target, String method) {
    }

    /** Old-style callback; kept as a no-op, never called. */
    public void SetStartPickMethod(Object target, String method) {
    }

    /** Old-style callback; kept as a no-op, never called. */
    public void SetEndPickMethod(Object target, String method) {
    }
}
