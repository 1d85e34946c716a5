/*
 * Holds a molecule as two Vectors, one of Atom objects and one of Bond objects, and answers
 * queries by scanning them. Callers add atoms first, then bonds between those atoms, and look
 * atoms up either by 1-based position or by their pdbID serial. Methods that change the contents
 * call setChanged, inherited from Observable, so observers see a change only once some caller also
 * runs notifyObservers.
 */
package qsad.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

import qsad.math.Point3D;

public class Molecule extends Observable implements Serializable {
    protected Vector atoms = new Vector(2,6), bonds = new Vector(1,6);
    protected String label;
    public double[][] ao_pop;

    /**
     * Places both atoms on the z axis, symmetric about the origin, and bonds them. For example,
     * rAB = 1.2 puts A at z = -0.6 and B at z = 0.6.
     */
    public static final Molecule diatomic(int zA, int zB, double rAB) {
        Molecule mol = new Molecule();
        Atom a = new Atom(zA, 0.0, 0.0, -rAB / 2.0);
        Atom b = new Atom(zB, 0.0, 0.0, rAB / 2.0);
        mol.addAtom(a);
        mol.addAtom(b);
        mol.addBond(new Bond(a, b));
        return mol;
    }

    public String getLabel() 	     {
        return label;
    }

    public void setLabel(String l) 	     {
        label = l;
    }

    /**
     * Returns a new array, so reordering it leaves the molecule alone; getAtomVec, by contrast,
     * hands out the live Vector, and changes made through it skip setChanged.
     */
    public Atom[] getAtoms() 	     {
        Atom[] result = new Atom[atoms.size()];
        atoms.copyInto(result);
        return result;
    }

    public Vector getAtomVec()	     {
        return atoms;
    }
    public Enumeration getAtomEnum() {
        return atoms.elements();
    }

    public synchronized Bond[] getBonds() {
        int size = bonds.size();
        Bond[] result = new Bond[size];
        for(int i = 0; i < size; ++i) 
          result[i] = (Bond)bonds.elementAt(i);
        return result;
    }
    public Vector getBondVec() {
        return bonds;
    }
    public Enumeration getBondEnum() {
        return bonds.elements();
    }

    /**
     * Compares by identity (==) to decide which end of each bond to report, so an atom with three
     * bonds yields an array of its three partners in bond order.
     */
    public Atom[] getConnectivity(Atom atom) {
        Vector bondedAtoms = new Vector();
        Enumeration b = bonds.elements();
        while ( b.hasMoreElements() ) {
            Bond bond = (Bond)b.nextElement();
            if (bond.contains(atom) ) {
                if ( atom == bond.getAtom1() ) 
                  bondedAtoms.addElement(bond.getAtom2());
                else
                  bondedAtoms.addElement(bond.getAtom1());
            }
        }
        Atom[] result = new Atom[bondedAtoms.size()];
        bondedAtoms.copyInto(result);
        return result;
    }

    /** return the specified atom. note: since this is an atomic index, not vector index, 
     * indices start at 1 rather than 0.
     */
    public Atom atomAt(int n) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for n < 1 or n > numAtoms().
        return (Atom)atoms.elementAt(n-1);
    }
    /**
     * return an atom by scanning all atoms for its serial number, or null if
     * no atom has it.
     */
    public Atom atomBySerialNum(int n) {
        // Linear scan that returns the first atom with this pdbID, so if two atoms share a serial
        // the later one is never found.
        Enumeration enumeration = atoms.elements();
        while ( enumeration.hasMoreElements() ) {
            Atom a = (Atom)enumeration.nextElement();
            if ( a.pdbID == n ) 
              return a;
        }
        return null;
    }

    public int getValence() {
        int v = 0;
        Enumeration e = atoms.elements();
        while ( e.hasMoreElements()) 
          v += ((Atom)e.nextElement()).getValence();
        return v;
    }

    public int numAtoms()        {return atoms.size();}
    public int numBonds()        {return bonds.size();}

    /**
     * Both overloads ignore their arguments and only mark the molecule changed; getLoc always
     * reports the origin.
     */
    public void setLoc(Point3D loc) {setChanged();}
    public void setLoc(double x, double y, double z) {setChanged();}
    public Point3D getLoc() {return new Point3D(0.0,0.0,0.0);}

    /** Return half the size of the bounding cube.
     * Calculates the bounding cube of the molecule. Returns half the
     * length of a side of the cube, and stores the center of the
     * cube in loc.
     * @return Half the length of a side of the bounding cube.
     * @param	loc A point3D that holds the center of the cube when
     *			this method returns.
     * @see     qsad.math.Point3D
     */
    public double getBoundingCube(Point3D loc) {
	Point3D p;
	double xMin = Double.MAX_VALUE, yMin = Double.MAX_VALUE, zMin = Double.MAX_VALUE;
	double xMax = -Double.MAX_VALUE, yMax = -Double.MAX_VALUE, zMax = -Double.MAX_VALUE;
	Atom a;
	// Walks atoms 1..numAtoms() to find the per-axis extremes. For example, x in [-1, 3], y in [0,
	// 2] and z = 0 give a centre of (1, 1, 0) and a return of max(4, 2, 0) * 0.5 = 2.
	for (int i=1, size = numAtoms(); i<=size; i++) {
	    a = atomAt(i);
	    p = a.getLoc();
	    xMin = Math.min(xMin,p.x); xMax = Math.max(xMax,p.x);
	    yMin = Math.min(yMin,p.y); yMax = Math.max(yMax,p.y);
	    zMin = Math.min(zMin,p.z); zMax = Math.max(zMax,p.z);
	}
	// With no atoms the spans overflow to -Infinity, so loc and the result both become -Infinity.
	loc.x = xMin + 0.5 * (xMax-xMin);
	loc.y = yMin + 0.5 * (yMax-yMin);
	loc.z = zMin + 0.5 * (zMax-zMin);
	return Math.max(Math.max(xMax-xMin,yMax-yMin),zMax-zMin) * 0.5;
    }

    public void addAtom(Atom a) {
        atoms.addElement(a);
        setChanged();
    }

    public boolean removeAtom(Atom a) {
        // Bonds that use the atom are only reported on stdout and stay in the bond list, so they
        // still refer to the removed atom.
        Enumeration e = bonds.elements();
        while ( e.hasMoreElements() ) {
            if (((Bond)e.nextElement()).contains(a) )
              System.out.println("Removing an atom from an active bond.");
        }
        boolean result = atoms.removeElement(a);
        if ( result ) setChanged();
        return result;
    }

    public void removeAllAtoms() {
        atoms.removeAllElements();
        bonds.removeAllElements();
        setChanged();
    }

    public void addBond(Bond b) {
        bonds.addElement(b);
        setChanged();
    }

    public void makeBond(Atom a, Atom b) {
        // Adds nothing unless both atoms already belong to this molecule.
        if (atoms.contains(a) && atoms.contains(b)) {
            bonds.addElement(new Bond(a,b));
        }
    }
    public boolean breakBond(Atom a, Atom b) {
        // Vector.removeElement matches with equals, so this finds an existing bond only if
        // Bond.equals treats a freshly built Bond with the same atoms as equal.
        return removeBond(new Bond(a,b));
    }

    public boolean removeBond(Bond b) {
        boolean result = bonds.removeElement(b);
        if ( result ) setChanged();
        return result;
    }

    public void set_changed() {
        setChanged();
    }
    public Molecule() 	    { super();}
    public String toString() {return label;}
}
