// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// An isosurface filter: keeps its contour values; computes no contour.
package vtk;

public class vtkContourFilter extends vtkDataSetToPolyDataFilter {
    private double[] values = new double[0];

    public synchronized void SetNumberOfContours(int n) {
        if (n < 0) {
            n = 0;
        }
        double[] v = new double[n];
        System.arraycopy(values, 0, v, 0, Math.min(n, values.length));
        values = v;
    }

    public synchronized int GetNumberOfContours() {
        return values.length;
    }

    public synchronized void SetValue(int i, double v) {
        if (i < 0) {
            return;
        }
        if (i >= values.length) {
            SetNumberOfContours(i + 1);
        }
        values[i] = v;
    }

    public synchronized double GetValue(int i) {
        return (i >= 0 && i < values.length) ? values[i] : 0.0;
    }
}
