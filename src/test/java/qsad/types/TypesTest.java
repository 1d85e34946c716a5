package qsad.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Vector;

import org.junit.Test;

import qsad.TestSupport;
import qsad.math.AtomicOrbital;
import qsad.math.Orbital;

public class TypesTest {

    static String shells(ElectronConfiguration c) {
        StringBuffer sb = new StringBuffer();
        for (Object o : c.getSubshells()) {
            Subshell s = (Subshell)o;
            sb.append(s.n()).append(Orbital.LtoChar(s.l())).append(Math.round(s.getOcc())).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void bondsAreUnorderedPairs() {
        Molecule m = Molecule.diatomic(1, 9, 0.92);
        Atom h = m.atomAt(1), f = m.atomAt(2);
        assertEquals(new Bond(h, f), new Bond(f, h));
        assertFalse(new Bond(h, f).equals(new Bond(h, new Atom(9))));
        assertEquals(1, m.getConnectivity(f).length);
        assertTrue(m.breakBond(f, h));
        assertEquals(0, m.numBonds());
        assertEquals(8, m.getValence());
    }

    @Test
    public void aufbauFillsByNPlusLThenN() {
        assertEquals("1s2 2s2 2p6 3s2 3p6 4s2 3d6", shells(new ElectronConfiguration(26)));
        assertEquals("1s2 2s2 2p6 3s2 3p6 4s2 3d10 4p6 5s1", shells(new ElectronConfiguration(37)));
        assertEquals(37, new ElectronConfiguration(37).getOcc());
    }

    @Test
    public void electronsGoToTheLowestLevelsOneToAnOrbitalFirst() {
        ElectronConfiguration h = ElectronConfiguration.getHydrogenicConfiguration(1, 2);
        assertEquals("1s0 2s0 2p0", shells(h));
        h.addElectrons(3);
        assertEquals("1s2 2s1 2p0", shells(h));
        assertEquals(2 * -13.59 + -13.60569805 / 4, h.getEnergy(), 1e-9);
        h.addElectrons(3);
        Vector p = ((Subshell)h.getSubshells().elementAt(2)).getOrbitals();
        float[] occ = new float[3];
        for (int i = 0; i < 3; i++) occ[i] = ((Orbital)p.elementAt(i)).getOcc();
        assertEquals("[1.0, 1.0, 0.0]", java.util.Arrays.toString(occ));
        h.removeAllElectrons();
        assertEquals(0, h.getOcc());
        assertEquals(0.0, h.getEnergy(), 0.0);
    }

    @Test
    public void valenceShellsOfTheEhmoBasis() {
        ElectronConfiguration o = ElectronConfiguration.getValenceConfig(8, true);
        assertEquals("2s2 2p4", shells(o));
        AtomicOrbital p = (AtomicOrbital)o.getOrbitals().elementAt(1);
        assertEquals(8, p.z());
        assertEquals(-1, p.m());
        assertEquals("2s1 2p0", shells(ElectronConfiguration.getValenceConfig(3, true)));
        assertEquals("2s1", shells(ElectronConfiguration.getValenceConfig(3, false)));
        assertEquals("4s2 4p0 3d6", shells(ElectronConfiguration.getValenceConfig(26, true)));
        Atom fe = new Atom(26);
        assertEquals(8, fe.getValence());
        assertEquals(9, fe.numValenceOrbitals());
    }

    @Test
    public void readsAPdbFileWithItsBonds() throws Exception {
        Molecule water = ParsePDB.input("pdb_files/h2o.pdb");
        assertEquals(3, water.numAtoms());
        assertEquals(8, water.atomAt(1).getZ());
        assertEquals(1, water.atomAt(2).getZ());
        assertEquals(2, water.numBonds());
        assertEquals(0.9578, qsad.math.Point3D.distance(water.atomAt(1).getLoc(), water.atomAt(2).getLoc()), 2e-3);
        Molecule hcl = ParsePDB.input("pdb_files/hcl.pdb");
        assertEquals(17, hcl.atomAt(2).getZ());
        assertEquals(1, hcl.numBonds());
    }

    @Test
    public void writesTheOneAtomPdbFileAndReadsItBack() throws Exception {
        File f = new File("O.pdb");
        f.delete();
        ParsePDB.main(new String[] { "8" });
        Molecule m = ParsePDB.input(f.getPath());
        f.delete();
        assertEquals(1, m.numAtoms());
        assertEquals("O", m.atomAt(1).getSymbol());
        assertTrue(TestSupport.stdout(() -> ParsePDB.output(System.out, new Atom(17))).contains("ATOM     17 Cl   UNK"));
    }
}
