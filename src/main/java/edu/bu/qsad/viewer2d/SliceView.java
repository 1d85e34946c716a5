package edu.bu.qsad.viewer2d;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Enumeration;

import qsad.components.ColorUtil;
import qsad.components.TextUtil;
import qsad.math.Point3D;
import qsad.math.rhf.RHFelement;
import qsad.types.Atom;
import qsad.types.Molecule;

/**
 * Creates a view of a Slice.
 */
public class SliceView extends Container implements SliceListener{

    /**
     * color used for representing the average radius. <Br>
     * default: ColorUtil.fossilbone <Br>
     */
    protected Color circle_selected_color = ColorUtil.fossilbone;

    /**
     * holds the average radius information.
     */
    protected double[] circle_selected_radius = new double[0];

    /**
     * holds the location of the atomic orbital that the correspondent radius of
     * the circle_selected_radius belong to. <br>
     * hence, this array is the same size as the circle_selected_radius array.
     */
    protected Point3D[] circle_selected_loc = new Point3D[0];

    /**
     * indicates whether the average radius should be shown.<Br>
     * default: false
     */
    protected boolean show_circle_selected = false;

    /**
     * label to display with the average radius. <Br>
     * default:no label.
     */
    protected String circle_selected_label = "";

    /** allows changing the aspect of the selected orbitals. */
    boolean hide_radius = true;

    /** show the average radius for the selected orbitals. */

    boolean show_avg_radius = false;

    /** show the covalent radius of the nuclei. */
    boolean show_covalent_radius = false;

    /** The slice image to be displayed. */
    protected SliceImage theImage = new SliceImage();

    /** The preferences that defined the slice image. */
    protected SlicePreferences prefs = new SlicePreferences();

    /** The x pixel coordinate of image to be displayed. */
    protected int imgx = 0;

    /** The y pixel coordinate of image to be displayed. */
    protected int imgy = 0;

    /** The pixel size of image to be displayed. */
    Dimension pixSize = new Dimension(0, 0);

    /** factor by which image will be scaled */
    private int scalefactor = 5;

    /** set to true to show a label describing the image at the top of the view */
    protected boolean showLabel = false;

    /** font of the label */
    protected transient Font labelFont = null;

    /** The color of the background of the label. */
    protected static final Color labelBackgroundColor = Color.black;

    /** The color of the text of the label. */
    protected static final Color labelForegroundColor = Color.white;

    /** The text of the label of the view. */
    protected String label = "SliceView";

    /** Set to true to show a dipole in the view */
    protected boolean showDipole = false;

    /** The dipole value */
    protected Point3D dipoleVec = new Point3D(0.0, 0.0, 0.0);

    /** x coordinate of dipole arrow */
    int[] arrx = new int[3];

    /** y coordinate of dipole arrow */
    int[] arry = new int[3];

    /** set to true to show a distance scale at the bottom of the view */
    protected boolean showScale = true;

    /** font of the scale */
    protected transient Font scaleFont = null;

    /** length covered by the distance scale */
    protected double scale = 0.0;

    /** scale tic height */
    protected int scaleTicHeight = 8;

    /** show the atomic nuclei */
    protected boolean showNuclei = true;

    /** show the origin point */
    protected boolean showOrigin = false;

    /** color of nuclei */
    protected Color nucleiColor = Color.black;

    /** molecule to be displayed */
    protected Molecule molecule = null;

    /** Center of molecule */
    protected Point3D origin = new Point3D();

    /** display buffers */
    Image bbuf;

    Graphics bbufG;

    /** Notification that the slice has been changed. */
    public void sliceChanged(SliceEvent event) {
	// Other slice types only repaint, keeping the previous image and preferences.
	if (event.getSlice() instanceof SliceImage) {
	    setImage((SliceImage)event.getSlice());
	}
	repaint();
    }

    /**
     * signal the use of showing the circle or not.
     */
    public void setShowCircleSelected( boolean state ){
	this.show_circle_selected = state;
    }

