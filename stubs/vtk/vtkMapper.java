// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A mapper: keeps the scalar visibility, scalar range and its lookup table; maps a scalar to its colour.
package vtk;

public class vtkMapper extends vtkObject {
    int scalarVisibility = 1;
    private final double[] scalarRange = {0.0, 1.0};
    private vtkScalarsToColors lookupTable = null;

    public void ScalarVisibilityOn() {
        scalarVisibility = 1;
    }

    public void ScalarVisibilityOff() {
        scalarVisibility = 0;
    }

    public void SetScalarRange(double min, double max) {
        scalarRange[0] = min;
        scalarRange[1] = max;
    }

    /** @return the mapper's lookup table; a vtkLookupTable made on first use */
    public synchronized vtkScalarsToColors GetLookupTable() {
        if (lookupTable == null) {
            lookupTable = new vtkLookupTable();
        }
        return lookupTable;
    }

    /** @return the {r, g, b} of scalar s, by its place in the scalar range */
    double[] colorOf(double s) {
        double f = scalarRange[1] == scalarRange[0] ? 0.0 : (s - scalarRange[0]) / (scalarRange[1] - scalarRange[0]);
        return ((vtkLookupTable) GetLookupTable()).colorAt(Math.max(0.0, Math.min(1.0, f)));
    }
}
