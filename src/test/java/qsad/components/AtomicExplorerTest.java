package qsad.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static qsad.TestSupport.all;
import static qsad.TestSupport.button;
import static qsad.TestSupport.check;
import static qsad.TestSupport.click;
import static qsad.TestSupport.dialog;
import static qsad.TestSupport.faceSets;
import static qsad.TestSupport.field;
import static qsad.TestSupport.inBackground;
import static qsad.TestSupport.menu;
import static qsad.TestSupport.press;

import java.awt.CheckboxMenuItem;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import qsad.TestSupport.FaceSet;
import qsad.math.AtomicOrbital;
import qsad.math.Fxyz;
import qsad.math.Fylm;
import qsad.math.Orbital;
import qsad.math.Point3D;
import qsad.math.SphericalHarmonic;
import qsad.math.rhf.RHFelement;
import qsad.types.Subshell;

public class AtomicExplorerTest {

    AtomicExplorer ae;

    @Before
    public void start() {
        AtomicExplorer.main(new String[0]);
        for (Frame f : Frame.getFrames()) if (f instanceof AtomicExplorer && f.isDisplayable()) ae = (AtomicExplorer) f;
    }

    @After
    public void close() {
        for (Window w : Window.getWindows()) w.dispose();
    }

    void setAtom(String z) throws Exception {
        click(menu(ae.getMenuBar(), "Edit", "Set Atom"));
        Dialog d = dialog("Set Atomic Number");
        all(d, TextField.class).get(0).setText(z);
        click(button(d, "Update"));
        d.dispose();
    }

    String levels() {
        StringBuffer sb = new StringBuffer();
        for (Object o : ae.eld.getConfig().getSubshells()) {
            Subshell s = (Subshell) o;
            sb.append(s.n()).append(Orbital.LtoChar(s.l())).append(Math.round(s.getOcc())).append(' ');
        }
        return sb.toString().trim();
    }

    OrbitalView orbital(String label) {
        for (OrbitalView v : all(ae, OrbitalView.class)) if (v.getOrbital().getLabel().equals(label)) return v;
        throw new AssertionError("no orbital " + label);
    }

    /** The sliced function at the points of the slice. */
    double[] slice() {
        Fxyz f = ae.orbitalFilter.f;
        double[] o = ae.sliceData.getOrigin(), d = ae.sliceData.getSpacing();
        int[] n = ae.sliceData.getDimensions();
        double[] v = new double[n[0] * n[1]];
        for (int j = 0; j < n[1]; j++)
            for (int i = 0; i < n[0]; i++) v[j * n[0] + i] = f.f(o[0] + i * d[0], o[1] + j * d[1], o[2]);
        return v;
    }

    @Test
    public void setAtomShowsTheGroundConfigurationWithTheTableEnergies() throws Exception {
        assertEquals("1s0 2s0 2p0 3s0 3p0 3d0 4s0 4p0 4d0 4f0", levels());     // hydrogen's levels
        setAtom("6");
        assertEquals("Energy Levels for Carbon", ae.eldLabel.getText());
        assertEquals("1s2 2s2 2p2", levels());
        Subshell p = (Subshell) ae.eld.getConfig().getSubshells().elementAt(2);
        assertEquals(27.2113961 * RHFelement.getEnergy(6, 2), p.getEnergy(), 1e-9);
        setAtom("26");
        assertEquals("1s2 2s2 2p6 3s2 3p6 3d6 4s2", levels());
        setAtom("24");
        assertEquals("1s2 2s2 2p6 3s2 3p6 3d5 4s1", levels());
        setAtom("55");                                  // refused: the dialog allows 1..54
        assertEquals("Energy Levels for Chromium", ae.eldLabel.getText());
    }