    /**
     * store the array of radius to be rendered. <Br>
     * it is important to keep in mind that this method expects the coordinate
     * of the Orbital to which radius corresponds to.
     */
    public void setCircleSelectedRadius( double[] val, Point3D[] locs ){
	// Both arrays are kept as passed. They must have equal length, because paint reads locs[i] for
	// every val[i].
	this.circle_selected_radius = val;
	this.circle_selected_loc = locs;
    }

    /**
     * set the label of the array of radius that are displayed using the
     * circle_selected_radius variable/method.
     */
    public void setCircleSelectedLabel( String _label ){
	this.circle_selected_label = _label;
    }

    /** 
     * Sets the slice image to be displayed in the default method
     */
    public void setImage(SliceImage image) {
        theImage = image;
        // Blocks until the image has fully loaded before its preferences are applied.
        waitForImage();
        if (theImage != null) {
            setSlicePreferences(theImage.getPreferences());
        }
    }

    /** Sets the slice preferences to be displayed. */
    public void setSlicePreferences(SlicePreferences prefs) {
	this.prefs = prefs;
	// The slice is num by num data points; the scale bar spans the full width, 2 times radius, so
	// radius 5 gives 10.
	pixSize.width = this.prefs.getNum();
	pixSize.height  = this.prefs.getNum();
	scale = 2*this.prefs.getRadius();
    }

    /** Gets the slice preferences displayed. */
    public SlicePreferences getSlicePreferences() {
	return prefs;
    }

    /** Sets the label of the view */
    public void setLabel(String str) {
	label = str;
	invalidate();
    }

    /** Specify whether to show the dipole. */
    public void setShowDipole(boolean b) {
	showDipole = b;
	repaint();
    }

    /** Sets the dipole values to be used. */
    public void setDipole(Point3D dipVec) {
	dipoleVec = dipVec;
    }

    public void setShowNuclei(boolean b){
	showNuclei = b;
    }

    public void setShowOrigin(boolean b){
	showOrigin = b;
    }

    public void setNucleiColor(Color c){
	nucleiColor = c;
    }

    /** Sets the molecule to be displayed */
    public void setMolecule(Molecule mol) {
	molecule = mol;
    }

    public void setOrigin(Point3D c){
	origin = c;
    }

    /**
     * sets a scale factor to output the image <Br>
     */
    public void setScaleFactor( int _s ){
	this.scalefactor = _s;
    }

    /* Use MediaTracker to get completely loaded images */
    public void waitForImage() {
	MediaTracker tracker = new MediaTracker(this);
	try {
	    tracker.addImage(theImage.getImage(), 0);
	    // If interrupted, it prints the trace and returns, possibly before the image has finished
	    // loading.
	    tracker.waitForID(0);
	} catch (InterruptedException e) {
	    e.printStackTrace();
	}
    }
    
    /** Returns the preferred size of this component. */
    public Dimension getPreferredSize() {
	// This layout must match paintEverything: image side num times scalefactor (num 50, factor 5
	// gives 250 px), plus the label row and the scale strip below it.
	Dimension preferredSize = null;
	// calculate the size of the component
	preferredSize = new Dimension(pixSize.width * scalefactor,
				      pixSize.height * scalefactor);
	
	if (showLabel) {
	    if (labelFont == null) {
		labelFont = new Font("SansSerif", Font.BOLD, 12);
	    }
	    FontMetrics fm = getFontMetrics(labelFont);
	    preferredSize.height += fm.getHeight() + fm.getLeading();
	}
	
	if (showScale) {
	    if (scaleFont == null) {
		scaleFont = new Font("SansSerif", Font.PLAIN, 10);
	    }
	    FontMetrics fm = getFontMetrics(scaleFont);
	    preferredSize.height += Math.max(fm.getHeight() + fm.getLeading(), scaleTicHeight);
	}
	
	return preferredSize;
    }
    
    /**  Returns the minimum size of this component. */
    public Dimension getMinimumSize() {
	// Minimum and maximum equal the preferred size, so layouts keep the view at exactly that size.
	return getPreferredSize();
    }

    /**  Returns the maximum size of this component. */
    public Dimension getMaximumSize() {
	return getPreferredSize();
    }

    /**
     * Paints directly, without clearing the background first.
     */
    public void update(Graphics g) {
	paint(g);
    }

