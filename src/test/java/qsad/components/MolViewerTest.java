package qsad.components;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static qsad.TestSupport.all;
import static qsad.TestSupport.assertOnContour;
import static qsad.TestSupport.button;
import static qsad.TestSupport.choose;
import static qsad.TestSupport.click;
import static qsad.TestSupport.dialog;
import static qsad.TestSupport.faceSets;
import static qsad.TestSupport.inBackground;
import static qsad.TestSupport.press;
import static qsad.TestSupport.stdout;

import java.awt.Choice;
import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import qsad.TestSupport.FaceSet;
import qsad.math.Fxyz;
import qsad.math.Orbital;
import qsad.math.Point3D;
import qsad.math.ehmoComputation;
import qsad.types.ElectronConfiguration;
import qsad.types.Molecule;
import qsad.types.ParsePDB;

public class MolViewerTest {

    /** Waits for the next finished computation. */
    static CountDownLatch finished(Computation c) {
        CountDownLatch done = new CountDownLatch(1);
        c.addComputationListener(new ProgressListener() {
            public void computationFinished(ComputationEvent e) { done.countDown(); }
        });
        return done;
    }

    /** The molecule explorer, with a molecule read as its file dialog reads it. */
    static MolViewer explore(String pdb) throws Exception {
        MolViewer mv = new MolViewer("pdb_files");
        mv.setitallup();
        CountDownLatch done = finished(mv.ehmo);
        mv.dialog.molecule_src.fireMoleculeEvent(new MoleculeEvent(mv.dialog, ParsePDB.input(pdb), MoleculeEvent.NEW));
        assertTrue(done.await(30, TimeUnit.SECONDS));
        return mv;
    }

    @Test
    public void waterFeedsTheMetersAndTheDiagram() throws Exception {
        MolViewer mv = explore("pdb_files/h2o.pdb");
        ElectronConfiguration mo = mv.diagram.getConfig();
        assertEquals(6, mo.numOrbitals());
        assertEquals(8, mo.getOcc());
        double highestOccupied = -Double.MAX_VALUE, lowestEmpty = Double.MAX_VALUE;
        for (Object o : mo.getOrbitals()) {
            Orbital orbital = (Orbital) o;
            if (orbital.getOcc() > 0) highestOccupied = Math.max(highestOccupied, orbital.getEnergy());
            else lowestEmpty = Math.min(lowestEmpty, orbital.getEnergy());
        }
        assertTrue(highestOccupied < lowestEmpty);
        double[] values = qsad.TestSupport.field(mv.energy_meter, "values");
        assertEquals(mv.ehmo.getElectrostaticEnergy(), values[0], 0.0);
        assertEquals(mv.ehmo.getBondEnergy(), values[1], 0.0);
        assertEquals(mv.ehmo.getEnergy(), values[2], 0.0);
    }

    @Test
    public void theAngleSliderBendsTheMoleculeAndRecomputes() throws Exception {
        MolViewer mv = explore("pdb_files/h2o.pdb");
        Molecule water = mv.ehmo.getMolecule();
        mv.facade.setMolecule(water);                   // as Input Molecule does for 3 atoms
        mv.facade.setAtoms(water.atomAt(2), water.atomAt(1), water.atomAt(3));
        double before = mv.ehmo.getEnergy();
        CountDownLatch done = finished(mv.ehmo);
        mv.facade.angleMeter.setValue(120);
        assertTrue(done.await(30, TimeUnit.SECONDS));
        Point3D o = water.atomAt(1).getLoc(), h1 = water.atomAt(2).getLoc(), h2 = water.atomAt(3).getLoc();
        double cos = ((h1.x - o.x) * (h2.x - o.x) + (h1.y - o.y) * (h2.y - o.y) + (h1.z - o.z) * (h2.z - o.z))
            / Point3D.distance(o, h1) / Point3D.distance(o, h2);
        assertEquals(120.0, Math.toDegrees(Math.acos(cos)), 1e-6);
        assertTrue(before != mv.ehmo.getEnergy());
    }

