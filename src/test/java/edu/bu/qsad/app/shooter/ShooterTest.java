package edu.bu.qsad.app.shooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static qsad.TestSupport.button;
import static qsad.TestSupport.choose;
import static qsad.TestSupport.click;
import static qsad.TestSupport.enter;
import static qsad.TestSupport.field;

import java.awt.Image;
import java.awt.TextField;
import java.awt.event.KeyEvent;

import org.junit.Before;
import org.junit.Test;

import applethost.AppletHost;

public class ShooterTest {

    Shooter shooter;

    @Before
    public void setUp() {
        shooter = new Shooter();
    }

    double[] psi() { return field(shooter, "wf1"); }
    double[] x() { return field(shooter, "x"); }

    @Test
    public void squareWellPsiIsTheSineInsideTheWell() {
        enter(shooter.energyText, "2.0");
        assertEquals(2.0, shooter.getEnergy(), 0.0);
        double[] x = x(), psi = psi();
        double k = Math.sqrt(2.0);
        // inside the well (x <= 3) psi'' = -E psi with psi(0) = 0
        for (int i = 10; x[i] < 3.0; i += 10)
            assertEquals(Math.sin(k * x[i]) / Math.sin(k * x[10]), psi[i] / psi[10], 2e-3);
    }

    @Test
    public void eachPotentialHasItsEditorAndItsCurve() {
        double[] previous = psi().clone();
        for (int i = 1; i < 5; i++) {
            enter(shooter.energyText, "1.0");
            choose(shooter.functionChoice, i);
            assertSame(shooter.functions[i], shooter.potentialFunction);
            assertEquals(1, shooter.editorPanel.getComponentCount());
            double[] psi = psi();
            assertTrue("potential " + i, !java.util.Arrays.equals(previous, psi));
            previous = psi.clone();
        }
    }

    @Test
    public void numerov6StartsFromTheWavefunctionNotThePotential() {
        double dx = 0.03;
        double[] psi = Computation.numerov6(new double[101], x -> 1.0, 0.5, 3.5, 101, 3.0);   // psi'' = -2 psi, psi(0.5) = 0
        double k = Math.sqrt(2.0);
        for (int i = 10; i < 101; i += 10) assertEquals(0.01 * Math.sin(k * i * dx) / Math.sin(k * dx), psi[i], 1e-6);
    }

    @Test
    public void parametersByTextSliderAndReset() {
        FxSquareWell well = (FxSquareWell) shooter.potentialFunction;
        FxSquareWellEditor editor = (FxSquareWellEditor) shooter.editorPanel.getComponent(0);
        enter(editor.width_text, "4.0");
        assertEquals(4.0, well.getBoxWidth(), 0.0);
        assertEquals(8.0, x()[x().length - 1], 1e-9);
        editor.width_meter.setValue(2.1);   // the slider snaps to 0.25
        assertEquals(2.0, well.getBoxWidth(), 0.0);
        enter(editor.width_text, "wide");   // not a number: the field shows the width again
        assertEquals("2.0", editor.width_text.getText());
        click(button(editor, "Reset"));
        assertEquals(3.0, well.getBoxWidth(), 0.0);
        assertEquals("3.0", editor.width_text.getText());
    }

    @Test
    public void energyByFieldMeterButtonsKeysAndStep() {
        enter(shooter.energyText, "5.0");
        click(button(shooter, "+"));
        assertEquals(5.1, shooter.getEnergy(), 1e-12);
        click(button(shooter, "-"));
        click(button(shooter, "-"));
        assertEquals(4.9, shooter.getEnergy(), 1e-12);
        click(button(shooter, "<"));        // coarser step: 1
        click(button(shooter, "+"));
        assertEquals(5.0, shooter.getEnergy(), 1e-12);
        click(button(shooter, ">"));        // back to 0.1
        assertEquals("10e-1", ((java.awt.Label) field(shooter, "exponentLabel")).getText());
        shooter.energyText.getKeyListeners()[0].keyPressed(
            new KeyEvent(shooter.energyText, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
        assertEquals(5.1, shooter.getEnergy(), 1e-12);
        shooter.energyMeter.setValue(12.34);
        assertEquals(12.3, shooter.getEnergy(), 1e-12);
        assertEquals("12.3", shooter.energyText.getText());
        enter(shooter.energyText, "abc");   // refused: the field shows the meter's energy
        assertEquals(12.3, shooter.getEnergy(), 1e-12);
    }

    @Test
    public void amplitudeSquaredAndNormalize() {
        enter(shooter.energyText, "2.0");
        double[] amplitude = psi().clone();
        choose((java.awt.Choice) field(shooter, "amplitudeToggle"), 1);
        double[] squared = psi();
        for (int i = 0; i < squared.length; i++) assertEquals(amplitude[i] * amplitude[i], squared[i], 1e-12);
        choose((java.awt.Choice) field(shooter, "amplitudeToggle"), 0);
        click(button(shooter, "Normalize"));
        double dx = x()[1] - x()[0];
        assertEquals(1.0, Computation.simpson(psi(), dx, true), 1e-9);
        enter(field(shooter, "cutoffText"), "100");        // psi grows past 1e154 in the wall: its square overflows doubles
        click(button(shooter, "Normalize"));
        assertEquals(1.0, Computation.simpson(psi(), x()[1] - x()[0], true), 1e-9);
    }

    @Test
    public void coulombRangeFollowsL() {
        choose(shooter.functionChoice, 3);                  // Coulomb, l = 1, Z = 1
        assertEquals(29.0, x()[x().length - 1], 1e-9);
        FxCoulombEditor editor = (FxCoulombEditor) shooter.editorPanel.getComponent(0);
        enter(editor.l_text, "3");                          // -0.1 lies below this well's minimum, -1/12: half of that is taken
        assertEquals(62.0, x()[x().length - 1], 1e-9);
    }

    @Test
    public void cutoffAndCount() {
        TextField cutoff = field(shooter, "cutoffText");
        enter(cutoff, "9.0");
        assertEquals(9.0, x()[x().length - 1], 1e-9);
        enter(cutoff, "-1");                // refused
        assertEquals("9.0", cutoff.getText());
        TextField count = field(shooter, "numDataPointsText");
        enter(count, "201");
        assertEquals(201, psi().length);
        assertEquals(201, shooter.getNumDataPoints());
    }

    @Test
    public void appletLoadsItsImagesFromTheDocumentBase() throws Exception {
        ShooterApplet applet = new ShooterApplet();
        new AppletHost(applet, new java.io.File("src/main/").toURI().toURL());
        applet.init();
        Shooter s = (Shooter) applet.getComponent(0);
        Image icon = ((Image[]) field(s, "icons"))[0];
        assertNotNull(icon);
        assertTrue(new java.awt.MediaTracker(s) {{ addImage(icon, 0); waitForAll(); }}.isErrorAny() == false);
    }
}
