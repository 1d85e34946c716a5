/*
 * Stands in for an atom that has a position but no element: the constructor zeroes every counting
 * field, sets the label to "?" and leaves element null. setZ and the element-setup hooks do
 * nothing, so none of these values can be derived later. Position, valence, lmax, charge and label
 * can still be set. Occupancy, zeta and PDB requests print an error to standard error and return
 * zero or empty output.
 */
package qsad.types;

import java.awt.Color;

import qsad.math.Point3D;
import qsad.math.rhf.RHFelement;

public class AtomNull extends Atom {
	
	static final long serialVersionUID = 6562586061402789787L;
	
	public AtomNull() {
		this(0.0,0.0,0.0);
	}
	
	public AtomNull(double x, double y, double z) {
		this(new Point3D(x,y,z));
	}
	
	/**
	 * Fields are assigned directly, without going through the setters. loc keeps the passed
	 * reference. nocc is a zero-length array rather than null.
	 */
	public AtomNull(Point3D loc) {
		this.loc = loc;
		z = 0;
		n = 0;
		lmax = 0;
		valence = 0;
		q = 0.0;
		label = "?";
		nocc = new int[0][0];
		order = 0;
		element = null;
		changed = false;
	}
	
	protected void setDefault(int n) {
		// Intentionally empty for a null atom
	}
	
	protected void setDefaultOcc() {
		// Intentionally empty for a null atom
	}
	
	protected void setElement() {
		// Intentionally empty for a null atom
	}

	public Point3D getLoc() {
		return loc;
	}
	
	public void setLoc(Point3D loc) {
		this.loc = loc;
	}
	
	public int getZ() {
		return z;
	}
	
	/**
	 * The argument is ignored, so z stays at the 0 assigned in the constructor.
	 */
	public void setZ(int atomicNumber) {
		// Intentionally empty for a null atom
	}
	
	public int getN() {
		return n;
	}
	
	public int getValence() {
		return valence;
	}
	
	public void setValence(int valence) {
		this.valence = valence;
	}

	public int getLmax() {
		return lmax;
	}
	
	public void setLmax(int lmax) {
		this.lmax = lmax;
	}
	
	public int numValenceOrbitals() {
		return 0;
	}
	
	public double getCharge() {
		return q;
	}
	
	public void setCharge(double q) {
		this.q = q;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public Color getColor() {
		return Color.yellow;
	}
	
	public String getSymbol() {
		return "?";
	}
	
	public String getName() {
		return "Unknown";
	}
	
	/**
	 * Uses the covalent radius that RHFelement gives for 1, scaled by the shared display factor.
	 */
	public double getRadius() {
		return Atom.displaySizeFactor*RHFelement.getCovalentRadius(1);
	}
	
	public double getMass() {
		return 0.0;
	}
	
	/**
	 * Prints the message and returns 0 instead of throwing, so the caller keeps running.
	 */
	public int occ(int n, int l) {
		System.err.println(" Error: attempt to compute occupancy from AtomNull.");
		return 0;
	}
	
	protected static void occupancy(int l, int[][] occ) {
		System.err.println(" Error: attempt to compute occupancy from AtomNull.");
	}
	
	public static double zeta(int n, int l, int m) {
		System.err.println(" Error: attempt to compute zeta from AtomNull.");
		return 0.0;
	}
	
	public String toString() {
		return "?";
	}
	
	/**
	 * The empty result adds no text for this atom.
	 */
	public String toPDBString(int serial) {
		System.err.println(" Error: attempt to generate PDBString from AtomNull.");
		return "";
	}
}
