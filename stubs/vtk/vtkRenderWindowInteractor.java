// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// An interactor: there are no events here, so its picker and light setting are not kept;
// Start() returns at once and the old callbacks are never called.
package vtk;

public class vtkRenderWindowInteractor extends vtkObject {
    public void SetPicker(vtkPointPicker p) {
    }

    public void SetLightFollowCamera(int v) {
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
