// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// Writes a vtkStructuredPoints as a legacy ASCII .vtk file (dimensions, spacing, origin, float scalars).
package vtk;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class vtkStructuredPointsWriter extends vtkObject {
    private vtkImageData input = null;
    private String fileName = null;

    public void SetInput(vtkImageData in) {
        input = in;
    }

    public void SetFileName(String name) {
        fileName = name;
    }

    /** @return 1 on success, 0 on failure (reported on stderr) */
    public int Write() {
        if (input == null || fileName == null) {
            System.err.println("vtkStructuredPointsWriter: no input or no file name");
            return 0;
        }
        int[] d = input.GetDimensions();
        double[] s = input.GetSpacing();
        double[] o = input.GetOrigin();
        vtkDataArray scalars = input.GetPointData().GetScalars();
        try (PrintWriter out = new PrintWriter(new FileWriter(fileName))) {
            out.println("# vtk DataFile Version 3.0");
            out.println("vtk output");
            out.println("ASCII");
            out.println("DATASET STRUCTURED_POINTS");
            out.println("DIMENSIONS " + d[0] + " " + d[1] + " " + d[2]);
            out.println("SPACING " + s[0] + " " + s[1] + " " + s[2]);
            out.println("ORIGIN " + o[0] + " " + o[1] + " " + o[2]);
            if (scalars != null) {
                int n = scalars.GetNumberOfTuples();
                out.println("POINT_DATA " + n);
                out.println("SCALARS scalars float 1");
                out.println("LOOKUP_TABLE default");
                for (int i = 0; i < n; i++) {
                    out.println((float) scalars.GetTuple1(i));
                }
            }
            if (out.checkError()) {
                throw new IOException("write error");
            }
        } catch (IOException e) {
            System.err.println("vtkStructuredPointsWriter: cannot write " + fileName + ": " + e.getMessage());
            return 0;
        }
        return 1;
    }
}