    @Test
    public void slicesOfTheClickedOrbital() throws Exception {
        setAtom("6");
        assertFalse(ae.sv.getImage() != null);
        press(orbital("2py"));
        assertEquals("Amplitude for 2py(1.0)", ae.sv.label);
        assertNotNull(ae.sv.getImage());
        double[] amp = slice();
        int n = ae.sliceData.getDimensions()[0], mid = n / 2;
        for (int i = 5; i < n; i += 10) assertEquals(0.0, amp[mid * n + i], 1e-12);   // the node: y = 0
        assertTrue(amp[(mid + 5) * n + mid] * amp[(mid - 5) * n + mid] < 0);
        check((CheckboxMenuItem) menu(ae.getMenuBar(), "Display", "Density"));
        assertEquals("Density for 2py(1.0)", ae.sv.label);
        double[] density = slice();
        for (int i = 0; i < amp.length; i += 97) assertEquals(amp[i] * amp[i], density[i], 1e-12);
        qsad.TestSupport.choose(ae.planeEditor.planeOrientation, 0);   // ZY
        assertEquals(1, ae.sliceData.getDimensions()[0]);
        ae.planeEditor.planeLocMeter.setValue(1.0);
        assertEquals(1.0, ae.sliceData.getOrigin()[0], 0.0);
        qsad.types.Plane zx = new qsad.types.Plane();
        zx.setOrientation(qsad.types.Plane.ZX);
        zx.setLoc(-2.0);
        ae.planeEditor.setPlane(zx);                                    // the editor shows and edits the new plane
        assertSame(zx, ae.planeEditor.planeView.getPlane());
        assertEquals(qsad.types.Plane.ZX, ae.planeEditor.planeOrientation.getSelectedIndex());
        assertEquals(-2.0, ae.planeEditor.planeLocMeter.getValue(), 0.0);
        edu.bu.qsad.viewer2d.PlaneEditor editor2d = new edu.bu.qsad.viewer2d.PlaneEditor();   // so does the viewer2d copy
        edu.bu.qsad.viewer2d.Plane zx2d = new edu.bu.qsad.viewer2d.Plane(qsad.types.Plane.ZX, -2.4);
        editor2d.setPlane(zx2d);
        assertSame(zx2d, ((edu.bu.qsad.viewer2d.PlaneView) field(editor2d, "planeView")).getPlane());
        assertEquals(qsad.types.Plane.ZX, ((java.awt.Choice) field(editor2d, "planeOrientation")).getSelectedIndex());
    }

    @Test
    public void hydrogenLevelsAndOccupancy() throws Exception {
        click(menu(ae.getMenuBar(), "Edit", "Energy Levels for Hydrogen ..."));
        Dialog d = dialog("Set Hydrogen Energy Levels");
        all(d, TextField.class).get(0).setText("3");
        all(d, TextField.class).get(1).setText("2");
        click(button(d, "Update"));
        assertEquals("2s0 2p0 3s0 3p0 3d0", levels());
        press(orbital("3s"));
        assertEquals(1.0f, orbital("3s").getOrbital().getOcc(), 0f);
        press(orbital("3s"));
        assertEquals(0.0f, orbital("3s").getOrbital().getOcc(), 0f);
    }

    @Test
    public void preferencesIntensityAndRadii() throws Exception {
        setAtom("6");
        press(orbital("2px"));
        double min = ae.eld.getMinVal(), max = ae.eld.getMaxVal();
        click(menu(ae.getMenuBar(), "Preferences", "Energy Level Diagram", "Zoom In"));
        assertEquals((max - min) / 2, ae.eld.getMaxVal() - ae.eld.getMinVal(), 1e-9);
        click(menu(ae.getMenuBar(), "Preferences", "Energy Level Diagram", "Zoom Out"));
        assertEquals(max - min, ae.eld.getMaxVal() - ae.eld.getMinVal(), 1e-9);
        check((CheckboxMenuItem) menu(ae.getMenuBar(), "Preferences", "Energy Level Diagram", "Scale: To Screen"));
        assertEquals(ae.config.getMinEnergyLevel(), ae.eld.getMinVal(), 1e-9);
        double r = ae.getRadius();
        click(menu(ae.getMenuBar(), "Preferences", "Slice", "Zoom In"));
        assertEquals(r / 2, ae.getRadius(), 1e-12);
        for (String[] item : new String[][] { { "Energy Level Diagram", "Zoom Factor ..." }, { "Energy Level Diagram", "Orbital Labels" }, { "Surface Settings" } }) {
            String[] path = new String[item.length + 1];
            path[0] = "Preferences";
            System.arraycopy(item, 0, path, 1, item.length);
            inBackground(() -> click(menu(ae.getMenuBar(), path)));
        }
        assertSame(ae.eld, field(dialog("Zoom"), "zoomable"));
        dialog("Label Preferences");
        dialog("Isosurface Preferences");
        check((CheckboxMenuItem) menu(ae.getMenuBar(), "Intensity", "5"));
        assertEquals(ae.ifactors[4], ae.getMapperRange()[1], 0f);
        check((CheckboxMenuItem) menu(ae.getMenuBar(), "Display", "Atomic Radius"));
        assertEquals(RHFelement.getCovalentRadius(6), ae.sv.circle_selected_radius[0], 0.0);
        check((CheckboxMenuItem) menu(ae.getMenuBar(), "Display", "Expected Radius"));
        assertEquals(0.52917706 * 1.714495, ae.sv.circle_selected_radius[0], 1e-6);  // carbon 2p <r>
    }

    @Test
    public void toScaleLaysTheLevelsOutAtTheMetersPixels() throws Exception {
        setAtom("6");
        check((CheckboxMenuItem) menu(ae.getMenuBar(), "Preferences", "Energy Level Diagram", "Scale: To Scale"));
        for (SubshellView v : ae.eld.getSubshellComponents()) {
            assertTrue(v.isVisible());
            assertEquals(ae.eld.worldToScreen(v.getSubshell().getEnergy()), v.getY() + v.getHeight() / 2.0, 1);
        }
    }

