// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A render window: keeps its renderers; Render() draws nothing, so its interactor and buffer
// swapping are not kept.
package vtk;

public class vtkRenderWindow extends vtkWindow {
    private final vtkRendererCollection renderers = new vtkRendererCollection();

    public void AddRenderer(vtkRenderer r) {
        if (r != null && renderers.IsItemPresent(r) == 0) {
            renderers.AddItem(r);
        }
    }

    public vtkRendererCollection GetRenderers() {
        return renderers;
    }

    public void SetInteractor(vtkRenderWindowInteractor i) {
    }

    public void SwapBuffersOn() {
    }

    public void Render() {
    }
}