    /** Updates the contents of the view. */
    public void paint(Graphics g) {
	Dimension d = new Dimension();
	d.width = getBounds().width;
	d.height = getBounds().height;
	// The back buffer is recreated only when the component size changes; each paint redraws it
	// fully, then copies it to the screen in one step.
	if ((bbuf == null) || (bbuf.getWidth(null) != d.width) 
	    || (bbuf.getHeight(null) != d.height)) {
	    bbuf = createImage(d.width, d.height);
	}
	bbufG = bbuf.getGraphics();
	paintEverything(bbufG);
	g.drawImage(bbuf, 0, 0, d.width, d.height, this);
	// Children are painted after the buffer so they appear on top.
	super.paint(g);
    }

    /** Where the graphics actually get displayed. */
    public void paintEverything(Graphics g) {
	if (!isVisible()) {
	    return;
	}
	
	// y moves down past the label; every overlay below adds x and y because worldToScreen and
	// getCircleCoordinates give positions relative to the image's top-left corner.
	int x = 0;
	int y = 0;
	int width  = getSize().width;
	int height = getSize().height;
	int imgwidth  = pixSize.width  * scalefactor;
	int imgheight = pixSize.height * scalefactor;
	
	g.setColor(getBackground());
	g.fillRect(0, 0, width, height);
	
	if (showLabel) {
	    if (labelFont == null) {
		labelFont = new Font("SansSerif", Font.BOLD, 12);
	    }
	    FontMetrics fm = getFontMetrics(labelFont);
	    
	    g.setColor(labelBackgroundColor);
	    g.fillRect(x, y, width, fm.getHeight() + fm.getLeading());
	    
	    g.setColor(labelForegroundColor);
	    g.drawString(label, (int)Math.round(0.5*(width-fm.stringWidth(label))), y+fm.getLeading()+fm.getAscent());
	    y += fm.getHeight() + fm.getLeading();
	}
	
	if (theImage.getImage() != null) {
	    g.drawImage(theImage.getImage(), x, y, imgwidth, imgheight, this);
	} else {
	    // With no image a black square of the same size is drawn, so the overlays and scale keep
	    // their places.
	    g.setColor(Color.black);
	    g.fillRect(x, y, scalefactor * pixSize.width, scalefactor * pixSize.height);
	}

	// the avrg radius has to be printed before the nuclei.
	if ( show_avg_radius ){
	    for ( int i=0; i<circle_selected_radius.length; i++ ){
		Rectangle rect = getCircleCoordinates( circle_selected_radius[i],
						       circle_selected_loc[i] );
		g.setColor( circle_selected_color );
		g.drawOval( x + rect.x, y + rect.y, rect.width, rect.height );
	    }
	}
	if (showOrigin) {
	    // Origin marker: a 7-pixel white cross, outlined by black lines offset one pixel on each
	    // side.
	    Point nuclei_Loc = worldToScreen( 
			       origin.x, origin.y,origin.z);
	    g.setColor(Color.black);
	    g.drawLine( x + nuclei_Loc.x - 3, y + nuclei_Loc.y - 1,
			x + nuclei_Loc.x + 3, y + nuclei_Loc.y - 1 );
	    g.drawLine( x + nuclei_Loc.x - 1, y + nuclei_Loc.y - 3,
			x + nuclei_Loc.x - 1, y + nuclei_Loc.y + 3 );
	    g.drawLine( x + nuclei_Loc.x - 3, y + nuclei_Loc.y + 1,
			x + nuclei_Loc.x + 3, y + nuclei_Loc.y + 1 );
	    g.drawLine( x + nuclei_Loc.x + 1, y + nuclei_Loc.y - 3,
			x + nuclei_Loc.x + 1, y + nuclei_Loc.y + 3 );
	    g.setColor( Color.white );
	    g.drawLine( x + nuclei_Loc.x - 3, y + nuclei_Loc.y,
			x + nuclei_Loc.x + 3, y + nuclei_Loc.y );
	    g.drawLine( x + nuclei_Loc.x, y + nuclei_Loc.y - 3,
			x + nuclei_Loc.x , y + nuclei_Loc.y + 3 );
	}
	
	// to show the molecule, only when the molecule is not null.
	if (showNuclei && molecule != null){
	    Enumeration atomEnum = molecule.getAtomEnum();
	    while( atomEnum.hasMoreElements() ){
		Atom atom = (Atom)atomEnum.nextElement();
		Point nuclei_Loc = worldToScreen(atom.getLoc());
		g.setColor( nucleiColor );
		g.fillOval( x + nuclei_Loc.x - scalefactor/2, y + nuclei_Loc.y - 2, 4, 4 );
		g.setColor( Color.white );
		g.drawOval( x + nuclei_Loc.x - 2, y + nuclei_Loc.y - 2, 4, 4 );
		// Circle where the atom's covalent sphere, looked up by atomic number, cuts the slice
		// plane.
		if ( show_covalent_radius ){
		    Rectangle rect = this.getCircleCoordinates( RHFelement.getCovalentRadius( atom.getZ() ),
								 atom.getLoc() );
		    g.setColor( circle_selected_color );
		    g.drawOval( x + rect.x, y + rect.y, rect.width, rect.height );
		}
	    }
	}
	
	int scale_x = x;
	// The scale strip sits directly below the image.
	int scale_y = y + imgheight;
	if (showScale) {
	    if (scaleFont == null) {
		scaleFont = new Font("SansSerif", Font.PLAIN, 10);
	    }
	    FontMetrics fm = getFontMetrics(scaleFont);	    
	    g.setFont(scaleFont);
	    // scale is 2 times radius, the full slice width in angstroms; abs keeps the text positive
	    // if radius is negative.
	    String scaleStr = TextUtil.format(Math.abs(scale))+" A";
	    // With scale_x at 0 this is the horizontal centre of the image.
	    Rectangle rect = TextUtil.getStringBox(g, scaleStr, (scale_x + imgwidth)/2, scale_y+3, 0);
	    
	    g.setColor(Color.black);
	    g.fillRect(scale_x, scale_y, imgwidth, rect.height);
	    
	    g.setColor(Color.white);
	    g.drawLine(scale_x, scale_y, scale_x, scale_y+scaleTicHeight);
	    g.drawLine(scale_x+imgwidth-1, scale_y, scale_x+imgwidth-1, scale_y+scaleTicHeight);
	    g.drawLine(scale_x, scale_y+scaleTicHeight/2, scale_x+imgwidth-1, scale_y+scaleTicHeight/2);
	    TextUtil.drawStringInBox(g, scaleStr, rect, Color.black, Color.white, Color.white);	    
	    // scale_y now points below the strip; the selection label drawn later is placed relative
	    // to it.
	    scale_y = rect.y+rect.height;
	}

	// Drawn after the scale bar so the circles and their label sit on top of it.
	if ( show_circle_selected ){
	    for ( int i=0; i<circle_selected_radius.length; i++ ){
		Rectangle rect = getCircleCoordinates( circle_selected_radius[i],
						       circle_selected_loc[i] );
		g.setColor( circle_selected_color );
		g.drawOval( x + rect.x, y + rect.y, rect.width, rect.height );
	    }
	    // Both null and "" mean no label; displaySelectedRadii clears it to "".
	    if ( circle_selected_label != null && 
		 ! circle_selected_label.equals("") ){
		String scaleStr = circle_selected_label;
		TextUtil.drawStringInBox( g, scaleStr, scale_x + imgwidth, scale_y -2*scaleTicHeight-4, 5, Color.black, Color.white, Color.white );
	    }
	}

	if (showDipole) {
	    // draw the dipole
	    g.setColor(Color.red);
	    
	    // locate origin in the plane of the display
	    Point originScreen = worldToScreen(origin.x, origin.y, origin.z);
	    
	    // calculate length of arrow scaled to the width of displayable area
	    float dipVal = (float)Math.abs(dipoleVec.z);
	    // Arrow length grows linearly, reaching half the width at 12 Debye: width 300 and 3 Debye
	    // give round(150 * 0.25) = 38 px. Long arrows are capped at width/2 - 15, here 135.
	    int dip = Math.min(Math.round(0.5f*(float)(size().width) * (dipVal/12.0f)),
			       size().width/2-15);
	    
	    // draw dipole arrow
	    if (dipoleVec.z < -0.0001) {
		g.fillRect(originScreen.x - dip, 25, dip, 10);
		arrx[0] = originScreen.x - dip - 12;
		arry[0] = 30;
		arrx[1] = arrx[0] + 12;
		arry[1] = arry[0] - 10;
		arrx[2] = arrx[0] + 12;
		arry[2] = arry[0] + 10;
		
		g.fillPolygon(arrx, arry,3);
	    } else if (dipoleVec.z > 0.0001) {
		g.fillRect(originScreen.x, 25, dip, 10);
		arrx[0] = originScreen.x + dip + 12;
		arry[0] = 30;
		arrx[1] = arrx[0] - 12;
		arry[1] = arry[0] - 10;
		arrx[2] = arrx[0] - 12;
		arry[2] = arry[0] + 10;
		
		g.fillPolygon(arrx, arry,3);
	    }
	    
	    // dipVal is the magnitude, so the text has no sign; the arrow direction shows it.
	    TextUtil.drawStringInBox(g, "dipole: " + TextUtil.format(dipVal) + " Debye" , originScreen.x, 60, 0, Color.black, Color.white, Color.black);
	}
    }
    
