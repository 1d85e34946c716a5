// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// An outline filter: Update() gives the 12 edges of its input's box (a grid's, or a cube source's) as lines.
package vtk;

public class vtkOutlineFilter extends vtkDataSetToPolyDataFilter {
    public void Update() {
        vtkPolyData out = GetOutput();
        out.clear();
        double[] low;
        double[] high;
        if (GetInput() instanceof vtkImageData) {
            vtkImageData grid = (vtkImageData) GetInput();
            int[] n = grid.GetDimensions();
            double[] d = grid.GetSpacing();
            if (n[0] < 1 || n[1] < 1 || n[2] < 1) {
                return; // an empty grid has no box
            }
            low = grid.GetOrigin();
            high = new double[3];
            for (int a = 0; a < 3; a++) {
                high[a] = low[a] + (n[a] - 1) * d[a];
            }
        } else if (GetInput() instanceof vtkPolyData && ((vtkPolyData) GetInput()).GetSource() instanceof vtkCubeSource) {
            vtkCubeSource cube = (vtkCubeSource) ((vtkPolyData) GetInput()).GetSource();
            double[] c = cube.GetCenter();
            double[] half = {cube.GetXLength() / 2, cube.GetYLength() / 2, cube.GetZLength() / 2};
            low = new double[] {c[0] - half[0], c[1] - half[1], c[2] - half[2]};
            high = new double[] {c[0] + half[0], c[1] + half[1], c[2] + half[2]};
        } else {
            return;
        }
        for (int c = 0; c < 8; c++) {
            out.addPoint((c & 1) == 0 ? low[0] : high[0], (c & 2) == 0 ? low[1] : high[1], (c & 4) == 0 ? low[2] : high[2]);
        }
        for (int c = 0; c < 8; c++) {
            for (int axis = 1; axis < 8; axis <<= 1) {
                if ((c & axis) == 0) {
                    out.lines.add(new int[] {c, c | axis});
                }
            }
        }
    }
}
