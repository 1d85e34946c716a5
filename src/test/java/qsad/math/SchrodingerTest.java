package qsad.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static qsad.TestSupport.choose;
import static qsad.TestSupport.enter;

import java.awt.Image;

import org.junit.Test;

public class SchrodingerTest {

    @Test
    public void integratesPsiForTheEnergyFromTheField() {
        Schrodinger s = new Schrodinger(new Image[4], new Image[4]);
        enter(s.energyText, "2.0");
        assertEquals(2.0, s.getEnergy(), 0.0);
        assertEquals(2.0, s.energyMeter.getValue(), 0.0);
        double k = Math.sqrt(2.0);
        for (int i = 10; s.x[i] < 3.0; i += 10)             // psi = sin(kx) inside the well
            assertEquals(Math.sin(k * s.x[i]) / Math.sin(k * s.x[10]), s.wf1[i] / s.wf1[10], 2e-3);
    }

    @Test
    public void eachPotentialBringsItsEditor() {
        Schrodinger s = new Schrodinger(new Image[4], new Image[4]);
        for (int i = 0; i < 5; i++) {
            choose(s.functionChoice, i);
            assertSame(s.functions[i], s.potential);
            assertEquals(1, s.editorPanel.getComponentCount());
            assertEquals(s.potential.f(s.x[50]), s.y[50], 0.0);
        }
    }

    @Test
    public void coulombPlotRangeStaysFiniteForAShallowWell() {
        double[] range = new FxCoulomb(2, 0.62).getPlotRange(new double[2]);   // l = 2, Z = 0.62: -0.1 lies below the well
        assertTrue(range[1] > range[0] && !Double.isInfinite(range[1]));
    }
}
