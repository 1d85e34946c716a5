package qsad.types;

import java.io.Serializable;
import java.util.Vector;

import qsad.math.AtomicOrbital;
import qsad.math.Orbital;

/**
 * A set of degenerate orbitals: an atomic subshell (the 2l+1 orbitals of
 * one n and l) or a set of molecular orbitals of one energy.
 */
public class Subshell implements Serializable {
    protected Vector orbitals = new Vector();

    public Subshell() {
    }

    public Subshell(Orbital orbital) {
        orbitals.addElement(orbital);
    }

    /** The orbitals of this subshell; the vector itself, not a copy. */
    public Vector getOrbitals() { return orbitals; }

    public int numOrbitals() { return orbitals.size(); }

    public int getDegeneracy() { return orbitals.size(); }

    /** The number of electrons in the subshell. */
    public float getOcc() {
        float occ = 0;
        for (int i = 0; i < orbitals.size(); i++)
            occ += ((Orbital)orbitals.elementAt(i)).getOcc();
        return occ;
    }

    public double getEnergy() {
        return orbitals.isEmpty() ? 0.0 : ((Orbital)orbitals.elementAt(0)).getEnergy();
    }

    /** The angular quantum number of atomic orbitals; 0 for molecular orbitals. */
    public int getL() {
        if (orbitals.isEmpty() || !(orbitals.elementAt(0) instanceof AtomicOrbital)) return 0;
        return ((AtomicOrbital)orbitals.elementAt(0)).getL();
    }

    public int l() { return getL(); }

    /** The principal quantum number of atomic orbitals; 0 for molecular orbitals. */
    public int n() {
        if (orbitals.isEmpty() || !(orbitals.elementAt(0) instanceof AtomicOrbital)) return 0;
        return ((AtomicOrbital)orbitals.elementAt(0)).getN();
    }

    /**
     * Puts electrons into the subshell by Hund's rule: one in each orbital
     * first, then the second of each pair.
     */
    void fill(int electrons) {
        int g = orbitals.size();
        for (int i = 0; i < g; i++)
            ((Orbital)orbitals.elementAt(i)).setOcc((i < electrons ? 1 : 0) + (i < electrons - g ? 1 : 0));
    }

    public String toString() {
        String label = orbitals.isEmpty() ? "" : ((Orbital)orbitals.elementAt(0)).getLabel();
        return label + "(" + getOcc() + ")";
    }
}