    @Test
    public void radialPlotNeedsOneOrbital() throws Exception {
        inBackground(() -> click(menu(ae.getMenuBar(), "Display", "Radial Plot")));
        dialog("Alert!").dispose();
        setAtom("6");
        press(orbital("2px"));
        click(menu(ae.getMenuBar(), "Display", "Radial Plot"));
        Frame plot = null;
        for (Frame f : Frame.getFrames()) if (f.isShowing() && "Radial Plot".equals(f.getTitle())) plot = f;
        RadialPlot rp = all(plot, RadialPlot.class).get(0);
        assertSame(((qsad.math.AtomicOrbital) orbital("2px").getOrbital()).getRadial(), rp.fs[0]);
    }

    @Test
    public void isosurfaceWritesItsVrmlFile() throws Exception {
        File wrl = new File("isosurface_out.wrl");
        wrl.delete();
        press(orbital("1s"));
        click(menu(ae.getMenuBar(), "Display", "Isosurface"));
        boolean shown = false;
        for (Frame f : Frame.getFrames()) shown |= f.isShowing() && f instanceof qsad.comp3d.AvtkFunctionFrame;
        assertTrue(shown);
        FaceSet sphere = faceSets(new String(Files.readAllBytes(wrl.toPath()))).get(0);
        assertTrue(sphere.closed());
        double v = ae.params2.isovals[0], r = -0.52917706 * Math.log(v * Math.sqrt(Math.PI));   // psi(r) = v
        for (double[] p : sphere.points) assertEquals(r, Math.sqrt(p[0] * p[0] + p[1] * p[1] + p[2] * p[2]), ae.params2.dx);
        wrl.delete();
    }

    @Test
    public void zoomFactorDialogZoomsTheDiagram() throws Exception {
        setAtom("6");
        double span = ae.eld.getMaxVal() - ae.eld.getMinVal();
        inBackground(() -> click(menu(ae.getMenuBar(), "Preferences", "Energy Level Diagram", "Zoom Factor ...")));
        click(button(dialog("Zoom"), "Zoom In"));
        assertEquals(span / 2, ae.eld.getMaxVal() - ae.eld.getMinVal(), 1e-9);
    }

    @Test
    public void realHarmonicsAreNormalizedAndOrthogonal() {
        int n = 100;
        for (int l = 0; l <= 4; l++)                        // s to g: the g ones are computed from the Legendre functions
            for (int m1 = -l; m1 <= l; m1++)
                for (int m2 = m1; m2 <= l; m2++) {
                    SphericalHarmonic y1 = SphericalHarmonic.factory(l, m1, SphericalHarmonic.REAL), y2 = SphericalHarmonic.factory(l, m2, SphericalHarmonic.REAL);
                    double s = 0;
                    for (int i = 0; i < n; i++)
                        for (int j = 0; j < 2 * n; j++) {
                            double theta = (i + 0.5) * Math.PI / n, phi = (j + 0.5) * Math.PI / n;
                            s += y1.Ylm(theta, phi) * y2.Ylm(theta, phi) * Math.sin(theta) * (Math.PI / n) * (Math.PI / n);
                        }
                    assertEquals(y1 + " " + y2, m1 == m2 ? 1 : 0, s, 1e-3);
                }
    }

    @Test
    public void fylmSumsTheOrbitalsAtTheirLocations() {
        Orbital s = new AtomicOrbital(1, 0, 0, 1), p = new AtomicOrbital(2, 1, 0, 1);
        p.setLoc(new Point3D(0, 0, 1));
        assertEquals(s.amp(0.3, 0.2, 0.5) + p.amp(0.3, 0.2, -0.5), new Fylm(new Orbital[] { s, p }).f(0.3, 0.2, 0.5), 1e-12);
    }

    @Test
    public void closeAsksFirst() throws Exception {
        click(menu(ae.getMenuBar(), "File", "New", "Bond Explorer"));
        Frame bond = null;
        for (Frame f : Frame.getFrames()) if (f.isShowing() && f instanceof BondExplorer) bond = f;
        Frame second = bond;
        inBackground(() -> click(menu(second.getMenuBar(), "File", "Close")));
        click(button(dialog("Close Window?"), "No"));
        assertTrue(second.isDisplayable());
        inBackground(() -> click(menu(second.getMenuBar(), "File", "Close")));
        click(button(dialog("Close Window?"), "Yes"));
        Thread.sleep(200);
        assertFalse(second.isDisplayable());
        inBackground(() -> click(menu(ae.getMenuBar(), "File", "Exit")));
        click(button(dialog("Exit?"), "No"));
        assertTrue(ae.isDisplayable());
    }
}
