// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A regular grid: keeps its dimensions, origin and spacing as set.
package vtk;

public class vtkImageData extends vtkDataSet {
    private final int[] dimensions = {0, 0, 0};
    private final double[] origin = {0.0, 0.0, 0.0};
    private final double[] spacing = {1.0, 1.0, 1.0};

    public void SetDimensions(int nx, int ny, int nz) {
        dimensions[0] = nx;
        dimensions[1] = ny;
        dimensions[2] = nz;
    }

    public int[] GetDimensions() {
        return dimensions.clone();
    }

    public void SetOrigin(double x, double y, double z) {
        origin[0] = x;
        origin[1] = y;
        origin[2] = z;
    }

    public double[] GetOrigin() {
        return origin.clone();
    }

    public void SetSpacing(double dx, double dy, double dz) {
        spacing[0] = dx;
        spacing[1] = dy;
        spacing[2] = dz;
    }

    public double[] GetSpacing() {
        return spacing.clone();
    }

}
