package qsad.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static qsad.TestSupport.all;
import static qsad.TestSupport.button;
import static qsad.TestSupport.click;
import static qsad.TestSupport.dialog;
import static qsad.TestSupport.enter;
import static qsad.TestSupport.field;
import static qsad.TestSupport.inBackground;
import static qsad.TestSupport.menu;
import static qsad.TestSupport.press;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.DoubleFunction;

import org.junit.After;
import org.junit.Test;

import edu.bu.qsad.app.shooter.EnergySetterUI;
import qsad.TestSupport;
import qsad.math.FxBlackBody;
import qsad.math.RadialFunction;

public class ComponentDemosTest {

    /** The frame the demo's main opened, by its title. */
    static Frame frame(String title) {
        for (Frame f : Frame.getFrames())
            if (f.isDisplayable() && title.equals(f.getTitle())) return f;
        throw new AssertionError("no frame " + title);
    }

    @After
    public void closeFrames() {
        for (Frame f : Frame.getFrames()) f.dispose();
    }

    @Test
    public void radialPlotShowsFourShellsOfNormalizedHydrogenFunctions() {
        RadialPlot.main(new String[0]);
        RadialPlot plot = TestSupport.all(frame("Radial Functions for Chlorine"), RadialPlot.class).get(0);
        RadialFunction[] fs = plot.fs;
        assertEquals(10, fs.length);                        // 1s, 2s, 2p, ... 4f
        double a0 = 0.52917706;                             // r in angstrom, R in bohr^-3/2
        for (RadialFunction f : fs) {
            double norm = 0, dr = 0.005;
            for (double r = dr / 2; r < 40; r += dr) norm += r * r * f.Rnl(r) * f.Rnl(r) * dr / (a0 * a0 * a0);
            assertEquals(f.toString(), 1.0, norm, 1e-4);
        }
        assertEquals(2.0, fs[0].Rnl(0.0), 1e-9);            // R10(0) = 2 for Z = 1
        assertEquals(0.0, fs[1].Rnl(2 * a0), 1e-9);         // the node of R20 at r = 2 bohr
    }

    @Test
    public void spectrumDetectorShowsTheBlackbodyPeakAtWiensWavelength() {
        SpectrumDetector.main(new String[0]);
        SpectrumDetector detector = TestSupport.all(frame("SpectrumDetector"), SpectrumDetector.class).get(0);
        FxBlackBody bb = (FxBlackBody)detector.spectrum;
        assertEquals(10000, bb.getT(), 0.0);
        double peak = 2.8978e6 / bb.getT();                 // Wien, nm
        assertEquals(bb.f(peak), detector.imax, 1e-3 * detector.imax);
        assertTrue(bb.f(100) < detector.imax / 10 && bb.f(1600) < detector.imax / 10);
    }

