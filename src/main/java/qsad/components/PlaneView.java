/*
 * Draws a small wireframe cube with labelled x, y and z axes and, inside it, a gray slice that
 * shows where a Plane lies. paint clears the area and draws the hidden cube edges in gray. It then
 * draws the slice, and last the visible edges in white on top, so the front of the cube stays
 * visible over the slice. The plane's orientation 0, 1 or 2 picks the ZY, ZX or XY slice painter.
 * Each painter maps the plane's location linearly from the locmin..locmax range onto one axis of
 * the cube.
 */
package qsad.components;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import qsad.types.Plane;

public class PlaneView extends Container {

	protected Plane plane = new Plane();
	
	/**
	 * Location range mapped across the cube; a plane whose location falls outside it gets no slice
	 * drawn.
	 */
	protected double locmin = -4.0;
	protected double locmax =  4.0;

	protected final static int startx = 0;
	protected final static int starty = 0;
	protected final static int pad = 16;
	protected final static int spacing = 18;
	protected final static int width = 48;
	protected final static int height = 48;

	/**
	 * Scratch coordinate arrays shared by every instance; each painter overwrites them before
	 * drawing, so nothing is kept from one paint to the next.
	 */
	protected static final int[] polyx = new int[4];
	protected static final int[] polyy = new int[4];
	protected static final int[] arrx = new int[3];
	protected static final int[] arry = new int[3];

	public PlaneView() {
		setFont(new Font("SansSerif", Font.PLAIN, 10));
	}

	public PlaneView(Plane plane) {
		this();
		setPlane(plane);
	}

	public void setPlane(Plane plane) {
		this.plane = plane;
	}

	public Plane getPlane() {
		return plane;
	}

	/**
	 * The slice painters divide by max-min, so min should be below max. The new range is shown at
	 * once through repaint, whereas setPlane does not repaint.
	 */
	public void setRange(double min, double max) {
		locmin = min;
		locmax = max;

		repaint();
	}

