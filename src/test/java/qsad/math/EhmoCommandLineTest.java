package qsad.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static qsad.TestSupport.stdout;

import org.junit.Test;

import qsad.types.ElectronConfiguration;
import qsad.types.ParsePDB;

public class EhmoCommandLineTest {

    @Test
    public void waterWithTheIterationCountLeftOut() throws Exception {
        String out = stdout(() -> ehmoComputation.main(new String[] { "pdb_files/h2o.pdb" }));
        assertTrue(out.contains(" overlap matrix:"));
        assertTrue(out.contains(" hamiltonian matrix:"));
        assertTrue(out.contains("eigenvalue ="));
        assertTrue(out.contains("Charge"));
        assertTrue(out.contains("relative EHMO:"));
        assertTrue(!out.contains("Invalid argument"));
        String mos = out.substring(out.indexOf("Molecular Orbitals:")).trim();
        assertEquals(6, mos.split("\\s+").length - 2);              // six MOs
        assertEquals(4, mos.split("\\(2\\.0\\)", -1).length - 1);    // eight electrons, paired
    }

    @Test
    public void electronsAndOrbitalsOfOtherMolecules() throws Exception {
        int[][] expected = { { 8, 8 }, { 16, 12 }, { 30, 30 } };    // electrons, orbitals
        String[] files = { "ch4", "co2", "benzene" };
        for (int i = 0; i < files.length; i++) {
            ehmoComputation c = new ehmoComputation();
            c.setMolecule(ParsePDB.input("pdb_files/" + files[i] + ".pdb"));
            ElectronConfiguration mo = c.getMOConfig();
            assertEquals(files[i], expected[i][0], mo.getOcc());
            assertEquals(files[i], expected[i][1], mo.numOrbitals());
        }
    }

    @Test
    public void aMissingFileIsReported() throws Exception {
        assertTrue(stdout(() -> ehmoComputation.main(new String[] { "no-such.pdb", "2" }))
                   .contains("Unable to read file: no-such.pdb"));
    }

    @Test
    public void testDriversPrintTheirSamples() throws Exception {
        assertTrue(stdout(() -> AtomicOrbital.main(new String[0])).contains("3dxy(0.0)hashCode"));
        assertTrue(stdout(() -> HydrogenProb.main(new String[0])).contains("2,1 index: 0"));
    }
}