    /** returns the rectangle which covers the circle. */
    Rectangle getCircleCoordinates( double sphere_radius ){
	return getCircleCoordinates( new Rectangle(), sphere_radius );
    }
    
    /** returns the rectangle which covers the circle. */
    Rectangle getCircleCoordinates( Rectangle r, double sphere_radius ){
        return getCircleCoordinates( r, sphere_radius, new Point3D() );
    }

    /** returns the rectangle which covers the circle. */
    Rectangle getCircleCoordinates( double sphere_radius, Point3D pt ){
	return getCircleCoordinates( new Rectangle(), sphere_radius, pt );
    }
    
    /** returns the rectangle which covers the circle. */
    Rectangle getCircleCoordinates( Rectangle r, double sphere_radius,
                                    Point3D pt ){
        int[] pt_min = new int[2];
        int[] pt_max = new int[2];
        // dist is the offset of the sphere centre from the slice plane along its normal axis:
        // orientation 0 is x, 1 is y, 2 is z.
        double plane_pt = prefs.getPlane().getLoc();
        int orient = prefs.getPlane().getOrientation();
        double dist = plane_pt - (orient == 0 ? pt.x : (orient == 1 ? pt.y : pt.z));
        // A sphere that misses the plane yields a zero-size rectangle at 0,0 rather than null;
        // callers still pass it to drawOval.
        if (Math.abs(dist)>sphere_radius)	{
            r.x = 0; r.y = 0; r.width = 0; r.height = 0;
            return r;
        }
        // Radius of the cut circle by Pythagoras: a sphere of 2.0 at distance 1.2 gives sqrt(4 -
        // 1.44) = 1.6.
        double rad = Math.sqrt(sphere_radius*sphere_radius-dist*dist);
        // Offsets go along the two axes lying in the plane; the normal coordinate is left
        // unchanged.
        switch (prefs.getPlane().getOrientation()) {
        case 0: /* this needs to be checked */
            pt_min = worldToData(new Point3D(pt.x , pt.y-rad, pt.z-rad));
            pt_max = worldToData(new Point3D(pt.x+0, pt.y+rad, pt.z+rad));
            break;
        case 1:
            pt_min = worldToData(new Point3D(pt.x-rad ,pt.y+0, pt.z-rad));
            pt_max = worldToData(new Point3D(pt.x+rad ,pt.y+0, pt.z+rad));
            break;
        case 2: /* this needs to be checked */
            pt_min = worldToData(new Point3D(pt.x-rad, pt.y-rad, pt.z+0));
            pt_max = worldToData(new Point3D(pt.x+rad, pt.y+rad, pt.z+0));
            break;
        }
        int[] lt_data = new int[2];
        int[] rb_data = new int[2];
        // worldToData can swap axes, so min and max normalise the corners to give non-negative
        // width and height.
        lt_data[0] = Math.min( pt_min[0], pt_max[0] );
        lt_data[1] = Math.min( pt_min[1], pt_max[1] );
        rb_data[0] = Math.max( pt_min[0], pt_max[0] );
        rb_data[1] = Math.max( pt_min[1], pt_max[1] );
        r.x = scalefactor*lt_data[0]+scalefactor/2;
        // Rows are flipped as in worldToScreen, so the largest data row becomes the top edge: num
        // 50, factor 5, row 30 gives 5 * 19 + 2 = 97. Adding scalefactor/2 centres on the pixel
        // the same way.
        r.y = scalefactor*(prefs.getNum()-1-rb_data[1])+scalefactor/2;
        r.width = scalefactor * (rb_data[0]-lt_data[0]);
        r.height = scalefactor *(rb_data[1]-lt_data[1]);
        return r;
    }
    