	/**
	 * Skips the default clear before painting, since paint fills the background itself.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
	
		g.setColor(getBackground());
		g.fillRect(0, 0, getSize().width, getSize().height);
		
		double loc = plane.getLoc();

		g.setColor(Color.gray);
		g.drawRect(pad+spacing, pad, width, height);
		// Back-bottom-left edge from (34,64) to (16,82), hidden behind the front face, hence gray.
		g.drawLine(pad+spacing, pad+width, pad, pad+width+spacing);
	
		if (locmin <= loc && loc <= locmax) {
			int orient = plane.getOrientation();
			// Orientations other than 0, 1 and 2 match no case and draw no slice.
			switch (orient) {
				case 0:
					paintViewZY(g);
					break;
				case 1:
					paintViewZX(g);
					break;
				case 2:
					paintViewXY(g);
					break;
			}
		}
		
		g.setColor(Color.white);
		g.drawLine(pad+width+spacing, pad+width, pad+width, pad+width+spacing);
		g.drawRect(pad, pad+spacing, width, height);
		g.drawLine(pad, pad+spacing, pad+spacing, pad);
		g.drawLine(pad+width, pad+spacing, pad+width+spacing, pad);
		g.drawLine(pad+width+spacing, pad, pad+width+spacing, pad+width);

		// label axes
		TextUtil.drawStringInBox(g, "y", 0, pad, 8, getBackground(), getForeground(), getBackground());
		TextUtil.drawStringInBox(g, "z", 0, pad+width+spacing, 3, getBackground(), getForeground(), getBackground());
		TextUtil.drawStringInBox(g, "x", pad+width+spacing, pad+width+spacing, 7, getBackground(), getForeground(), getBackground());
	
		// draw y-axis arrow
		arrx[0] = 13;
		arry[0] = 19;
		arrx[1] = 16;
		arry[1] = 16;
		arrx[2] = 19;
		arry[2] = 19;
		g.drawPolyline(arrx, arry, 3);
		g.drawLine(arrx[1], arry[1], arrx[1], arry[1]+18);
	
		// draw x-axis arrow
		arrx[0] = pad+width+spacing-3;
		arry[0] = pad+width+spacing-3;
		arrx[1] = arrx[0]+3;
		arry[1] = arry[0]+3;
		arrx[2] = arrx[1]-3;
		arry[2] = arry[1]+3;
		g.drawPolyline(arrx, arry, 3);
		g.drawLine(arrx[1], arry[1], arrx[1]-18, arry[1]);
	
		// draw z-axis
		arrx[0] = 8;
		arry[0] = 86;
		arrx[1] = 8;
		arry[1] = arry[0]+4;
		arrx[2] = 12;
		arry[2] = arry[0]+4;
		g.drawPolyline(arrx, arry, 3);
		g.drawLine(pad, pad+width+spacing, arrx[1], arry[1]);
		
	}

	public void paintViewXY(Graphics g) {
		double loc = plane.getLoc();

		// With the default range -4..4 and loc 0, x and y are both 16+9 = 25. loc 4 gives (16,34),
		// the front face, and loc -4 gives (34,16), the back face, so the slice moves back as loc
		// falls.
		int x = pad + (int)Math.round(spacing*(locmax-loc)/(locmax-locmin));
		int y = pad + (int)Math.round(spacing*(loc-locmin)/(locmax-locmin));

		g.setColor(Color.white);
		// Three rectangles offset diagonally by one pixel thicken the outline before the gray fill
		// covers the inside.
		g.drawRect(x, y, width, height);
		g.drawRect(x-1, y+1, width, height);
		g.drawRect(x+1, y-1, width, height);
		g.setColor(Color.gray);
		g.fillRect(x+1, y+1, width-1, height-1);
	}

	public void paintViewZY(Graphics g) {
		double x1 = plane.getLoc();

		// Slides the slice across the width: with range -4..4, loc -4 gives x 16 (left face), loc
		// 0 gives 40, and loc 4 gives 64 (right face).
		double x = pad + width*(x1-locmin)/(locmax-locmin);
		double y = pad+spacing;

		// front poly
		polyx[0] = (int)Math.round(x); polyy[0] = (int)Math.round(y+height);
		polyx[1] = (int)Math.round(x); polyy[1] = (int)Math.round(y);
		polyx[2] = (int)Math.round(x+spacing); polyy[2] = (int)Math.round(y-spacing);
		polyx[3] = (int)Math.round(x+spacing); polyy[3] = (int)Math.round(y-spacing+height);

		g.setColor(Color.white);
		g.drawPolygon(polyx, polyy, 4);
		g.setColor(Color.gray);
		g.fillPolygon(polyx, polyy, 4);
	}

	public void paintViewZX(Graphics g) {
		double loc = plane.getLoc();

		int x = pad;
		// loc equal to locmax puts the slice at y 34, the top of the front face; locmin puts it at
		// 34+48 = 82, the bottom.
		int y = pad+spacing + (int)Math.round(width*(locmax-loc)/(locmax-locmin));

		// top poly
		polyx[0] = Math.round(x); polyy[0] = Math.round(y);
		polyx[1] = Math.round(x+spacing); polyy[1] = Math.round(y-spacing);
		polyx[2] = Math.round(x+spacing+width); polyy[2] = Math.round(y-spacing);
		polyx[3] = Math.round(x+width); polyy[3] = Math.round(y);

		g.setColor(Color.white);
		g.drawPolygon(polyx, polyy, 4);
		g.setColor(Color.gray);
		g.fillPolygon(polyx, polyy, 4);
	}

	public Dimension getPreferredSize() {
		Dimension d = new Dimension();

		// The cube spans pad+width+spacing = 82 pixels each way, so 84 leaves a little margin.
		d.width = 84;
		d.height = 84;

		return d;
	}

}
