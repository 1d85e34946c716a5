// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A box source: keeps its centre and edge lengths; makes no geometry.
package vtk;

public class vtkCubeSource extends vtkPolyDataSource {
    private final double[] center = {0.0, 0.0, 0.0};
    private double xLength = 1.0;
    private double yLength = 1.0;
    private double zLength = 1.0;

    public void SetCenter(double x, double y, double z) {
        center[0] = x;
        center[1] = y;
        center[2] = z;
    }

    public double[] GetCenter() {
        return center.clone();
    }

    public void SetXLength(double l) {
        xLength = l;
    }

    public double GetXLength() {
        return xLength;
    }

    public void SetYLength(double l) {
        yLength = l;
    }

    public double GetYLength() {
        return yLength;
    }

    public void SetZLength(double l) {
        zLength = l;
    }

    public double GetZLength() {
        return zLength;
    }
}
