// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A camera: keeps its position, focal point and view-up as set; projects nothing.
package vtk;

public class vtkCamera extends vtkObject {
    private final double[] position = {0.0, 0.0, 1.0};
    private final double[] focalPoint = {0.0, 0.0, 0.0};
    private final double[] viewUp = {0.0, 1.0, 0.0};

    public void SetPosition(double x, double y, double z) {
        position[0] = x;
        position[1] = y;
        position[2] = z;
    }

    public void SetFocalPoint(double x, double y, double z) {
        focalPoint[0] = x;
        focalPoint[1] = y;
        focalPoint[2] = z;
    }

    public void SetViewUp(double x, double y, double z) {
        viewUp[0] = x;
        viewUp[1] = y;
        viewUp[2] = z;
    }

    public void ComputeViewPlaneNormal() {
    }
}
