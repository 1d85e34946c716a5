// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A tube filter: keeps its radius and number of sides; makes no tubes.
package vtk;

public class vtkTubeFilter extends vtkPolyDataToPolyDataFilter {
    private double radius = 0.5;
    private int numberOfSides = 3;

    public void SetRadius(double r) {
        radius = r;
    }

    public void SetNumberOfSides(int n) {
        numberOfSides = n;
    }

}