    /** coverts a world point into a data point. */
    int[] worldToData( Point3D pt ){
	return worldToData( new int[2], pt );
    }

    /** coverts a world point into a data point. */
    int[] worldToData( int[] pt, Point3D val ){
	// The grid starts at -radius with step delta and rounds to the nearest index: radius 5, delta
	// 0.2, x = 1.0 gives (1 + 5)/0.2 = 30. A zero delta maps every point to index 0.
	double delta = prefs.getDelta();
	double low = -(prefs.getRadius());
	
	int px = 0;
	int py = 0;
	int pz = 0;
	if (delta != 0 ) {
	    px = (int)Math.round((val.x - low)/delta);
	    py = (int)Math.round((val.y - low)/delta);
	    pz = (int)Math.round((val.z - low)/delta);
	}
	// The axis pair per orientation must stay the same as in worldToScreen so circles line up with
	// nuclei and origin. Any other orientation leaves pt as passed in.
	switch (prefs.getPlane().getOrientation()) {
	case 0: /* this needs to be checked */
	    pt[0] = pz;
	    pt[1] = py;
	    break;
	case 1:
	    pt[0] = pz;
	    pt[1] = px;
	    break;
	case 2: /* this needs to be checked */
	    pt[0] = px;
	    pt[1] = py;
	    break;
	}
	return pt;
    }

