package qsad.math.rhf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import qsad.math.Orbital;
import qsad.math.RHFradial;

public class RhfTablesTest {

    /** Each orbital of the table, as RHFradial builds it: normalized, with the table's <r> and energy (eV). */
    static void check(int z, String[] orbitals, double[] energies, double[] radii) {
        for (int i = 0; i < orbitals.length; i++) {
            int n = orbitals[i].charAt(0) - '0', l = Orbital.charToL(orbitals[i].charAt(1));
            RHFradial r = new RHFradial(n, l, z);
            String what = "Z=" + z + " " + orbitals[i];
            assertEquals(what, 1.0, r.integrate(60.0), 1e-5);
            double mean = 0;                                // <r> in bohr, from the expansion
            for (double x = 0, dx = 1e-4; x < 40; x += dx, dx = x < 1 ? 1e-4 : 1e-3) {
                double R = r.Rnl(0.52917706 * (x + dx / 2));
                mean += (x + dx / 2) * (x + dx / 2) * (x + dx / 2) * R * R * dx;
            }
            assertEquals(what, radii[i], mean, 2e-5 * radii[i] + 1e-5);
            assertEquals(what, 27.2113961 * energies[i], r.energy(), 1e-9);
        }
    }

    @Test
    public void orbitalsAreNormalizedWithTheirTabulatedRadii() {
        check(6, RHF_CARBON.orbitalList, RHF_CARBON.energyList, RHF_CARBON.eAtrList);
        check(2, RHF_HELIUM.orbitalList, RHF_HELIUM.energyList, RHF_HELIUM.eAtrList);
        check(8, RHF_OXYGEN.orbitalList, RHF_OXYGEN.energyList, RHF_OXYGEN.eAtrList);
        check(26, RHF_IRON.orbitalList, RHF_IRON.energyList, RHF_IRON.eAtrList);
        check(46, RHF_PALLADIUM.orbitalList, RHF_PALLADIUM.energyList, RHF_PALLADIUM.eAtrList);
        check(54, RHF_XENON.orbitalList, RHF_XENON.energyList, RHF_XENON.eAtrList);
    }
}
