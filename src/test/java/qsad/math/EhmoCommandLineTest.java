package qsad.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static qsad.TestSupport.stdout;

import org.junit.Test;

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