    @Test
    public void energySetterTakesKeysAndClicksClampedToItsRange() {
        EnergySetterUI.main(new String[0]);
        EnergySetterUI setter = all(frame("EnergySetterUI Test"), EnergySetterUI.class).get(0);  // centre: 0..100, across
        setter.getKeyListeners()[0].keyPressed(
            new KeyEvent(setter, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
        assertEquals(1.0, setter.getValue(), 0.0);
        setter.dispatchEvent(new MouseEvent(setter, MouseEvent.MOUSE_CLICKED, 0, 0, setter.getWidth() / 2, 5, 1, false));
        assertEquals(50.0, setter.getValue(), 1.0);             // the middle of the track
        setter.dispatchEvent(new MouseEvent(setter, MouseEvent.MOUSE_CLICKED, 0, 0, setter.getWidth() - 1, 5, 1, false));
        assertEquals(100.0, setter.getValue(), 0.0);            // past its ends: clamped
        press(setter);                                          // left of the track
        assertEquals(0.0, setter.getValue(), 0.0);
    }

    @Test
    public void colourMapperDemosMapValuesOntoTheirRamps() {
        List<DoubleFunction<Color>> ramps = new ArrayList<DoubleFunction<Color>>();
        ColorMapper.main(new String[0]);
        for (ColorMapper m : (ColorMapper[]) field(frame("Color Mapper Test").getComponent(0), "maps"))
            ramps.add(m::mapValueToColor);
        closeFrames();
        edu.bu.qsad.viewer2d.ColorMapper.main(new String[0]);
        for (edu.bu.qsad.viewer2d.ColorMapper m : (edu.bu.qsad.viewer2d.ColorMapper[])
                 field(frame("Color Mapper Test").getComponent(0), "maps")) ramps.add(m::mapValueToColor);
        Color[] top = { Color.red, Color.cyan, Color.white, Color.magenta, Color.green };  // glue -, +, grey, amplitude -, +
        for (int i = 0; i < ramps.size(); i++) {
            Color t = top[i % 5], half = ramps.get(i).apply(0.001);   // the demos' range: 0 .. 0.002
            assertEquals(Color.black, ramps.get(i).apply(-1));
            assertEquals(t, ramps.get(i).apply(0.002));
            assertEquals(t.getRed() * 16 / 31.0, half.getRed(), 1.0);    // 32 colours
            assertEquals(t.getGreen() * 16 / 31.0, half.getGreen(), 1.0);
            assertEquals(t.getBlue() * 16 / 31.0, half.getBlue(), 1.0);
        }
        AmplitudeColorMapper amp = new AmplitudeColorMapper();            // an amplitude mapper's table is its negative half's
        edu.bu.qsad.viewer2d.ColorMapperAmp amp2d = new edu.bu.qsad.viewer2d.ColorMapperAmp();
        amp.setNumberOfColors(32);
        amp2d.setNumberOfColors(32);
        amp.build();
        amp2d.build();
        assertEquals(Color.magenta.getRGB(), amp.getLookupTable()[amp.getNumberOfColors() - 1]);
        assertEquals(Color.magenta.getRGB(), amp2d.getLookupTable()[amp2d.getNumberOfColors() - 1]);
        edu.bu.qsad.viewer2d.ColorMapperView.main(new String[0]);      // 48 colours, black to hue 0.25
        Component[] buttons = frame("ColorTest").getComponents();
        assertEquals(48, buttons.length);
        for (int i = 0; i < 48; i++) {
            Color c = field(buttons[i], "color");
            assertEquals(255 * i / 47.0, c.getGreen(), 1.0);
            assertEquals(127.5 * i / 47.0, c.getRed(), 1.0);
        }
    }

    @Test
    public void scalarEditorFieldSetsTheMeterAndRevertsABadEntry() {
        ScalarEditor.main(new String[0]);
        ScalarEditor editor = all(frame("Test ScalarEditor"), ScalarEditor.class).get(0);
        enter(editor.value_text, "2.5");
        assertEquals(2.5, editor.meter.getValue(), 0.0);
        enter(editor.value_text, "two");
        assertEquals("2.5", editor.value_text.getText());
        assertEquals(2.5, editor.meter.getValue(), 0.0);
    }

    @Test
    public void frameListOpensTheExplorersAndAsksBeforeClosing() throws Exception {
        FrameList.main(new String[0]);
        Frame demo = frame("Window Test");
        click(menu(demo.getMenuBar(), "File", "New", "Bond Explorer"));
        click(menu(demo.getMenuBar(), "File", "New", "Diatomic Explorer"));
        assertTrue(frame("BondExplorer").isShowing() && frame("DiatomicExplorer").isShowing());
        Thread closing = inBackground(() -> click(menu(demo.getMenuBar(), "File", "Close")));
        click(button(dialog("Close Window?"), "Yes"));
        closing.join();
        assertFalse(demo.isDisplayable());
        assertTrue(frame("BondExplorer").isShowing());
    }
}
