// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A plane source: keeps its origin, two corner points and resolution; makes no geometry.
package vtk;

public class vtkPlaneSource extends vtkPolyDataSource {
    private final double[] origin = {-0.5, -0.5, 0.0};
    private final double[] point1 = {0.5, -0.5, 0.0};
    private final double[] point2 = {-0.5, 0.5, 0.0};
    private final int[] resolution = {1, 1};

    public void SetOrigin(double x, double y, double z) {
        origin[0] = x;
        origin[1] = y;
        origin[2] = z;
    }

    public double[] GetOrigin() {
        return origin.clone();
    }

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

    public void SetResolution(int xr, int yr) {
        resolution[0] = xr;
        resolution[1] = yr;
    }

    public int[] GetResolution() {
        return resolution.clone();
    }
}
