// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// Polygonal data: the points, polygons and lines its source put in it (with the point scalars
// in its point data), and the source that made it.
package vtk;

import java.util.ArrayList;

public class vtkPolyData extends vtkDataSet {
    private vtkSource source = null;
    final ArrayList<double[]> points = new ArrayList<double[]>();
    final ArrayList<int[]> polys = new ArrayList<int[]>();
    final ArrayList<int[]> lines = new ArrayList<int[]>();

    void setSource(vtkSource s) {
        source = s;
    }

    public vtkSource GetSource() {
        return source;
    }

    /** Empties the data, for its source to fill again. */
    void clear() {
        points.clear();
        polys.clear();
        lines.clear();
        GetPointData().SetScalars(null);
    }

    /** @return the index of the new point */
    int addPoint(double x, double y, double z) {
        points.add(new double[] {x, y, z});
        return points.size() - 1;
    }
}
