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

    /** The 38 tables from Koga et al. (1999); the other 15 are not checked. */
    static final Class<?>[] KOGA_TABLES = {
        RHF_HELIUM.class, RHF_BERYLLIUM.class, RHF_BORON.class, RHF_NITROGEN.class, RHF_OXYGEN.class,
        RHF_SODIUM.class, RHF_ALUMINIUM.class, RHF_SILICON.class, RHF_PHOSPHORUS.class, RHF_SULFUR.class,
        RHF_ARGON.class, RHF_POTASSIUM.class, RHF_SCANDIUM.class, RHF_TITANIUM.class, RHF_VANADIUM.class,
        RHF_IRON.class, RHF_ZINC.class, RHF_GALLIUM.class, RHF_GERMANIUM.class, RHF_ARSENIC.class,
        RHF_SELENIUM.class, RHF_BROMINE.class, RHF_RUBIDIUM.class, RHF_STRONTIUM.class, RHF_YTTRIUM.class,
        RHF_ZIRCONIUM.class, RHF_NIOBIUM.class, RHF_TECHNETIUM.class, RHF_RUTHENIUM.class, RHF_RHODIUM.class,
        RHF_PALLADIUM.class, RHF_SILVER.class, RHF_INDIUM.class, RHF_TIN.class, RHF_ANTIMONY.class,
        RHF_TELLURIUM.class, RHF_IODINE.class, RHF_XENON.class };

    @Test
    public void orbitalsAreNormalizedWithTheirTabulatedRadii() throws Exception {
        for (Class<?> t : KOGA_TABLES)
            check(t.getField("atomicNumber").getInt(null), (String[]) t.getField("orbitalList").get(null),
                  (double[]) t.getField("energyList").get(null), (double[]) t.getField("eAtrList").get(null));
    }
}
