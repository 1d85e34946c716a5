// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// An isosurface filter: Update() contours the point scalars of its structured-points input at each
// contour value by marching tetrahedra (each grid cell split into six tetrahedra along its main
// diagonal), into triangles that share their points, each point's scalar the contour value.
package vtk;

import java.util.HashMap;

public class vtkContourFilter extends vtkDataSetToPolyDataFilter {
    /** The six tetrahedra of a cell, by corner number (bit 0: +x, bit 1: +y, bit 2: +z). */
    private static final int[][] TETRAHEDRA = {
        {0, 1, 3, 7}, {0, 1, 5, 7}, {0, 2, 3, 7}, {0, 2, 6, 7}, {0, 4, 5, 7}, {0, 4, 6, 7}};

    private double[] values = new double[0];

    public synchronized void SetNumberOfContours(int n) {
        if (n < 0) {
            n = 0;
        }
        double[] v = new double[n];
        System.arraycopy(values, 0, v, 0, Math.min(n, values.length));
        values = v;
    }

    public synchronized void SetValue(int i, double v) {
        if (i < 0) {
            return;
        }
        if (i >= values.length) {
            SetNumberOfContours(i + 1);
        }
        values[i] = v;
    }

    /** Contours the input; an input without a grid or scalars gives an empty surface. */
    public synchronized void Update() {
        vtkPolyData out = GetOutput();
        out.clear();
        if (!(GetInput() instanceof vtkImageData) || GetInput().GetPointData().GetScalars() == null) {
            return;
        }
        Grid g = new Grid((vtkImageData) GetInput());
        vtkFloatArray scalars = new vtkFloatArray();
        for (int v = 0; v < values.length; v++) {
            HashMap<Long, Integer> cuts = new HashMap<Long, Integer>();
            int[] corner = new int[8];
            for (int k = 0; k + 1 < g.n[2]; k++) {
                for (int j = 0; j + 1 < g.n[1]; j++) {
                    for (int i = 0; i + 1 < g.n[0]; i++) {
                        for (int c = 0; c < 8; c++) {
                            corner[c] = g.index(i + (c & 1), j + (c >> 1 & 1), k + (c >> 2 & 1));
                        }
                        for (int[] t : TETRAHEDRA) {
                            tetrahedron(g, values[v], corner, t, cuts, out, scalars);
                        }
                    }
                }
            }
        }
        out.GetPointData().SetScalars(scalars);
    }

    /** The triangles of one tetrahedron, turned so that their normals point to lower values. */
    private static void tetrahedron(Grid g, double value, int[] corner, int[] t,
            HashMap<Long, Integer> cuts, vtkPolyData out, vtkFloatArray scalars) {
        int[] above = new int[4];
        int[] below = new int[4];
        int na = 0;
        int nb = 0;
        for (int c = 0; c < 4; c++) {
            int p = corner[t[c]];
            if (g.value(p) > value) {
                above[na++] = p;
            } else {
                below[nb++] = p;
            }
        }
        if (na == 0 || nb == 0) {
            return;
        }
        int[] cut;
        if (na == 2) {
            cut = new int[] {above[0], below[0], above[0], below[1], above[1], below[1], above[1], below[0]};
        } else {
            int lone = na == 1 ? above[0] : below[0];
            int[] others = na == 1 ? below : above;
            cut = new int[] {lone, others[0], lone, others[1], lone, others[2]};
        }
        int[] id = new int[cut.length / 2];
        for (int e = 0; e < id.length; e++) {
            id[e] = cutPoint(g, value, cut[2 * e], cut[2 * e + 1], cuts, out, scalars);
        }
        // the way down: from the mean of the corners above to the mean of those below
        double[] down = new double[3];
        for (int a = 0; a < 3; a++) {
            for (int c = 0; c < na; c++) {
                down[a] -= g.at(above[c])[a] / na;
            }
            for (int c = 0; c < nb; c++) {
                down[a] += g.at(below[c])[a] / nb;
            }
        }
        for (int s = 1; s + 1 < id.length; s++) {
            triangle(out, down, id[0], id[s], id[s + 1]);
        }
    }

    private static void triangle(vtkPolyData out, double[] down, int p0, int p1, int p2) {
        double[] a = out.points.get(p0);
        double[] b = out.points.get(p1);
        double[] c = out.points.get(p2);
        double[] u = {b[0] - a[0], b[1] - a[1], b[2] - a[2]};
        double[] w = {c[0] - a[0], c[1] - a[1], c[2] - a[2]};
        double dot = (u[1] * w[2] - u[2] * w[1]) * down[0] + (u[2] * w[0] - u[0] * w[2]) * down[1]
                + (u[0] * w[1] - u[1] * w[0]) * down[2];
        out.polys.add(dot >= 0 ? new int[] {p0, p1, p2} : new int[] {p0, p2, p1});
    }

    /** The point where the value is crossed between grid points p and q, made once per edge. */
    private static int cutPoint(Grid g, double value, int p, int q,
            HashMap<Long, Integer> cuts, vtkPolyData out, vtkFloatArray scalars) {
        Long key = Long.valueOf((long) Math.min(p, q) * g.size + Math.max(p, q));
        Integer id = cuts.get(key);
        if (id == null) {
            double f = (value - g.value(p)) / (g.value(q) - g.value(p));
            double[] a = g.at(p);
            double[] b = g.at(q);
            id = Integer.valueOf(out.addPoint(a[0] + f * (b[0] - a[0]), a[1] + f * (b[1] - a[1]),
                    a[2] + f * (b[2] - a[2])));
            scalars.InsertValue(id.intValue(), (float) value);
            cuts.put(key, id);
        }
        return id.intValue();
    }

    /** The input grid: its points, x varying fastest, with their coordinates and scalars. */
    private static final class Grid {
        final int[] n;
        final double[] origin;
        final double[] spacing;
        final vtkDataArray scalars;
        final long size;

        Grid(vtkImageData data) {
            n = data.GetDimensions();
            origin = data.GetOrigin();
            spacing = data.GetSpacing();
            scalars = data.GetPointData().GetScalars();
            size = (long) n[0] * n[1] * n[2];
        }

        int index(int i, int j, int k) {
            return i + n[0] * (j + n[1] * k);
        }

        double value(int p) {
            return scalars.GetTuple1(p);
        }

        double[] at(int p) {
            return new double[] {origin[0] + p % n[0] * spacing[0],
                    origin[1] + p / n[0] % n[1] * spacing[1], origin[2] + p / (n[0] * n[1]) * spacing[2]};
        }
    }
}
