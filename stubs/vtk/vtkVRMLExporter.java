// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// Writes a VRML 2.0 file with one Shape per visible actor of the render window's renderers: a Transform to the actor's position (plus its sphere or cube source's centre) around a Sphere or Box, with a Material of the actor property's colour and transparency = 1 - opacity.
package vtk;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class vtkVRMLExporter extends vtkObject {
    private vtkRenderWindow renderWindow = null;
    private String fileName = null;

    public void SetRenderWindow(vtkRenderWindow w) {
        renderWindow = w;
    }

    public vtkRenderWindow GetRenderWindow() {
        return renderWindow;
    }

    public void SetFileName(String name) {
        fileName = name;
    }

    public String GetFileName() {
        return fileName;
    }

    public void Update() {
        Write();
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
            vtkRendererCollection rens = renderWindow.GetRenderers();
            for (int r = 0; r < rens.GetNumberOfItems(); r++) {
                vtkRenderer ren = (vtkRenderer) rens.GetItemAsObject(r);
                if (r == 0) {
                    double[] bg = ren.GetBackground();
                    out.println("Background { skyColor [ " + triple(bg) + " ] }");
                }
                vtkActorCollection actors = ren.GetActors();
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
        double[] t = actor.GetPosition();
        String geometry = "Sphere { radius 1 }";
        vtkSource src = null;
        if (actor.GetMapper() instanceof vtkPolyDataMapper) {
            vtkPolyData in = ((vtkPolyDataMapper) actor.GetMapper()).GetInput();
            if (in != null) {
                src = in.GetSource();
            }
        }
        if (src instanceof vtkSphereSource) {
            vtkSphereSource s = (vtkSphereSource) src;
            t = add(t, s.GetCenter());
            geometry = "Sphere { radius " + s.GetRadius() + " }";
        } else if (src instanceof vtkCubeSource) {
            vtkCubeSource c = (vtkCubeSource) src;
            t = add(t, c.GetCenter());
            geometry = "Box { size " + c.GetXLength() + " " + c.GetYLength() + " " + c.GetZLength() + " }";
        }
        vtkProperty p = actor.GetProperty();
        double transparency = Math.max(0.0, Math.min(1.0, 1.0 - p.GetOpacity()));
        out.println("Transform {");
        out.println("  translation " + triple(t));
        out.println("  children [");
        out.println("    Shape {");
        out.println("      appearance Appearance {");
        out.println("        material Material {");
        out.println("          diffuseColor " + triple(p.GetColor()));
        out.println("          transparency " + transparency);
        out.println("        }");
        out.println("      }");
        out.println("      geometry " + geometry);
        out.println("    }");
        out.println("  ]");
        out.println("}");
    }

    private static double[] add(double[] a, double[] b) {
        return new double[] {a[0] + b[0], a[1] + b[1], a[2] + b[2]};
    }

    private static String triple(double[] v) {
        return v[0] + " " + v[1] + " " + v[2];
    }
}
