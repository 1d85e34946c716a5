// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A colour table: maps through its hue range. Its RGBA entries are not kept: no mapper here is
// given a table with entries.
package vtk;

public class vtkLookupTable extends vtkScalarsToColors {
    private final double[] hueRange = {0.0, 0.66667};

    public void SetNumberOfColors(int n) {
    }

    public void SetTableValue(int i, double r, double g, double b, double a) {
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
