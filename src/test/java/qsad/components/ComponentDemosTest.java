package qsad.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import org.junit.After;
import org.junit.Test;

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
}
