/*
 * PlotBox whose boolean constructor right-aligns its children and, when zoomable, attaches zoom
 * and drag mouse listeners bound to this box.
 */
package qsad.components;

import java.awt.FlowLayout;

import ptolemy.plot.PlotBox;

public class PtPlotBox extends PlotBox {
	public PtPlotBox() {
		super();
	}

	public PtPlotBox(boolean zoomable) {
		super();
		this.setLayout(new FlowLayout(FlowLayout.RIGHT));

		if (zoomable) {
			this.addMouseListener(new ZoomListener(this));
			this.addMouseMotionListener(new DragListener(this));
		}
	}
}
