// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// Reads a legacy ASCII .vtk structured-points file (as the stand-in writer writes it) into a kept vtkStructuredPoints.
package vtk;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

public class vtkStructuredPointsReader extends vtkObject {
    private final vtkStructuredPoints output = new vtkStructuredPoints();
    private String fileName = null;
    private String readName = null;

    public void SetFileName(String name) {
        fileName = name;
    }

    /** Reads the file if it has not been read yet. */
    public synchronized void Update() {
        if (fileName == null || fileName.equals(readName)) {
            return;
        }
        readName = fileName;
        try (BufferedReader in = new BufferedReader(new FileReader(fileName))) {
            in.readLine(); // "# vtk DataFile Version ..."
            in.readLine(); // title
            StringBuilder rest = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                rest.append(line).append('\n');
            }
            StringTokenizer t = new StringTokenizer(rest.toString());
            vtkFloatArray scalars = null;
            while (t.hasMoreTokens()) {
                String k = t.nextToken().toUpperCase();
                if (k.equals("BINARY")) {
                    throw new IOException("binary files are not supported");
                } else if (k.equals("DIMENSIONS")) {
                    output.SetDimensions(Integer.parseInt(t.nextToken()),
                            Integer.parseInt(t.nextToken()), Integer.parseInt(t.nextToken()));
                } else if (k.equals("SPACING") || k.equals("ASPECT_RATIO")) {
                    output.SetSpacing(Double.parseDouble(t.nextToken()),
                            Double.parseDouble(t.nextToken()), Double.parseDouble(t.nextToken()));
                } else if (k.equals("ORIGIN")) {
                    output.SetOrigin(Double.parseDouble(t.nextToken()),
                            Double.parseDouble(t.nextToken()), Double.parseDouble(t.nextToken()));
                } else if (k.equals("POINT_DATA")) {
                    scalars = new vtkFloatArray();
                    scalars.SetNumberOfValues(Integer.parseInt(t.nextToken()));
                } else if (k.equals("LOOKUP_TABLE") && scalars != null) {
                    t.nextToken(); // table name
                    int n = scalars.GetNumberOfValues();
                    for (int i = 0; i < n; i++) {
                        scalars.SetValue(i, Float.parseFloat(t.nextToken()));
                    }
                    output.GetPointData().SetScalars(scalars);
                    break;
                }
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("vtkStructuredPointsReader: cannot read " + fileName + ": " + e);
        }
    }

    /** @return the kept output, filled from the file on first call after SetFileName */
    public vtkStructuredPoints GetOutput() {
        Update();
        return output;
    }
}
