// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A render window: keeps its renderers and interactor; Render() draws nothing.
package vtk;

public class vtkRenderWindow extends vtkWindow {
    private final vtkRendererCollection renderers = new vtkRendererCollection();
    private vtkRenderWindowInteractor interactor = null;
    private int swapBuffers = 1;

    public void AddRenderer(vtkRenderer r) {
        if (r != null && renderers.IsItemPresent(r) == 0) {
            renderers.AddItem(r);
        }
    }

    public vtkRendererCollection GetRenderers() {
        return renderers;
    }

    public void SetInteractor(vtkRenderWindowInteractor i) {
        interactor = i;
    }

    public void SwapBuffersOn() {
        swapBuffers = 1;
    }

    public void Render() {
    }
}
