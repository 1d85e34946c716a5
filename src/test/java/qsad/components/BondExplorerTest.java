package qsad.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static qsad.TestSupport.button;
import static qsad.TestSupport.check;
import static qsad.TestSupport.choose;
import static qsad.TestSupport.click;
import static qsad.TestSupport.dialog;
import static qsad.TestSupport.inBackground;
import static qsad.TestSupport.menu;
import static qsad.TestSupport.press;

import java.awt.CheckboxMenuItem;
import java.awt.Choice;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import qsad.TestSupport;
import qsad.math.Fxyz;

public class BondExplorerTest {

    BondExplorer be;

    /** The Bond Explorer as File > New > Bond Explorer opens it, from the program's start. */
    @Before
    public void start() {
        AtomicExplorer.main(new String[0]);
        for (Frame f : Frame.getFrames())
            if (f instanceof AtomicExplorer && f.isDisplayable()) click(menu(f.getMenuBar(), "File", "New", "Bond Explorer"));
        for (Frame f : Frame.getFrames()) if (f instanceof BondExplorer && f.isShowing()) be = (BondExplorer) f;
    }

    @After
    public void close() {
        for (Window w : Window.getWindows()) w.dispose();
    }

    /** Opens Edit > item and closes its dialog: picks the orbital at index, or presses the button of that label. */
    void setOrbital(String item, Object pickOrButton) throws Exception {
        Thread t = inBackground(() -> click(menu(be.getMenuBar(), "Edit", item)));
        Dialog d = dialog("Select Atomic Orbital");
        if (pickOrButton instanceof Integer) choose(TestSupport.all(d, Choice.class).get(0), (Integer) pickOrButton);
        else click(button(d, (String) pickOrButton));
        t.join(10000);
        assertFalse(t.isAlive());
    }

    void assertLevelsInOrder() {
        double low = Math.min(be.ao1.getEnergy(), be.ao2.getEnergy());
        double high = Math.max(be.ao1.getEnergy(), be.ao2.getEnergy());
        assertTrue(be.bonding.getEnergy() < low && high < be.antibonding.getEnergy());
        assertEquals(4, be.eld.getOrbitals().length);          // AO1 | bonding, antibonding | AO2
    }

    @Test
    public void levelsOverlapAndGlueOfTheChosenOrbitals() throws Exception {
        setOrbital("Set AO2 ...", 0);                          // 1s
        setOrbital("Set AO1 ...", 4);                          // 2px, along the bond
        assertEquals("Energy Levels for 2px | MO | 1s", be.eldLabel.getText());
        assertLevelsInOrder();

        press(be.eld.getOrbitalView(be.bonding));
        assertEquals("Amplitude for bonding(1.0)", be.sv.label);
        check((CheckboxMenuItem) menu(be.getMenuBar(), "Display", "Density"));
        assertEquals("Density for bonding(1.0)", be.sv.label);
        assertTrue(be.orbitalFilter.f.f(0, 0, 0) > 0);         // between the nuclei
        check((CheckboxMenuItem) menu(be.getMenuBar(), "Display", "Overlap"));
        assertEquals("Overlap of 2px and 1s", be.sv.label);
        Fxyz overlap = be.orbitalFilter.f;
        double a0 = 0.52917706, r = 0.37;                      // AO1 at x = -r, AO2 at x = +r
        for (double[] p : new double[][] { { 0, 0.5, 0 }, { -1, 0.3, 0 }, { 0.8, -0.6, 0 } }) {
            double r1 = Math.hypot(p[0] + r, p[1]), r2 = Math.hypot(p[0] - r, p[1]);
            double px = (p[0] + r) / a0 * Math.exp(-r1 / (2 * a0)) / (4 * Math.sqrt(2 * Math.PI));
            double s = Math.exp(-r2 / a0) / Math.sqrt(Math.PI);
            assertEquals(px * s, overlap.f(p[0], p[1], p[2]), 1e-9);
        }

        check((CheckboxMenuItem) menu(be.getMenuBar(), "Display", "Glue"));
        assertEquals("Glue for bonding", be.sv.label);
        Fxyz glue = be.orbitalFilter.f;                        // bonding density - half of each atomic density
        double sum = 0, h = 0.1;
        for (double x = -8 + h / 2; x < 8; x += h)
            for (double y = -8 + h / 2; y < 8; y += h)
                for (double z = -8 + h / 2; z < 8; z += h) sum += glue.f(x, y, z);
        assertEquals(0.0, sum * h * h * h / (a0 * a0 * a0), 1e-4);  // 1 - 1/2 - 1/2

        setOrbital("Set AO1 ...", "Update");                   // 1s, shown first
        assertEquals("Energy Levels for 1s | MO | 1s", be.eldLabel.getText());
        assertLevelsInOrder();
    }

    @Test
    public void dismissingTheOrbitalDialogKeepsTheBond() throws Exception {
        Object ao2 = be.ao2;
        double bonding = be.bonding.getEnergy();
        setOrbital("Set AO2 ...", "Dismiss");
        assertSame(ao2, be.ao2);
        assertEquals(bonding, be.bonding.getEnergy(), 0.0);
        assertLevelsInOrder();
    }
}
