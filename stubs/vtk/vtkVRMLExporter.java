// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// Writes a VRML 2.0 file with the visible actors of the render window's renderers, each with its
// mapper input's real geometry: a sphere or cube source as a Sphere or Box at the source's centre,
// other polygonal data (updated from its source first) as an IndexedFaceSet of its polygons and an
// IndexedLineSet of its lines. The Material has the actor property's colour and transparency
// = 1 - opacity; where the mapper shows scalars, each vertex is coloured by its scalar instead.
// An actor with no mapper input, or with empty data, writes nothing.
package vtk;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

public class vtkVRMLExporter extends vtkObject {
    private vtkRenderWindow renderWindow = null;
    private String fileName = null;

    public void SetRenderWindow(vtkRenderWindow w) {
        renderWindow = w;
    }

    public void SetFileName(String name) {
        fileName = name;
    }

    /** Writes the file; problems are reported on stderr, as VTK does. */
    public void Write() {
        if (renderWindow == null) {
            System.err.println("vtkVRMLExporter: no render window to write");
            return;
        }
        if (fileName == null) {
            System.err.println("vtkVRMLExporter: no file name given");
            return;
        }
        try (PrintWriter out = new PrintWriter(new FileWriter(fileName))) {
            out.println("#VRML V2.0 utf8");
            out.println("# written by a stand-in for VTK's vtkVRMLExporter");
            out.println("Background { skyColor [ 0.0 0.0 0.0 ] }"); // VTK's default; nothing here sets another
            vtkRendererCollection rens = renderWindow.GetRenderers();
            for (int r = 0; r < rens.GetNumberOfItems(); r++) {
                vtkActorCollection actors = ((vtkRenderer) rens.GetItemAsObject(r)).GetActors();
                for (int a = 0; a < actors.GetNumberOfItems(); a++) {
                    vtkActor actor = (vtkActor) actors.GetItemAsObject(a);
                    if (actor != null && actor.GetVisibility() != 0) {
                        writeActor(out, actor);
                    }
                }
            }
            if (out.checkError()) {
                throw new IOException("write error");
            }
        } catch (IOException e) {
            System.err.println("vtkVRMLExporter: cannot write " + fileName + ": " + e.getMessage());
        }
    }

    private static void writeActor(PrintWriter out, vtkActor actor) {
        if (!(actor.GetMapper() instanceof vtkPolyDataMapper) || ((vtkPolyDataMapper) actor.GetMapper()).GetInput() == null) {
            return;
        }
        vtkMapper mapper = actor.GetMapper();
        vtkPolyData data = ((vtkPolyDataMapper) mapper).GetInput();
        vtkSource src = data.GetSource();
        vtkProperty p = actor.GetProperty();
        if (src instanceof vtkSphereSource) {
            vtkSphereSource s = (vtkSphereSource) src;
            writeShape(out, s.GetCenter(), p, "Sphere { radius " + s.GetRadius() + " }", null, null, null);
        } else if (src instanceof vtkCubeSource) {
            vtkCubeSource c = (vtkCubeSource) src;
            writeShape(out, c.GetCenter(), p, "Box { size " + c.GetXLength() + " " + c.GetYLength() + " " + c.GetZLength() + " }",
                    null, null, null);
        } else synchronized (src != null ? src : data) { // the lock a filter's Update() holds while it refills data
            if (src != null) {
                src.Update();
            }
            double[] origin = {0.0, 0.0, 0.0};
            if (!data.polys.isEmpty()) {
                writeShape(out, origin, p, "IndexedFaceSet", data, data.polys, mapper);
            }
            if (!data.lines.isEmpty()) {
                writeShape(out, origin, p, "IndexedLineSet", data, data.lines, mapper);
            }
        }
    }

    /** A Shape at translation t: a geometry node given whole, or the named set of the data's cells. */
    private static void writeShape(PrintWriter out, double[] t, vtkProperty p, String geometry,
            vtkPolyData data, ArrayList<int[]> cells, vtkMapper mapper) {
        boolean lines = "IndexedLineSet".equals(geometry);
        out.println("Transform {");
        out.println("  translation " + triple(t));
        out.println("  children [");
        out.println("    Shape {");
        out.println("      appearance Appearance {");
        out.println("        material Material {");
        out.println("          diffuseColor " + triple(p.GetColor()));
        if (lines) {
            out.println("          emissiveColor " + triple(p.GetColor())); // lines are drawn unlit
        }
        out.println("          transparency " + Math.max(0.0, Math.min(1.0, 1.0 - p.GetOpacity())));
        out.println("        }");
        out.println("      }");
        if (data == null) {
            out.println("      geometry " + geometry);
        } else {
            out.println("      geometry " + geometry + " {");
            if (!lines) {
                out.println("        solid FALSE");
            }
            out.println("        coord Coordinate { point [");
            for (int i = 0; i < data.points.size(); i++) {
                out.println("          " + triple(data.points.get(i)) + ",");
            }
            out.println("        ] }");
            vtkDataArray scalars = data.GetPointData().GetScalars();
            if (scalars != null && mapper.scalarVisibility != 0) {
                out.println("        color Color { color [");
                for (int i = 0; i < scalars.GetNumberOfTuples(); i++) {
                    out.println("          " + triple(mapper.colorOf(scalars.GetTuple1(i))) + ",");
                }
                out.println("        ] }");
            }
            out.println("        coordIndex [");
            for (int[] cell : cells) {
                StringBuffer sb = new StringBuffer("          ");
                for (int i = 0; i < cell.length; i++) {
                    sb.append(cell[i]).append(", ");
                }
                out.println(sb.append("-1,"));
            }
            out.println("        ]");
            out.println("      }");
        }
        out.println("    }");
        out.println("  ]");
        out.println("}");
    }

    private static String triple(double[] v) {
        return (float) v[0] + " " + (float) v[1] + " " + (float) v[2];
    }
}
