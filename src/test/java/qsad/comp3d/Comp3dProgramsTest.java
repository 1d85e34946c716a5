package qsad.comp3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static qsad.TestSupport.all;
import static qsad.TestSupport.assertOnContour;
import static qsad.TestSupport.button;
import static qsad.TestSupport.click;
import static qsad.TestSupport.dialog;
import static qsad.TestSupport.faceSets;
import static qsad.TestSupport.press;
import static qsad.TestSupport.stdout;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

import qsad.TestSupport.FaceSet;
import qsad.components.EnergyLevelDiagram;
import qsad.components.OrbitalView;
import qsad.math.Complex;
import qsad.math.Forbital;
import qsad.math.Fxyz;
import qsad.math.MolecularOrbital;
import qsad.math.Orbital;
import qsad.types.ElectronConfiguration;
import qsad.types.VrmlSurface;

public class Comp3dProgramsTest {

    @After
    public void close() {
        for (Window w : Window.getWindows()) w.dispose();
    }

    static <T extends Frame> T frame(Class<T> type) {
        for (Frame f : Frame.getFrames()) if (f.isShowing() && type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    static Frame frame(String title) {
        for (Frame f : Frame.getFrames()) if (f.isShowing() && title.equals(f.getTitle())) return f;
        throw new AssertionError("no frame " + title);
    }

    static String vrml(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()));
    }

    @Test
    public void moleculeDiagramShowsTheLevelsAndWritesTheSelectedIsosurface() throws Exception {
        File wrl = File.createTempFile("diagram", ".wrl");
        wrl.delete();
        MoleculeDiagram.main(new String[] { "pdb_files/h2o.pdb", wrl.getPath() });
        MoleculeDiagram md = frame(MoleculeDiagram.class);
        ElectronConfiguration mo = all(md, EnergyLevelDiagram.class).get(0).getConfig();
        assertEquals(6, mo.numOrbitals());
        assertEquals(8, mo.getOcc());
        OrbitalView homo = null;
        for (OrbitalView v : all(md, OrbitalView.class))
            if (v.getOrbital().getOcc() > 0 && (homo == null || v.getOrbital().getEnergy() > homo.getOrbital().getEnergy())) homo = v;
        press(homo);
        click(button(md, "Display Selected"));
        assertOnContour(faceSets(vrml(wrl)).get(0).points, new Forbital(homo.getOrbital()), new double[] { -6, -6, -6 }, 0.3, 0.004);
        wrl.delete();
        String usage = stdout(() -> MoleculeDiagram.main(new String[] { "no-such.pdb" }));
        assertTrue(usage.contains("no PDB file read in"));
    }

    @Test
    public void moleculeToVrmlTestSamplesTheSelectionWithTheSurfaceSettings() throws Exception {
        MoleculeToVrmlTest.main(new String[] { "pdb_files/co2.pdb" });
        Frame f = frame("Molecular Orbitals");
        click(button(f, "Surface Settings"));
        Dialog d = dialog("Isosurface Preferences");
        java.util.List<TextField> fields = all(d, TextField.class);     // isovalue, radius, number of points
        assertEquals("21", fields.get(2).getText());                     // no grid yet: the default
        fields.get(1).setText("4");
        fields.get(2).setText("9");
        click(button(d, "Update"));
        d.dispose();
        click(button(f, "Surface Settings"));
        assertEquals("9", all(dialog("Isosurface Preferences"), TextField.class).get(2).getText());   // the grid in use
        OrbitalView v = all(f, OrbitalView.class).get(2);
        press(v);
        new File("isosurface_out.wrl").delete();
        click(button(f, "Compute Surface"));
        IsosurfaceFilterVTK2 filter = frame(AvtkFunctionFrame.class).filter;
        assertEquals(9 * 9 * 9, filter.dataset.GetNumberOfValues());
        Orbital o = v.getOrbital();
        for (int k = 0; k < 9 * 9 * 9; k += 37) {
            double x = -4 + (k % 9), y = -4 + (k / 9 % 9), z = -4 + k / 81;
            assertEquals(o.amp(x, y, z), filter.dataset.GetValue(k), 1e-6);
        }
        double iso = filter.params.isovals[0];
        assertOnContour(faceSets(vrml(new File("isosurface_out.wrl"))).get(0).points, o::amp, new double[] { -4, -4, -4 }, 1, -iso, iso);
        new File("isosurface_out.wrl").delete();
    }

    @Test
    public void avtkOrbitalFrameSamplesTheHydrogenicOrbital() throws Exception {
        AvtkOrbitalFrame.main(new String[] { "2", "1", "0", "1", "-20", "2", "21", "0.01" });
        AvtkOrbitalFrame f = frame(AvtkOrbitalFrame.class);
        assertEquals("2pz(0.0) Isosurface", f.getTitle());
        for (int k = 5; k < 21 * 21 * 21; k += 1001) {
            double x = -20 + 2 * (k % 21), y = -20 + 2 * (k / 21 % 21), z = -20 + 2 * (k / 441);
            assertEquals(f.orbital.amp(x, y, z), f.filter.dataset.GetValue(k), 1e-6);
        }
        FaceSet lobes = faceSets(new String(((VrmlSurface) f.filter.getSurface()).getBytes())).get(0);
        Set<String> above = new HashSet<String>(), below = new HashSet<String>();      // colours on each side of z = 0
        for (int i = 0; i < lobes.points.size(); i++) (lobes.points.get(i)[2] > 0 ? above : below).add(Arrays.toString(lobes.colors.get(i)));
        assertEquals(1, above.size());
        assertEquals(1, below.size());
        assertFalse(above.equals(below));
        f.dispose();
        assertTrue(stdout(() -> AvtkOrbitalFrame.main(new String[] { "2", "x" })).startsWith("Usage"));
        assertEquals("2s(0.0) Isosurface", frame(AvtkOrbitalFrame.class).getTitle());
    }

    @Test
    public void avtkOrbitalViewerExportsTheTotalDensitySurface() throws Exception {
        AvtkOrbitalViewer.main(new String[] { "8" });
        AvtkOrbitalViewer viewer = all(frame("A VTK Test."), AvtkOrbitalViewer.class).get(0);
        assertEquals(8, viewer.config.getOcc());
        click(button(viewer, "Density"));
        click(button(viewer, "Total Density"));
        click(button(viewer, "Cube"));
        String out = stdout(() -> click(button(viewer, "Export VRML")));
        Fxyz density = (x, y, z) -> MolecularOrbital.sphericallyAveragedDensity(viewer.config, new Complex(), x, y, z);
        assertOnContour(faceSets(out).get(0).points, density, new double[] { -10, -10, -10 }, 0.5, 0.002);
    }

    @Test
    public void avtkAndItsAppletSwitchTheMapperBetweenConeAndCube() throws Exception {
        Avtk.main(new String[0]);
        applethost.AppletHost.main(new String[] { "qsad.comp3d.AvtkTest" });
        for (String title : new String[] { "A VTK Test.", "qsad.comp3d.AvtkTest" }) {
            AvtkTest t = all(frame(title), AvtkTest.class).get(0);
            click(button(t, "Cone"));
            assertSame(t.conesource.GetOutput(), t.iren.getMapper().GetInput());
            click(button(t, "Cube"));
            assertSame(t.cubesource.GetOutput(), t.iren.getMapper().GetInput());
        }
    }
}
