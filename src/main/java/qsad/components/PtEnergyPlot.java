/*
 * Plots bond, total and electrostatic energy of an ehmoComputation's molecule against the distance
 * between its atoms at indices 1 and 2. A sweep first saves both atoms' positions and moves them
 * to the origin. It then steps the second atom along z, recomputing and plotting each energy at
 * every step. Finally it restores the positions and recomputes. Setting the x range or the
 * computation runs a full sweep synchronously on the calling thread.
 */
package qsad.components;

import ptolemy.plot.Plot;

import qsad.math.Point3D;
import qsad.math.ehmoComputation;
import qsad.types.Atom;
import qsad.types.Molecule;

public class PtEnergyPlot extends Plot implements ProcessFilter,ProgressSource,ProgressListener,Runnable {

	protected int numPoints = 50;
	protected ehmoComputation ehmo=null;
	Molecule mol = null;

	Atom a1;
	Atom a2;

	Point3D orig1, orig2;

	private double xmin = 0.5, xmax = 3.5;

	boolean abort = false;
	ProgressListener progressListener = null;

	public PtEnergyPlot() {
		this.setForeground(ColorUtil.fossilbone);
		this.setBackground(ColorUtil.slategrey);

		this.setButtons(true);
		this.setYLog(false);

		this.setXLabel("distance (A)");
		this.setYLabel("energy (eV)");

		this.addLegend(0, "Bond");
		this.addLegend(1, "Delta");
		this.addLegend(2, "Electrostatic");
	}

	public PtEnergyPlot(ehmoComputation ehmo) {
		this();
		setComputation(ehmo);
	}

	public void setComputation(ehmoComputation ehmo) {
		this.ehmo = ehmo;
		// Requires a non-null computation, and since it ends in setXRange it starts a sweep at
		// once.
		this.setTitle("Energy v. Distance for " + this.ehmo.getMolecule().toString());
		setXRange(0.5, 3.5);
	}

	public ehmoComputation getComputation() {
		return ehmo;
	}

	protected synchronized void copyOrig() {
		mol = ehmo.getMolecule();

		a1 = mol.atomAt(1);
		a2 = mol.atomAt(2);
		orig1 = new Point3D();
		orig2 = new Point3D();

		orig1.x = a1.getLoc().x;
		orig1.y = a1.getLoc().y;
		orig1.z = a1.getLoc().z;
		orig2.x = a2.getLoc().x;
		orig2.y = a2.getLoc().y;
		orig2.z = a2.getLoc().z;

		a1.getLoc().x = 0.0;
		a1.getLoc().y = 0.0;
		a1.getLoc().z = 0.0;

		a2.getLoc().x = 0.0;
		a2.getLoc().y = 0.0;
		a2.getLoc().z = 0.0;
	}

	/**
	 * Recomputes after restoring so the computation's results match the original geometry again
	 * rather than the last swept distance.
	 */
	protected synchronized void restoreOrig() {
		a1.getLoc().x = orig1.x;
		a1.getLoc().y = orig1.y;
		a1.getLoc().z = orig1.z;
		a2.getLoc().x = orig2.x;
		a2.getLoc().y = orig2.y;
		a2.getLoc().z = orig2.z;

		ehmo.computeDataSet();
	}

	public void setXRange(double min, double max) {
		xmin = min;
		xmax = max;

		execute();

		super.setXRange(min, max);
	}

	/**
	 * When this plot is its own listener, run leaves saving and restoring to these callbacks, so
	 * each happens once per sweep.
	 */
	public void startProgress() {
		copyOrig();
	}

	public void showProgress(float percent) {
	}

	public void endProgress() {
		restoreOrig();
	}

	public boolean getAbortExecute() {
		return abort;
	}

	public void abortExecute() {
		abort = true;
	}

	public void execute() {
		run();
	}

	public void run() {

		double dist;
		double step;

		boolean first;

		if (progressListener != this) {
			copyOrig();
		}
		if (progressListener != null) {
			progressListener.startProgress();
		}
	
		super.clear(false);
	
		// Keeps the first distance positive and at least one step. With range 0.5..3.5 and 50
		// points, step = 3/49 ≈ 0.061 and the start stays 0.5; with 0..3.5 the start becomes
		// (3.5-0.01)/49 ≈ 0.071.
		xmin = Math.max(xmin, 0.01);
	
		step = (xmax-xmin)/(numPoints-1);
	
		xmin = Math.max(xmin, step);

		first = true;
		for (dist = xmin; dist <= xmax; dist += step) {
			a2.getLoc().z = dist;
			ehmo.computeDataSet();

			// The first point of each series starts a new line and later points connect to it. The
			// Delta legend belongs to getEnergy.
			this.addPoint(0, dist, ehmo.getBondEnergy(), !first);
			this.addPoint(1, dist, ehmo.getEnergy(), !first);
			this.addPoint(2, dist, ehmo.getElectrostaticEnergy(), !first);

			if (first) {
				first = false;
			}
		}

		if (progressListener != null) {
			progressListener.endProgress();
		}
		if (progressListener != this) {
			restoreOrig();
		}

	}

	/**
	 * Holds only one listener: adding replaces the previous one, and removing clears it whatever
	 * argument is given.
	 */
	public void addProgressListener(ProgressListener l) {
		progressListener = l;
	}

	public void removeProgressListener(ProgressListener l) {
		progressListener = null;
	}
}
