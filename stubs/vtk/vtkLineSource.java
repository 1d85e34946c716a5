// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A line source: keeps its end points and resolution; makes no geometry.
package vtk;

public class vtkLineSource extends vtkPolyDataSource {
    private final double[] point1 = {-0.5, 0.0, 0.0};
    private final double[] point2 = {0.5, 0.0, 0.0};
    private int resolution = 1;

    public void SetPoint1(double x, double y, double z) {
        point1[0] = x;
        point1[1] = y;
        point1[2] = z;
    }

    public double[] GetPoint1() {
        return point1.clone();
    }

    public void SetPoint2(double x, double y, double z) {
        point2[0] = x;
        point2[1] = y;
        point2[2] = z;
    }

    public double[] GetPoint2() {
        return point2.clone();
    }

    public void SetResolution(int n) {
        resolution = n;
    }

    public int GetResolution() {
        return resolution;
    }
}
