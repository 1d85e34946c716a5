// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// An actor's surface property: colour and opacity, kept as set.
package vtk;

public class vtkProperty extends vtkObject {
    private final double[] color = {1.0, 1.0, 1.0};
    private double opacity = 1.0;

    public void SetColor(double r, double g, double b) {
        color[0] = r;
        color[1] = g;
        color[2] = b;
    }

    public double[] GetColor() {
        return color.clone();
    }

    public void SetOpacity(double o) {
        opacity = o;
    }

    public double GetOpacity() {
        return opacity;
    }
}
