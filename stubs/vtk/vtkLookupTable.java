// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A colour table: keeps its RGBA entries and hue range as set.
package vtk;

public class vtkLookupTable extends vtkScalarsToColors {
    private double[][] table = new double[256][];
    private final double[] hueRange = {0.0, 0.66667};

    public synchronized void SetNumberOfColors(int n) {
        if (n < 0) {
            n = 0;
        }
        double[][] t = new double[n][];
        System.arraycopy(table, 0, t, 0, Math.min(n, table.length));
        table = t;
    }

    public synchronized int GetNumberOfColors() {
        return table.length;
    }

    public synchronized void SetTableValue(int i, double r, double g, double b, double a) {
        if (i < 0) {
            return;
        }
        if (i >= table.length) {
            SetNumberOfColors(i + 1);
        }
        table[i] = new double[] {r, g, b, a};
    }

    /** @return {r, g, b, a} of entry i; opaque black for an entry never set */
    public synchronized double[] GetTableValue(int i) {
        if (i < 0 || i >= table.length || table[i] == null) {
            return new double[] {0.0, 0.0, 0.0, 1.0};
        }
        return table[i].clone();
    }

    public void SetHueRange(double min, double max) {
        hueRange[0] = min;
        hueRange[1] = max;
    }

}
