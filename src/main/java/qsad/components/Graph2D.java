/*
 * Draws a 2D plot area in which a rectangle of world coordinates is mapped linearly onto a
 * rectangle of pixels. The component paints a background grid, a labelled vertical scale, a
 * labelled horizontal scale and axes through the world origin. The four scale factors are cached.
 * Only the full constructor and computeTransformationMatrix() set them, so after any setter or
 * bounds change that method must run again before converting points or painting.
 */
package qsad.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.io.Serializable;

public class Graph2D extends Component
implements Serializable {

    protected Color bgcolor = Color.white;
    protected Color gridcolor = new Color(0x99ccff);
    protected Color labelcolor = new Color(0x3366);
    protected Color plotcolor = Color.black;

    protected boolean showOrigin = true;
    public void setShowOrigin(boolean b) { showOrigin = b;}
    /**
     * Draws blue axes through world (0,0), each spanning the full world range on the other axis.
     */
    protected void plotOrigin(Graphics g) {
	Point p0 = new Point();
	Point pt1 = new Point();
	Point pt2 = new Point();
	this.worldToDevice(p0,0.0,0.0);
	this.worldToDevice(pt1,xmin,ymin);
	this.worldToDevice(pt2,xmax,ymax);
	g.setColor(Color.blue);
	g.drawLine(pt1.x,p0.y,pt2.x,p0.y);
	g.drawLine(p0.x,pt1.y,p0.x,pt2.y);

    }



    /**
     * World-coordinate bounds; xmin and ymin map onto the pixel positions umin and vmin.
     */
    protected double xmin;
    protected double ymin;
    protected double xmax;
    protected double ymax;
    protected int umin;
    protected int vmax;
    protected int umax;
    protected int vmin;

    /**
     * Sx and Sy convert world lengths to pixels, and Su and Sv convert pixels back; each pair
     * holds reciprocals of the other.
     */
    protected double Sx;
    protected double Sy;
    protected double Su;
    protected double Sv;

    protected boolean showGrid = true;
    protected boolean showBorder = true;

    protected boolean showVerticalScale = true;
    protected boolean showHorizontalScale = true;

    /**
     * Pixel margins added to the preferred size to leave room for the labels.
     */
    protected int off_bottom = 10;
    protected int off_right = 48;

    /**
     * Grid spacing in pixels; du also sets the horizontal label step, which is 5*du.
     */
    protected int du = 20;
    protected int dv = 20;

    protected int line_width = 3;

    protected Font font = new Font("SansSerif", Font.PLAIN, 10);

    protected Dimension preferredSize;
    protected Dimension minimumSize;

    public Dimension getPreferredSize() { return preferredSize; }
    public Dimension getMinimumSize() { return minimumSize; }

    /**
     * Maps the unit world square onto a 200x200 pixel area whose corner sits at (0,0).
     */
    public Graph2D() {
	this(0.0, 0.0, 1.0, 1.0,0,0,200,200);
    }

    public Graph2D(double xmin, double ymin, double xmax, double ymax, int umin, int vmin, int umax, int vmax) {
	this.xmin = xmin;
	this.ymin = ymin;
	this.xmax = xmax;
	this.ymax = ymax;
	this.umin = umin;
	this.vmin = vmin;
	this.umax = umax;
	this.vmax = vmax;
	computeTransformationMatrix();

	setFont(font);
	preferredSize = new Dimension(this.umax + off_right, this.vmin+off_bottom);
	minimumSize = new Dimension(Math.abs(this.umax - this.umin),
				    Math.abs(this.vmax - this.vmin));
    }

    /**
     * These setters leave Sx, Sy, Su and Sv unchanged; call computeTransformationMatrix()
     * afterwards.
     */
    public void setXmin(double x) { xmin = x; }
    public void setXmax(double x) { xmax = x; }
    public void setYmin(double y) { ymin = y; }
    public void setYmax(double y) { ymax = y; }
    public void setUmin(int u) { umin = u; }
    public void setUmax(int u) { umax = u; }
    public void setVmin(int v) { vmin = v; }
    public void setVmax(int v) { vmax = v; }

    public double getXmin() { return xmin; }
    public double getXmax() { return xmax; }
    public double getYmin() { return ymin; }
    public double getYmax() { return ymax; }
    public int getUmin() { return umin; }
    public int getUmax() { return umax; }
    public int getVmin() { return vmin; }
    public int getVmax() { return vmax; }


    /**
     * Like the setters, this does not recompute the scale factors.
     */
    public void setWorldBounds(double xmin, double ymin, double xmax, double ymax) {
	this.xmin = xmin;
	this.ymin = ymin;
	this.xmax = xmax;
	this.ymax = ymax;
    }

    public void setDeviceBounds(int umin, int vmin, int umax, int vmax) {
	this.umin = umin;
	this.vmin = vmin;
	this.umax = umax;
	this.vmax = vmax;
    }


    /**
     * Each pixel span is an int, but the world span is a double, so the division is done in
     * floating point. Equal bounds give infinite or NaN factors instead of throwing.
     */
    public void computeTransformationMatrix() {

	// An inverted y range is only logged; the factors are still computed and come out negative.
	if (ymax < ymin) {
	    System.out.println("ymax<ymin: (" + ymax + ", " + ymin + ")");
	}

	// With the defaults, Sx = (200-0)/(1.0-0.0) = 200 and Su = 1/200 = 0.005.
	Sx = (this.umax - this.umin)/(this.xmax - this.xmin);
	Sy = (this.vmax - this.vmin)/(this.ymax - this.ymin);
	Su = (this.xmax - this.xmin)/(this.umax - this.umin);
	Sv = (this.ymax - this.ymin)/(this.vmax - this.vmin);
    }

    /**
     * Linear map shifted to umin and vmin. With the defaults, x = 0.5 becomes round(0.5*200)+0 =
     * 100. Passing vmin > vmax makes Sy negative, so larger y values draw higher on screen.
     */
    public void worldToDevice(Point p, double x, double y) {
	p.x = (int)Math.round((x - this.xmin)*Sx) + umin;
	p.y = (int)Math.round((y - this.ymin)*Sy) + vmin;
    }

    /**
     * Converts x.length points; u, v and y must be at least that long.
     */
    public void worldToDevice(int[] u, int[] v, double[] x, double [] y) {
	int length = x.length;

	for(int i = 0; i < length; i++) {
	    double X = x[i];
	    double Y = y[i];

	    int U = (int)Math.round((X - this.xmin)*Sx) + umin;
	    int V = (int)Math.round((Y - this.ymin)*Sy) + vmin;
	    u[i] = U;
	    v[i] = V;
	}

    }


    /**
     * Inverse of worldToDevice; t needs at least two slots, which receive x and then y.
     */
    public void deviceToWorld(double[] t, Point p) {
	t[0] = (p.x - umin)*Su + xmin;
	t[1] = (p.y - vmin)*Sv + ymin;
    }

    public void deviceToWorld(double[] t0, double [] t1, int[] u, int[] v) {
	int length = u.length;

	for(int i = 0; i < length; i++) {
	    int p = u[i];
	    int q = v[i];

	    double x = (p - umin)*Su + xmin;
	    double y = (q - vmin)*Sv + ymin;
	    t0[i] = x;
	    t1[i] = y;
	}
    }

    public void paint(Graphics g) {

	if (showGrid) {

	    // Normalizes the corners so the fill and grid work whichever way the device bounds run.
	    int x =  Math.min(umin,umax);
	    int y =  Math.min(vmin,vmax);
	    int w =  Math.max(umin,umax);
	    int h =  Math.max(vmin,vmax);

	    w = w-x;
	    h = h-y;

	    g.setColor(bgcolor);
	    g.fillRect(x,y,w,h);

	    g.setColor(gridcolor);
	    g.drawRect(x,y,w,h);

	    //draw lines along x-axis
	    int i;
	    // Vertical grid lines every du pixels inside the border. With the defaults they fall at u
	    // = 20, 40, ... 180.
	    for(i = x+du; i < x+w;  i+=du) {
		g.drawLine(i,y,i,y+h);
	    }

	    //draw lines along y-axis
	    for(i = y+h -dv; i > y;  i-=dv) {
		// Horizontal lines run upward from the bottom edge every dv pixels, stopping before the
		// top border.
		g.drawLine(x,i,x+w,i);
	    } 	
	}

	int lineHeight;
	int fontoffset;
	FontMetrics fm = g.getFontMetrics(font);
	// Offset from a row's center to its text baseline, so labels drawn at y+fontoffset sit
	// vertically centered on y.
	fontoffset = fm.getAscent() - (fm.getHeight()+ fm.getLeading())/2;
	lineHeight = fm.getHeight()+ fm.getLeading();

	int labelwidth = 0;
	int labelheight = 0;

	if (showVerticalScale) {

	    g.setColor(labelcolor);
	    g.setFont(getFont());

	    int v = this.vmin;  // (starting) value of the y axis
	    // Half the pixel height, using integer division. Ticks go at vmin, vmin+s and vmin+2s.
	    int s =  (this.vmax - this.vmin)/2;

	    int u = this.umin - 12;

	    //draw line along y-axis
	    g.drawLine(this.umin, this.vmin, this.umin, this.vmax);

	    int i;
	    // Each label is the world y of its pixel row. With the defaults, rows 0, 100 and 200 read
	    // ymin+0, 0.5 and 1.0.
	    for(i = 0; i < 3; i++) {
		String label =  TextUtil.format((v - this.vmin)*Sv + ymin);
		int uu = u - fm.stringWidth(label);
		// The tick runs from just right of the label's end to the left edge at umin; the label is
		// right-aligned so it ends 12 pixels left of umin.
		g.drawLine(u + 1,v,this.umin, v);

		g.drawString(label,uu,v+fontoffset);
		v = v + s;
	    }
	}

	if (showHorizontalScale) {
	    g.setColor(labelcolor);
	    g.setFont(font);

	    // Labels sit 5*du pixels apart, which is 100 px with the default du.
	    int u =  5 * du;  // spacing between x axis labels
	    int u_step =    u;
	    int u_end =   7;

	    //draw lines along x-axis
	    int i;
	    int offset = this.umin;
	    i = offset;
	    // Within this block ymin and ymax are pixel rows, hiding the world fields. They bound a
	    // gap one text line high around vmax/2, where each label is drawn.
	    int ymin = vmax/2 - lineHeight/2;
	    int ymax = vmax/2 + lineHeight/2;
	    int uu = 0;
	    String s = "";
	    // Seven ticks from umin. If world x runs 0..1000 over 200 px, Su = 5 and the labels read
	    // 0, 500, 1000, and so on.
	    for(int j = 0; j < u_end;i = i+ u_step,j+= 1) {
		g.drawLine(i,0,i,ymin);
		g.drawLine(i,ymax,i,vmax);
		// World x of this tick, rounded to an integer for the label.
		double x = (i - offset)*Su + xmin;
		s = ""+ (int)Math.round(x)  ;
		uu = i - fm.stringWidth(s)/2;
		g.drawString(s,uu,vmax/2+fontoffset);
	    }
	    // The unit suffix is placed right after the last label, using that label's position and
	    // width.
	    g.drawString(" nm",uu+fm.stringWidth(s),vmax/2+fontoffset);

	}
	if (showOrigin) {
	    plotOrigin(g);
	}
    }



    public static void main(String[] args) {
    }
}
