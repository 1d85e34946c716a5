// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A plane source: Update() gives the parallelogram spanned from its origin to its two corner points,
// as resolution[0] x resolution[1] quadrilaterals.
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

    public void SetPoint1(double x, double y, double z) {
        point1[0] = x;
        point1[1] = y;
        point1[2] = z;
    }

    public void SetPoint2(double x, double y, double z) {
        point2[0] = x;
        point2[1] = y;
        point2[2] = z;
    }

    public void SetResolution(int xr, int yr) {
        resolution[0] = xr;
        resolution[1] = yr;
    }

    public void Update() {
        vtkPolyData out = GetOutput();
        out.clear();
        int row = resolution[0] + 1;
        for (int j = 0; j <= resolution[1]; j++) {
            for (int i = 0; i <= resolution[0]; i++) {
                double s = (double) i / resolution[0];
                double t = (double) j / resolution[1];
                out.addPoint(origin[0] + s * (point1[0] - origin[0]) + t * (point2[0] - origin[0]),
                        origin[1] + s * (point1[1] - origin[1]) + t * (point2[1] - origin[1]),
                        origin[2] + s * (point1[2] - origin[2]) + t * (point2[2] - origin[2]));
                if (i > 0 && j > 0) {
                    int p = j * row + i;
                    out.polys.add(new int[] {p - row - 1, p - row, p, p - 1});
                }
            }
        }
    }
}
