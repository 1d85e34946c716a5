// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// A tube filter: makes no tubes, so its radius and number of sides are not kept.
package vtk;

public class vtkTubeFilter extends vtkPolyDataToPolyDataFilter {
    public void SetRadius(double r) {
    }

    public void SetNumberOfSides(int n) {
    }

}