    Point worldToScreen( double[] val ){
	return worldToScreen( val[0], val[1], val[2] );
    }

    Point worldToScreen( Point3D val ){
	return worldToScreen( val.x, val.y, val.z );
    }

    /**
     * coverts a world point into a screen point.
     */
    Point worldToScreen( double pointX, double pointY, double pointZ ) { 
	return worldToScreen( new Point(), pointX, pointY, pointZ );
    }

    /**
     * coverts a world point into a screen point.
     */
    Point worldToScreen( Point p, double pointX, double pointY, double pointZ ) { 
	// Same grid as worldToData but floored: radius 5, delta 0.2, x = 1.19 gives floor(30.95) = 30,
	// and with factor 5 the screen x becomes 30 * 5 + 2 = 152.
	double delta = prefs.getDelta();
	double dx = delta;
	double dy = delta;
	double dz = delta;
	double px = -prefs.getRadius();
	double py = -prefs.getRadius();
	double pz = -prefs.getRadius();
	
	int x = 0;
	int y = 0;
	int z = 0;
	if (delta != 0 ) {
	    x = (int) Math.floor((pointX - px)/dx);
	    y = (int) Math.floor((pointY - py)/dy);
	    z = (int) Math.floor((pointZ - pz)/dz);
	}
	// Any orientation outside 0 to 2 leaves p at its incoming values before the flip and scaling.
	switch (prefs.getPlane().getOrientation()) {
	case 0: /* this needs to be checked */
	    p.x = z;
	    p.y = y;
	    break;
	case 1:
	    p.x = z;
	    p.y = x;
	    break;
	case 2: /* this needs to be checked */
	    p.x = x;
	    p.y = y;
	    break;
	}

	// invert because display coordinates increase as world coordinates decrease.
	p.y = prefs.getNum() - 1 - p.y;
	    
	// scale
	p.x *= scalefactor;
	p.y *= scalefactor;

	// put the point in the middle of the pixel
	p.x += (scalefactor/2);
	p.y += (scalefactor/2);
	
	return p;
    }

}
