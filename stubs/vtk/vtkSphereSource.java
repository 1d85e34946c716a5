// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A sphere source: keeps its centre and radius (the exporter writes it as a Sphere); makes no
// geometry, so its resolutions are not kept.
package vtk;

public class vtkSphereSource extends vtkPolyDataSource {
    private final double[] center = {0.0, 0.0, 0.0};
    private double radius = 0.5;

    public void SetCenter(double x, double y, double z) {
        center[0] = x;
        center[1] = y;
        center[2] = z;
    }

    public double[] GetCenter() {
        return center.clone();
    }

    public void SetRadius(double r) {
        radius = r;
    }

    public double GetRadius() {
        return radius;
    }

    public void SetThetaResolution(int n) {
    }

    public void SetPhiResolution(int n) {
    }
}
