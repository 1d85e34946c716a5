// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// Polygonal data; holds no geometry, only the source that made it.
package vtk;

public class vtkPolyData extends vtkDataSet {
    private vtkSource source = null;

    void setSource(vtkSource s) {
        source = s;
    }

    public vtkSource GetSource() {
        return source;
    }
}
