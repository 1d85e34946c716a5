package qsad.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Choice;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import qsad.TestSupport;
import qsad.math.MolecularOrbital;
import qsad.math.Orbital;
import qsad.math.ehmoComputation;
import qsad.types.Molecule;

public class DiatomicExplorerTest {

    @After
    public void closeFrames() {
        for (Frame f : Frame.getFrames()) f.dispose();
    }

    @Test
    public void fileNewOpensH2WithOneBondingOrbitalAndABondEnergyMinimum() {
        Frame start = new Frame();
        new FrameList().addFrame(start);
        Menu newMenu = (Menu)start.getMenuBar().getMenu(0).getItem(0);
        for (int i = 0; i < newMenu.getItemCount(); i++) {
            MenuItem item = newMenu.getItem(i);
            if (item.getLabel().equals("Diatomic Explorer")) TestSupport.click(item);
        }
        DiatomicExplorer dx = null;
        for (Frame f : Frame.getFrames()) if (f instanceof DiatomicExplorer && f.isShowing()) dx = (DiatomicExplorer)f;

        // H2: atom A and atom B start as hydrogen; one MO lies below their 1s level, with both electrons
        EnergyLevelDiagram eld = TestSupport.all(dx, EnergyLevelDiagram.class).get(0);
        double e1s = 0;
        for (Orbital o : eld.getOrbitals()) if (!(o instanceof MolecularOrbital)) e1s = o.getEnergy();
        OrbitalView bonding = null;
        int below = 0;
        for (OrbitalView ov : eld.getOrbitalComponents()) {
            Orbital o = ov.getOrbital();
            if (o instanceof MolecularOrbital && o.getEnergy() < e1s) { bonding = ov; below++; }
        }
        assertEquals(1, below);
        assertEquals(2.0, bonding.getOrbital().getOcc(), 0.0);

        // a click on it shows its slice
        MouseEvent press = new MouseEvent(bonding, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false);
        bonding.mousePressed(press);
        bonding.mouseReleased(press);
        assertNotNull(TestSupport.all(dx, SliceView.class).get(0).getImage());

        // the bond energy against distance is lowest inside the plotted range:
        // the explorer's plot sweeps its computation; the same sweep, its points kept
        List<double[]> bond = new ArrayList<double[]>();
        PtEnergyPlot sweep = new PtEnergyPlot() {
            public void addPoint(int set, double x, double y, boolean connected) {
                if (set == 0) bond.add(new double[] { x, y });
            }
        };
        sweep.addProgressListener(sweep);
        sweep.setComputation(TestSupport.all(dx, PtEnergyPlot.class).get(0).getComputation());
        int min = 0;
        for (int i = 1; i < bond.size(); i++) if (bond.get(i)[1] < bond.get(min)[1]) min = i;
        assertTrue(bond.size() > 2 && min > 0 && min < bond.size() - 1);

        // a distance change keeps every level inside the diagram's range
        dx.distanceEditor.distanceMeter.setValue(0.4);
        for (Orbital o : eld.getOrbitals()) assertTrue(eld.getMinVal() < o.getEnergy() && o.getEnergy() < eld.getMaxVal());
    }

    @Test
    public void chargeIterationsSettleOnAPolarHydrogenFluoride() {
        int[] iterations = { 1, 10, 30 };
        double[] qF = new double[iterations.length];
        for (int i = 0; i < iterations.length; i++) {
            Molecule hf = Molecule.diatomic(1, 9, 0.92);
            ehmoComputation c = new ehmoComputation();
            c.setNumIterations(iterations[i]);
            c.setMolecule(hf);
            qF[i] = hf.atomAt(2).getCharge();
            assertEquals(-qF[i], hf.atomAt(1).getCharge(), 1e-6);
            assertFalse(Double.isNaN(c.getBondEnergy()));
        }
        assertTrue(qF[0] < 0 && qF[1] < qF[0]);     // fluorine draws the electrons
        assertEquals(qF[1], qF[2], 0.01);            // and the charges settle
    }

    @Test
    public void magnesiumHydrideChargeIterationsStayNumbers() {
        Molecule mgh = Molecule.diatomic(12, 1, 1.73);      // Mg keeps more than one s electron: its p energy has a branch of its own
        ehmoComputation c = new ehmoComputation();
        c.setNumIterations(10);
        c.setMolecule(mgh);
        assertFalse(Double.isNaN(mgh.atomAt(1).getCharge()) || Double.isNaN(c.getBondEnergy()));
        EhmoComputation molecules = new EhmoComputation();  // the Molecule Explorer's computation
        molecules.molecule = Molecule.diatomic(12, 1, 1.73);
        molecules.setNumIterations(10);
        molecules.run();
        assertFalse(Double.isNaN(molecules.molecule.atomAt(1).getCharge()) || Double.isNaN(molecules.getBondEnergy()));
    }

    @Test
    public void setAtomAAndBMakeCarbonMonoxideAndRefuseZ19() throws Exception {
        Frame start = new Frame();
        new FrameList().addFrame(start);
        TestSupport.click(TestSupport.menu(start.getMenuBar(), "File", "New", "Diatomic Explorer"));
        DiatomicExplorer dx = (DiatomicExplorer)ComponentDemosTest.frame("DiatomicExplorer");
        TestSupport.click(TestSupport.menu(dx.getMenuBar(), "Edit", "Set Atom A"));
        TestSupport.choose(TestSupport.all(TestSupport.dialog("Set Atom A"), Choice.class).get(0), 5);  // carbon
        TestSupport.click(TestSupport.menu(dx.getMenuBar(), "Edit", "Set Atom B"));
        Dialog b = TestSupport.dialog("Set Atom B");
        TestSupport.choose(TestSupport.all(b, Choice.class).get(0), 7);                        // oxygen
        assertEquals("Energy Levels for CO", dx.eldLabel.getText());
        double electrons = 0;
        for (Orbital o : TestSupport.all(dx, EnergyLevelDiagram.class).get(0).getOrbitals())
            if (o instanceof MolecularOrbital) electrons += o.getOcc();
        assertEquals(10.0, electrons, 0.0);                 // the valence electrons: 4 + 6
        TextField z = TestSupport.all(b, TextField.class).get(0);
        z.setText("19");                                    // past argon: refused
        TestSupport.click(TestSupport.button(b, "Update"));
        assertEquals("8", z.getText());
        assertEquals("Energy Levels for CO", dx.eldLabel.getText());
    }
}
