// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A colour table: keeps its RGBA entries and hue range as set; maps through the hue range.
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

    public synchronized void SetTableValue(int i, double r, double g, double b, double a) {
        if (i < 0) {
            return;
        }
        if (i >= table.length) {
            SetNumberOfColors(i + 1);
        }
        table[i] = new double[] {r, g, b, a};
    }

    public void SetHueRange(double min, double max) {
        hueRange[0] = min;
        hueRange[1] = max;
    }

    /** @return the {r, g, b} at fraction f of the hue range, at full saturation and value */
    double[] colorAt(double f) {
        int rgb = java.awt.Color.HSBtoRGB((float) (hueRange[0] + f * (hueRange[1] - hueRange[0])), 1.0f, 1.0f);
        return new double[] {(rgb >> 16 & 255) / 255.0, (rgb >> 8 & 255) / 255.0, (rgb & 255) / 255.0};
    }
}
