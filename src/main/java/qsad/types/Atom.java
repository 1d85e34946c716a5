package qsad.types;

import java.awt.Color;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.StringTokenizer;

import qsad.math.Orbital;
import qsad.math.Point3D;
import qsad.math.rhf.RHFelement;

/**
 * An atom at a location: its element, its ground-state occupations
 * nocc[n][l], its valence shell (n, lmax and the valence electrons) and
 * its charge. Element data come from PeriodicTable.
 */
public class Atom implements Serializable {

    /** Display radius as a fraction of the covalent radius. */
    public static final double displaySizeFactor = 0.5;

    /** The last row of each period: period n ends at element periodEnd[n-1]. */
    private static final int[] periodEnd = { 2, 10, 18, 36, 54, 86, 118 };

    protected Point3D loc;
    protected int z;
    /** principal quantum number of the valence shell */
    protected int n;
    /** highest angular momentum among the valence orbitals */
    protected int lmax;
    /** number of valence electrons */
    protected int valence;
    /** charge */
    protected double q;
    protected String label;
    /** ground-state occupation of each subshell, nocc[n][l] */
    public int[][] nocc;
    /** number of valence orbitals */
    protected int order;
    protected Element element;
    protected boolean changed;
    /** serial number in a PDB file */
    public int pdbID;

    public Atom() {
        this(1);
    }

    public Atom(int z) {
        this(z, 0.0, 0.0, 0.0);
    }

    public Atom(int z, double x, double y, double zc) {
        loc = new Point3D(x, y, zc);
        setZ(z);
    }

    /** The ground-state occupations of atom z: its configuration in PeriodicTable. */
    protected static void occupancy(int z, int[][] occ) {
        StringTokenizer t = new StringTokenizer(PeriodicTable.getGroundStateConfiguration(z));
        while (t.hasMoreTokens()) {
            String s = t.nextToken();
            if (s.startsWith("[")) {
                occupancy(PeriodicTable.getAtomicNumber(s.substring(1, s.length() - 1)), occ);
            } else {
                occ[s.charAt(0) - '0'][Orbital.charToL(s.charAt(1))] += Integer.parseInt(s.substring(2));
            }
        }
    }

    protected void setDefaultOcc() {
        nocc = new int[10][9];
        occupancy(z, nocc);
    }

    /** The valence shell: ns and np, and (n-1)d for the d-block elements. */
    protected void setDefault(int z) {
        n = 1;
        while (n < periodEnd.length && z > periodEnd[n - 1]) n++;
        int group = PeriodicTable.groupNumber(z);
        lmax = (z <= 2) ? 0 : (group >= 3 && group <= 12 && PeriodicTable.periodNumber(z) <= 7) ? 2 : 1;
        valence = 0;
        for (int l = 0; l <= lmax; l++) valence += nocc[l == 2 ? n - 1 : n][l];
        label = getSymbol();
        order = numValenceOrbitals();
    }

    protected void setElement() {
        element = new Element(z);
    }

    public Point3D getLoc() { return loc; }

    public void setLoc(Point3D loc) { this.loc = loc; }

    public int getZ() { return z; }

    public void setZ(int atomicNumber) {
        z = atomicNumber;
        setDefaultOcc();
        setDefault(z);
        setElement();
        changed = true;
    }

    public int getN() { return n; }

    public int getValence() { return valence; }

    public void setValence(int valence) { this.valence = valence; }

    public int getLmax() { return lmax; }

    public void setLmax(int lmax) { this.lmax = lmax; }

    public int numValenceOrbitals() { return (lmax + 1) * (lmax + 1); }

    public double getCharge() { return q; }

    public void setCharge(double q) { this.q = q; }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    public Color getColor() { return Element.getCPKColor(z); }

    public String getSymbol() { return PeriodicTable.getAtomicSymbol(z); }

    public String getName() { return PeriodicTable.getAtomicName(z); }

    public double getRadius() { return displaySizeFactor * RHFelement.getCovalentRadius(z); }

    public double getMass() {
        String s = PeriodicTable.getAtomicMass(z);
        StringBuffer mass = new StringBuffer();
        for (int i = 0; i < s.length(); i++)
            if ("[]()".indexOf(s.charAt(i)) < 0) mass.append(s.charAt(i));
        return Double.valueOf(mass.toString()).doubleValue();
    }

    /** The ground-state occupation of subshell n, l. */
    public int occ(int n, int l) { return nocc[n][l]; }

    public String toString() { return getSymbol(); }

    /** This atom as an ATOM record of a PDB file. */
    public String toPDBString(int serial) {
        String symbol = getSymbol();
        String name = (symbol.length() == 1 ? " " + symbol : symbol) + "    ";
        DecimalFormat df = new DecimalFormat("0.000");
        StringBuffer sb = new StringBuffer("ATOM  ");
        right(sb, "" + serial, 5).append(' ').append(name.substring(0, 4)).append(" UNK     1    ");
        right(sb, df.format(loc.x), 8);
        right(sb, df.format(loc.y), 8);
        right(sb, df.format(loc.z), 8).append("  1.00  0.00          ");
        return right(sb, symbol, 2).toString();
    }

    /** Appends s right-aligned in a field of the given width. */
    private static StringBuffer right(StringBuffer sb, String s, int width) {
        for (int i = s.length(); i < width; i++) sb.append(' ');
        return sb.append(s);
    }
}
