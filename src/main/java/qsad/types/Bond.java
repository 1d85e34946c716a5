package qsad.types;

import java.io.Serializable;

/** A bond between two atoms; the pair is unordered. */
public class Bond implements Serializable {
    protected Atom atom1, atom2;

    public Bond(Atom atom1, Atom atom2) {
        this.atom1 = atom1;
        this.atom2 = atom2;
    }

    public Atom getAtom1() { return atom1; }

    public Atom getAtom2() { return atom2; }

    public boolean contains(Atom a) {
        return a == atom1 || a == atom2;
    }

    public boolean equals(Object o) {
        if (!(o instanceof Bond)) return false;
        Bond b = (Bond)o;
        return (b.atom1 == atom1 && b.atom2 == atom2) || (b.atom1 == atom2 && b.atom2 == atom1);
    }

    public int hashCode() {
        return System.identityHashCode(atom1) ^ System.identityHashCode(atom2);
    }
}