    @Test
    public void theAngleSliderLeavesLinearCarbonDioxideANumber() throws Exception {
        MolViewer mv = explore("pdb_files/co2.pdb");
        Molecule co2 = mv.ehmo.getMolecule();
        mv.facade.setMolecule(co2);
        mv.facade.setAtoms(co2.atomAt(2), co2.atomAt(1), co2.atomAt(3));
        CountDownLatch done = finished(mv.ehmo);
        mv.facade.angleMeter.setValue(120);                 // the end atoms' midpoint is the centre atom: no axis to bend about
        assertTrue(done.await(30, TimeUnit.SECONDS));
        for (int i = 1; i <= 3; i++) assertFalse(Double.isNaN(co2.atomAt(i).getLoc().x + co2.atomAt(i).getLoc().y + co2.atomAt(i).getLoc().z));
        assertFalse(Double.isNaN(mv.ehmo.getEnergy()));
    }

    @Test
    public void oneIterationAgreesWithTheDiatomicExplorersComputation() throws Exception {
        EhmoComputation ehmo = new EhmoComputation();
        ehmo.molecule = ParsePDB.input("pdb_files/h2o.pdb");
        ehmo.setNumIterations(1);
        ehmo.run();
        ehmoComputation general = new ehmoComputation();
        general.setNumIterations(1);
        general.setMolecule(ParsePDB.input("pdb_files/h2o.pdb"));
        double[] e = new double[6], g = new double[6];
        for (int i = 0; i < 6; i++) {
            e[i] = ((Orbital) ehmo.getMOConfig().getOrbitals().elementAt(i)).getEnergy();
            g[i] = ((Orbital) general.getMOConfig().getOrbitals().elementAt(i)).getEnergy();
        }
        Arrays.sort(e);
        Arrays.sort(g);
        assertArrayEquals(g, e, 1e-6);                      // the off-diagonal elements carry the distance term
        general.computeDipole();
        assertEquals(-0.521, ehmo.getDipoleTail().z, 1e-6); // both hydrogens lie at z = -0.521: the centre of their charge
        assertEquals(-0.521, general.getDipoleTail().z, 1e-6);
    }

    /** Clicks the orbital and waits until the surface computation it starts has finished. */
    static void pressAndWait(MolViewer mv, OrbitalView orbital) throws Exception {
        while (mv.surface_computation.running) Thread.sleep(10);
        CountDownLatch done = finished(mv.surface_computation);
        press(orbital);
        assertTrue(done.await(30, TimeUnit.SECONDS));
        Thread.sleep(100);
        while (mv.surface_computation.running) Thread.sleep(10);
    }

