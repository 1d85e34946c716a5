package qsad.components;

import ptolemy.plot.Plot;

/*
	Plot that exposes the plot area bounds, minimum values and scale
	factors of its PlotBox base.
*/

public class PtPlotCanvas extends Plot  {

	/**
	 * Plot-area pixel bounds. Combine them with the min and scale getters to map data to pixels.
	 */
	public int getUlx() {
		return _ulx;
	}

	public int getUly() {
		return _uly;
	}

	public int getLrx() {
		return _lrx;
	}

	public int getLry() {
		return _lry;
	}

	public double getXmin() {
		return _xMin;
	}

	public double getYmin() {
		return _yMin;
	}

	public double getXscale() {
		return _xscale;
	}

	public double getYscale() {
		return _yscale;
	}

}
