// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A line source: Update() gives the line from point 1 to point 2, in resolution segments.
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

    public void SetPoint2(double x, double y, double z) {
        point2[0] = x;
        point2[1] = y;
        point2[2] = z;
    }

    public void SetResolution(int n) {
        resolution = n;
    }

    public void Update() {
        vtkPolyData out = GetOutput();
        out.clear();
        int[] line = new int[resolution + 1];
        for (int i = 0; i <= resolution; i++) {
            double f = (double) i / resolution;
            line[i] = out.addPoint(point1[0] + f * (point2[0] - point1[0]), point1[1] + f * (point2[1] - point1[1]),
                    point1[2] + f * (point2[2] - point1[2]));
        }
        out.lines.add(line);
    }
}