    @Test
    public void theSelectedOrbitalGoesToTheSurfaceFileWithItsProgress() throws Exception {
        MolViewer mv = explore("pdb_files/h2o.pdb");
        File wrl = new File("output_test.wrl");
        wrl.delete();
        choose(all(mv.selection_editor, Choice.class).get(1), 1);        // "for SINGLE"
        OrbitalView homo = null;
        for (OrbitalView v : all(mv.diagram, OrbitalView.class))
            if (v.getOrbital().getOcc() > 0 && (homo == null || v.getOrbital().getEnergy() > homo.getOrbital().getEnergy())) homo = v;
        pressAndWait(mv, homo);
        assertEquals("Done!", mv.progress_monitor.label.getText());
        assertNotNull(mv.surface_computation.getFxyz());
        assertEquals(homo.getOrbital().ampsqr(0.5, 0.2, 0.1), mv.surface_computation.getFxyz().f(0.5, 0.2, 0.1), 1e-12);
        edu.bu.qsad.viewer3d.SurfacePreferences prefs = mv.surface_computation.getSurfacePreferences();
        double[] o = { prefs.sx, prefs.sy, prefs.sz };
        FaceSet density = faceSets(new String(Files.readAllBytes(wrl.toPath()))).get(0);
        assertOnContour(density.points, mv.surface_computation.getFxyz(), o, prefs.dx, prefs.isoval);
        assertTrue(density.colors.isEmpty());                           // one colour

        choose(all(mv.selection_editor, Choice.class).get(0), 0);        // "Display: AMPLITUDE"
        pressAndWait(mv, homo);                                         // off,
        pressAndWait(mv, homo);                                         // and on again
        FaceSet lobes = faceSets(new String(Files.readAllBytes(wrl.toPath()))).get(0);
        Fxyz amp = mv.surface_computation.getFxyz();
        assertEquals(homo.getOrbital().amp(0.5, 0.2, 0.1), amp.f(0.5, 0.2, 0.1), 1e-12);
        assertOnContour(lobes.points, amp, o, prefs.dx, -prefs.isoval, prefs.isoval);
        Molecule water = mv.ehmo.getMolecule();
        Point3D ox = water.atomAt(1).getLoc(), h1 = water.atomAt(2).getLoc(), h2 = water.atomAt(3).getLoc();
        double[] a = { h1.x - ox.x, h1.y - ox.y, h1.z - ox.z }, b = { h2.x - ox.x, h2.y - ox.y, h2.z - ox.z };
        double[] n = { a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0] };   // the molecular plane's normal
        Set<String> above = new HashSet<String>(), below = new HashSet<String>();
        double[][] centre = new double[2][4];                           // sums of each side's points, and their count
        for (int i = 0; i < lobes.points.size(); i++) {
            double[] p = lobes.points.get(i);
            int side = (p[0] - ox.x) * n[0] + (p[1] - ox.y) * n[1] + (p[2] - ox.z) * n[2] > 0 ? 0 : 1;
            (side == 0 ? above : below).add(Arrays.toString(lobes.colors.get(i)));
            for (int k = 0; k < 3; k++) centre[side][k] += p[k];
            centre[side][3]++;
        }
        for (double[] c : centre) for (int k = 0; k < 3; k++) c[k] /= c[3];
        assertEquals(1, above.size());                                  // a lobe on each side, in one colour each,
        assertEquals(1, below.size());
        assertFalse(above.equals(below));
        assertTrue(amp.f(centre[0][0], centre[0][1], centre[0][2]) * amp.f(centre[1][0], centre[1][1], centre[1][2]) < 0);   // of opposite signs
        wrl.delete();
    }

    @Test
    public void commandLinePrintsTheFinishedConfiguration() throws Exception {
        String out = stdout(() -> EhmoComputation.main(new String[] { "pdb_files/h2o.pdb" }));
        int mos = out.indexOf("Molecular Orbitals:");
        assertTrue(mos > out.lastIndexOf("energy computation"));
        assertEquals(4, out.substring(mos).split("\\(2\\.0\\)", -1).length - 1);
        assertTrue(stdout(() -> EhmoComputation.main(new String[0])).startsWith("Usage: java qsad.components.EhmoComputation"));
    }

    @Test
    public void chargesConvergeAndTheEnergyIsTheSumOverOccupiedOrbitals() throws Exception {
        double[] charge = new double[3];
        int[] iterations = { 1, 2, 49, 50 };
        double[] q = new double[iterations.length];
        for (int i = 0; i < iterations.length; i++) {
            EhmoComputation ehmo = new EhmoComputation();
            ehmo.molecule = ParsePDB.input("pdb_files/h2o.pdb");
            ehmo.setNumIterations(iterations[i]);
            ehmo.run();
            q[i] = ehmo.molecule.atomAt(1).getCharge();
            double sum = 0;
            for (Object o : ehmo.getMOConfig().getOrbitals()) sum += ((Orbital) o).getOcc() * ((Orbital) o).getEnergy();
            assertEquals(sum, ehmo.molecule_energy, 1e-9);
        }
        assertTrue(q[0] < 0);                                           // oxygen draws the electrons
        assertTrue(Math.abs(q[3] - q[2]) < 1e-3 && Math.abs(q[3] - q[2]) < Math.abs(q[1] - q[0]));
    }

    @Test
    public void theAppletLoadsAMoleculeFromItsFileDialogAndComputesItsLevels() throws Exception {
        applethost.AppletHost.main(new String[] { "qsad.components.MolViewerApplet" });
        Frame host = ComponentDemosTest.frame("qsad.components.MolViewerApplet");
        MolViewer mv = all(host, MolViewer.class).get(0);
        CountDownLatch done = finished(mv.ehmo);
        inBackground(() -> click(button(mv, "Input Molecule")));
        FileDialog d = (FileDialog) dialog("Load PDB File");
        d.setDirectory(new File("pdb_files").getAbsolutePath() + File.separator);   // the file chosen,
        d.setFile("h2o.pdb");
        d.setVisible(false);                                                        // and Open
        assertTrue(done.await(30, TimeUnit.SECONDS));
        ElectronConfiguration mo = mv.diagram.getConfig();
        assertEquals(6, mo.numOrbitals());
        assertEquals(8, mo.getOcc());
        host.dispose();
    }
}
