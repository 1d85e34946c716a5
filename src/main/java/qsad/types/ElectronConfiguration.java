package qsad.types;

import java.io.Serializable;
import java.util.Vector;

import qsad.math.AtomicOrbital;
import qsad.math.Orbital;
import qsad.math.QSADMath;
import qsad.math.RHForbital;
import qsad.math.ZeffOrbital;

/**
 * A set of orbitals, grouped into subshells of equal energy, with their
 * electrons: an atom's ground state, its valence shell, hydrogen's levels,
 * or a molecule's orbitals.
 */
public class ElectronConfiguration implements Serializable {
    protected Vector orbitals = new Vector();
    protected Vector subshells = new Vector();

    private static final int HYDROGENIC = 0, SLATER = 1, RHF = 2;

    public ElectronConfiguration() {
    }

    /**
     * The neutral atom with this many electrons, filled by the aufbau rule:
     * subshells in order of n + l, then of n.
     */
    public ElectronConfiguration(int electrons) {
        for (int k = 1; electrons > getOcc(); k++)
            for (int n = (k + 2) / 2; n <= k && electrons > getOcc(); n++)
                addSubshell(HYDROGENIC, n, k - n, electrons,
                            Math.min(electrons - getOcc(), 2 * (2 * (k - n) + 1)));
    }

    /** Adds the 2l+1 orbitals of n, l for atomic number z, holding occ electrons. */
    private void addSubshell(int kind, int n, int l, int z, int occ) {
        Subshell s = new Subshell();
        for (int m = -l; m <= l; m++) {
            AtomicOrbital o;
            if (kind == RHF) {
                o = new RHForbital(n, l, m, z);
            } else if (kind == SLATER) {
                o = new ZeffOrbital(n, l, m, (float)(n * QSADMath.zeta(n, l, z)));
                o.setZ(z);
            } else {
                o = new ZeffOrbital(n, l, m, z);
                o.setZ(z);
            }
            s.getOrbitals().addElement(o);
            orbitals.addElement(o);
        }
        s.fill(occ);
        subshells.addElement(s);
    }

    /**
     * The valence orbitals of atom z, s then p (then d), m from -l to l,
     * with the ground-state electrons; the empty ones too if useUnoccupied.
     */
    public static ElectronConfiguration getValenceConfig(int z, boolean useUnoccupied) {
        Atom atom = new Atom(z);
        ElectronConfiguration config = new ElectronConfiguration();
        for (int l = 0; l <= atom.getLmax(); l++) {
            int n = (l == 2) ? atom.getN() - 1 : atom.getN();
            if (atom.occ(n, l) > 0 || useUnoccupied) config.addSubshell(SLATER, n, l, z, atom.occ(n, l));
        }
        return config;
    }

    /** Hydrogen's empty orbitals for the shells minN..maxN. */
    public static ElectronConfiguration getHydrogenicConfiguration(int minN, int maxN) {
        ElectronConfiguration config = new ElectronConfiguration();
        for (int n = Math.max(1, minN); n <= maxN; n++)
            for (int l = 0; l < n; l++) {
                Subshell s = new Subshell();
                for (int m = -l; m <= l; m++) {
                    AtomicOrbital o = new AtomicOrbital(n, l, m, 1);
                    s.getOrbitals().addElement(o);
                    config.orbitals.addElement(o);
                }
                config.subshells.addElement(s);
            }
        return config;
    }

    /**
     * The ground configuration of atom z: hydrogen's 1s electron, or for
     * z >= 2 the occupied Roothaan-Hartree-Fock orbitals.
     */
    public static ElectronConfiguration getGroundConfiguration(int z) {
        if (z == 1) {
            ElectronConfiguration config = getHydrogenicConfiguration(1, 1);
            config.addElectrons(1);
            return config;
        }
        int[][] occ = new int[10][9];
        Atom.occupancy(z, occ);
        ElectronConfiguration config = new ElectronConfiguration();
        for (int n = 1; n < occ.length; n++)
            for (int l = 0; l < n && l < occ[n].length; l++)
                if (occ[n][l] > 0) config.addSubshell(RHF, n, l, z, occ[n][l]);
        return config;
    }

    /** The orbitals; the vector itself, not a copy. */
    public Vector getOrbitals() { return orbitals; }

    /** The subshells; the vector itself, not a copy. */
    public Vector getSubshells() { return subshells; }

    public int numOrbitals() { return orbitals.size(); }

    public int numSubshells() { return subshells.size(); }

    /** The number of electrons. */
    public int getOcc() {
        float occ = 0;
        for (int i = 0; i < orbitals.size(); i++) occ += ((Orbital)orbitals.elementAt(i)).getOcc();
        return Math.round(occ);
    }

    /** The highest angular momentum of the atomic orbitals. */
    public int getLmax() {
        int lmax = 0;
        for (int i = 0; i < orbitals.size(); i++)
            if (orbitals.elementAt(i) instanceof AtomicOrbital)
                lmax = Math.max(lmax, ((AtomicOrbital)orbitals.elementAt(i)).getL());
        return lmax;
    }

    /** The sum of occupancy times energy over the orbitals, in eV. */
    public double getEnergy() {
        double e = 0.0;
        for (int i = 0; i < orbitals.size(); i++) {
            Orbital o = (Orbital)orbitals.elementAt(i);
            e += o.getOcc() * o.getEnergy();
        }
        return e;
    }

    /** The subshell that holds the orbital, or null. */
    public Subshell getSubshell(Orbital orbital) {
        for (int i = 0; i < subshells.size(); i++) {
            Subshell s = (Subshell)subshells.elementAt(i);
            if (s.getOrbitals().contains(orbital)) return s;
        }
        return null;
    }

    public void removeAllElectrons() {
        for (int i = 0; i < orbitals.size(); i++) ((Orbital)orbitals.elementAt(i)).setOcc(0);
        for (int i = 0; i < subshells.size(); i++) ((Subshell)subshells.elementAt(i)).fill(0);
    }

    /** Adds electrons to the subshells, the lowest in energy first. */
    public void addElectrons(int electrons) {
        Vector sorted = new Vector();
        for (int i = 0; i < subshells.size(); i++) {
            Subshell s = (Subshell)subshells.elementAt(i);
            int j = sorted.size();
            while (j > 0 && ((Subshell)sorted.elementAt(j - 1)).getEnergy() > s.getEnergy()) j--;
            sorted.insertElementAt(s, j);
        }
        for (int i = 0; i < sorted.size() && electrons > 0; i++) {
            Subshell s = (Subshell)sorted.elementAt(i);
            int occ = Math.round(s.getOcc());
            int add = Math.min(electrons, 2 * s.numOrbitals() - occ);
            s.fill(occ + add);
            electrons -= add;
        }
    }

    public double getMinEnergyLevel() {
        double min = orbitals.isEmpty() ? 0.0 : Double.MAX_VALUE;
        for (int i = 0; i < orbitals.size(); i++) min = Math.min(min, ((Orbital)orbitals.elementAt(i)).getEnergy());
        return min;
    }

    public double getMaxEnergyLevel() {
        double max = orbitals.isEmpty() ? 0.0 : -Double.MAX_VALUE;
        for (int i = 0; i < orbitals.size(); i++) max = Math.max(max, ((Orbital)orbitals.elementAt(i)).getEnergy());
        return max;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < subshells.size(); i++) {
            if (i > 0) sb.append(' ');
            sb.append(subshells.elementAt(i));
        }
        return sb.toString();
    }
}
