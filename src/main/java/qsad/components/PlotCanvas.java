/*
 * Draws the graph of an Fx function in blue over fixed ranges, x 0..3 and y -20..20, with black
 * axes through the origin. The plot sits inside a margin of wOff pixels left and right and hOff
 * pixels top and bottom. paint evaluates the function once per pixel column and joins successive
 * samples with line segments.
 */
package qsad.components;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import qsad.math.Fx;

public class PlotCanvas extends Canvas {

	Fx function;

	double xmin = 0.0, xmax = 3.00;
	double ymin = -20.0, ymax = 20.0;

	int wOff = 24, hOff = 12;
	String units = "r/a";

	public PlotCanvas(Fx f) {
	
		setForeground(Color.black);
		setBackground(Color.white);

		function = f;
	
	}

	public void setFunction(Fx f) {
		function = f;
	}

	public void paint(Graphics g) {
		int ulx, uly;
		int lrx, lry;
		double xscale, yscale;
		double xOrig, yOrig;
		double prevx, prevy;
		int X0, X1, Xt;
		int Y0, Y1, Yt;
		int x, y;
		double dx;
		int xpix;

		ulx = wOff;
		uly = hOff;
		lrx = size().width - wOff;
		lry = size().height - hOff;
	
		// yscale is negative because screen y grows downward. For a 400x400 canvas, xscale = 352/3
		// ≈ 117.3, yscale = (12-388)/40 = -9.4 and yOrig = 388-(-20)(-9.4) = 200, so y 0 sits at
		// pixel row 200.
		xscale = (double)(lrx-ulx)/(xmax-xmin);
		yscale = (double)(uly-lry)/(ymax-ymin);
		xOrig = ulx-xmin*xscale;
		yOrig = lry-ymin*yscale;
	
		X0 = (int)Math.round(xscale*0.0 + xOrig); Y0 = (int)Math.round(yscale*0.0 + yOrig);	// level
		X1 = (int)Math.round(xscale*xmin + xOrig); Y1 = (int)Math.round(yscale*ymin + yOrig);	// min
		Xt = (int)Math.round(xscale*xmax + xOrig); Yt = (int)Math.round(yscale*ymax + yOrig);	// max
		
		/* draw axes	*/
		g.setColor(Color.black);
		g.drawLine(X0, Y1, X0, Yt);
		g.drawLine(X1, Y0, Xt, Y0);

		g.setColor(Color.blue);
		x = 0; y = 0;
		prevx = wOff;
		dx = (double)wOff;

		prevy = yscale*function.f(xmin) + yOrig;
		xpix = wOff;
		prevy = Math.round(yscale*function.f((dx-xOrig)/xscale) + yOrig);
		while (xpix <= lrx) {
			x = xpix; 
			dx = (double)x;
			// Converts the pixel column back to an x value through the inverse of the x mapping
			// before evaluating the function.
			y = (int)Math.round(yscale*function.f((dx-xOrig)/xscale) + yOrig);
			// A sample outside the plot area is clamped to the edge and no segment is drawn to it.
			// It still becomes the start of the next segment, so a curve re-entering the area
			// begins at the border.
			if (y < uly) {
				y = uly;
			}
			else if (y > lry) {
				y = lry;
			}
			else {
				g.drawLine((int)prevx, (int)prevy, x, y);
			}
			prevy = y;
			prevx = x;
			++xpix;
		}

	}

	public synchronized Dimension minimumSize() {
		return new Dimension(100, 100);
	}

	public synchronized Dimension preferredSize() {
		return new Dimension(400, 400);
	}
}
