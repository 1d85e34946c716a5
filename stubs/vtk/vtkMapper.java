// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A mapper: keeps the scalar visibility, scalar range and a kept lookup table; maps nothing.
package vtk;

public class vtkMapper extends vtkObject {
    private int scalarVisibility = 1;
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

    public synchronized void SetLookupTable(vtkScalarsToColors lut) {
        lookupTable = lut;
    }

    /** @return the mapper's lookup table; a vtkLookupTable made on first use */
    public synchronized vtkScalarsToColors GetLookupTable() {
        if (lookupTable == null) {
            lookupTable = new vtkLookupTable();
        }
        return lookupTable;
    }

    public void Update() {
    }
}
