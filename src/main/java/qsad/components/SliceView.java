/*
 * Shows a 2D slice of a StructuredPoints grid as a scaled image in an AWT panel, with an optional
 * border, title strip, scale bar, origin cross, atom markers, selected-circle outlines and a
 * dipole arrow. setInput finds which axis has a single point, records that orientation and
 * position in the plane, and sizes the picture; the image itself arrives separately through
 * setImage. paint draws into an offscreen buffer through paintEverything, which stacks the parts
 * top to bottom and stores where the image starts in imgx/imgy. worldToScreen places overlays from
 * that start point, the grid spacing and the scale factor, so it needs data set and an earlier
 * layout pass.
 */
package qsad.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.ColorModel;
import java.util.Enumeration;

import qsad.math.Point3D;
import qsad.types.Atom;
import qsad.types.Molecule;
import qsad.types.Plane;

/**
* A canvas to draw an image representing a 2D planar slice of a
* 3D StructuredPoints dataset.
*/
public class SliceView extends Panel {

	//circle selected
	    
	    protected Color circle_selected_color=ColorUtil.fossilbone;
	    
	    /**
	     * Radii of the selected circles; paintEverything reads circle_selected_loc with the same
	     * index, so that array must be at least as long as this one.
	     */
	    protected double[] circle_selected_radius = new double[0];

	    protected Point3D[] circle_selected_loc = new Point3D[0];

	    /**
	     * Gates both the circle outlines and the radius text drawn under the scale bar.
	     */
	    protected boolean show_circle_selected = false;

	    /**
	     * Prefix written before the per-circle radius entries in that text.
	     */
	    protected String circle_selected_label = "";

	    public void setShowCircleSelected(boolean show_circle_selected){this.show_circle_selected=show_circle_selected;}

	    /**
	     * Sets the circle_sel_radiuses to be drawn.
	     */
	    
	    public void setCircleSelectedRadius(double[] circle_selected_radius, Point3D[] circle_selected_loc){this.circle_selected_radius=circle_selected_radius; this.circle_selected_loc=circle_selected_loc;}
	    
	    public void setCircleSelectedLabel(String circle_selected_label){this.circle_selected_label=circle_selected_label;}

  // data
  protected StructuredPoints data;
  /**
   * Drawn stretched to iw by ih, whatever its own pixel size.
   */
  protected Image image = null;
  /**
   * Top-left of the image inside the panel, reset on every full paint after the border and label
   * take their room; worldToScreen and repaintSlice depend on the last values.
   */
  protected int imgx=0;
  protected int imgy=0;
  /**
   * Scaled image size, set from pixSize times scalefactor at the start of each paintEverything.
   */
  protected int iw=0;
  protected int ih=0;
  /**
   * Spacing along the slice's horizontal screen axis, used only for the scale-bar length.
   */
  protected double ds=0;
  /**
   * Grid points along screen x and y; for dimensions {1, 20, 30} setInput makes it 30 wide by 20
   * high.
   */
  Dimension pixSize = new Dimension(0,0);
  /**
   * Screen pixels per grid point on each axis.
   */
  private int scalefactor = 5; 
  static final ColorModel colorModel = ColorModel.getRGBdefault();


  // border

  protected boolean showBorder = false;
  /**
   * Border thickness in pixels: added to each side in getPreferredSize and used as the number of
   * rings drawn.
   */
  int borderSize = 4;
  static final Color borderColor = new Color(0x333366); 

  // label
  
  protected boolean showLabel = true;
  /**
   * Created lazily by whichever of getPreferredSize or paintEverything runs first.
   */
  protected transient Font labelFont = null;
  protected static final Color labelBackgroundColor = Color.black;
  protected static final Color labelForegroundColor = Color.white;
  protected String label = "SliceView";

  // dipole
  
  protected boolean showDipole = false;
  protected Point3D dipoleVec = new Point3D(0,0,0);
  /**
   * Vertex buffers reused for the dipole arrowhead triangle.
   */
  int[] arrx = new int[3];
  int[] arry = new int[3];

  // scale
  
  protected boolean showScale = true;
  protected transient Font scaleFont = null;
  /**
   * Physical width of the slice, (dstX-1)*ds; 30 points at spacing 0.2 give 5.8, shown in the
   * scale bar.
   */
  protected double scale=0.0;
  protected int scaleTicHeight = 8;

  // plane
  
  protected Plane plane = new Plane();
  
  // nuclei 

  protected boolean showNuclei = false;
  protected boolean showOrigin = false;
  protected Color nucleiColor = Color.black;
  protected Molecule molecule = null;
  protected Point3D origin = new Point3D();


  // repaintslice
  protected boolean repaintslice = false;

	// double buffering
	Image bbuf;
	Graphics bbufG;

	private int [] pts = new int[2];

	/**
	* Display a border.
	*/
	public void setShowBorder (boolean showBorder) {
		this.showBorder = showBorder;
 		repaint();
	}
	/**
	* Set the label.
	*/
	public void setLabel (String label) {
		this.label = label;
		// Only marks the layout stale; the new text appears on the next paint.
		invalidate();
	}
	/**
	* Display the dipole label.
	*/
	public void setShowDipole (boolean showDipole) {
		this.showDipole = showDipole;
 		repaint();
	}
	/**
	* Set the dipole vector
	*/
	public void setDipole (Point3D dipoleVec) {
          this.dipoleVec = dipoleVec;
	}
	
    public void setPlane(Plane plane) {
      this.plane = plane;
    }
    
    public Plane getPlane() {
      return plane;
    }
    
    public void setShowNuclei(boolean showNuclei) {
      this.showNuclei = showNuclei;
    }
    
	public void setShowOrigin(boolean showOrigin) {
      	this.showOrigin = showOrigin;
    }

    public void setNucleiColor(Color nucleiColor) {
      this.nucleiColor = nucleiColor;
    }

    public void setMolecule(Molecule molecule) {
      this.molecule = molecule;
    }

    public void setOrigin(Point3D origin) {
      this.origin = origin;
    }
    	 
	 
	/**
	* Set the input
	*/
	public void setInput(StructuredPoints in) {
		data = in;

		// A null input drops the image but leaves pixSize and scale at their old values.
		if (data == null) {
			image = null;
			repaint();
                        return;
		};

                int dim[] = data.getDimensions();
                double spacing[] = data.getSpacing();

		ds = 0;
                int dstX = 0;
                int dstY = 0;
                int dimX = dim[0];
                int dimY = dim[1];
                int dimZ = dim[2];
                // The axis with a single point is the flat one, and its origin coordinate becomes
                // the plane position; for a flat x the screen x axis comes from z, so ds is the z
                // spacing.
                if (dimX == 1) {
                  dstX = dimZ;
                  dstY = dimY;
                  ds = spacing[2];
                  plane.setOrientation(0);
                  plane.setLoc(data.getOrigin()[0]);
                }
                else if (dimY == 1) {
                  dstX = dimX;
                  dstY = dimZ;
                  ds = spacing[0];
                  plane.setOrientation(1);
                  plane.setLoc(data.getOrigin()[1]);
                }
                else if (dimZ == 1) {
                  dstX = dimX;
                  dstY = dimY;
                  ds = spacing[0];
                  plane.setOrientation(2);
                  plane.setLoc(data.getOrigin()[2]);
                }
                else {
                  // With no flat axis dstX, dstY and ds all stay zero, so the picture size and the
                  // scale become zero.
                  System.err.println (
                    "OrbitalDataFilter: must take in 2D dataset.");
                };
                
                pixSize.width = dstX;
                pixSize.height = dstY;

                // Distance between the first and last grid points across the screen.
                scale = (dstX-1)*ds;

		invalidate();
	}
	/**
	* Get the data set
	*/
	public StructuredPoints getInput() {
		return data;
	}
	/**
	* Set the scale factor for diplaying
	* the image
	*/
	public void setScaleFactor(int scaleFactor) {
		this.scalefactor = scaleFactor;
	}
	/**
	* Set the image
	*/
	public void setImage (Image image) {
		this.image = image;
	}
	/**
	* Return the image 
 	*/
	public Image getImage () {
		return image;
	}
	/**
	* Wait for image
	*/
	public void waitForImage() {
	  	// Blocks until the image is fully loaded; an interruption is only printed and the method
	  	// returns.
	  	MediaTracker mt = new MediaTracker(this);
		try {
			mt.addImage(image, 0);
        	mt.waitForID(0);
    	}
    	catch (InterruptedException e) {
      		e.printStackTrace();
    	}
  	}

	/**
	* get preferred size
	*/
	public Dimension getPreferredSize() {
		FontMetrics fm = null;
		// Scaled grid size plus border, label and scale strips; a 30 by 20 grid at factor 5 starts
		// at 150 by 100.
		Dimension d = 
		new Dimension(pixSize.width * scalefactor,
		pixSize.height * scalefactor);

		if (showBorder) {
			d.width += 2*borderSize;
			d.height += 2*borderSize;
		};
		if (showLabel) {
    			if (labelFont == null)
        			labelFont = new Font ("SansSerif", Font.BOLD, 12);
    			fm = getFontMetrics(labelFont);
			d.height += fm.getHeight() + fm.getLeading();
		};
		if (showScale) {
    			if (scaleFont == null)
        			scaleFont = new Font ("SansSerif", Font.PLAIN, 10);
    			fm = getFontMetrics(scaleFont);
			// The scale strip takes the taller of one text line or the tic height.
			d.height += 
				Math.max (	fm.getHeight() + 
					  	fm.getLeading(),
					 	scaleTicHeight);
		};
		// Fixed extra room below the scale strip.
		d.height += 13;
		return d;
  	}
	/**
	* get Minimum size
	*/
	public Dimension getMinimumSize() {
		// Minimum and maximum equal the preferred size, so layout managers keep the panel fixed.
		return getPreferredSize();
  	}
	/**
	* get maximum size
	*/
	public Dimension getMaximumSize() {
		return getPreferredSize();
  	}
	/** 
	* Return the image width
	*/
  	public int getImageWidth () {
		// Uses the image's own width rather than pixSize, so it can differ from iw.
		if (image != null)
			return (scalefactor * image.getWidth(null));
		else
			return 0;
	}
	/** 
	* Return the image height
	*/
  	public int getImageHeight () {
		if (image != null)
			return (scalefactor * image.getHeight(null));
		else
			return 0;
	}
	/**
	* repaint slice
	*/
	public void repaintSlice() {

		// The flag makes the next paintEverything redraw only the image at the last imgx/imgy and
		// then clear itself.
		repaintslice = true;

		repaint(imgx, imgy, iw, ih);

	}
	/**
	* Update 
	*/
	public void update(Graphics g) {
		// Skips the default background clear; paint covers the whole panel anyway.
		paint(g);
	}
	/**
	* Override the paint component for double buffering
	*/
	public void paint(Graphics g) { 

		// The buffer is replaced when the panel's size no longer matches it.
		int b_w = getBounds().width;
		int b_h = getBounds().height;
		if (bbuf == null || 
		    bbuf.getWidth(null) != b_w ||
		    bbuf.getHeight(null) != b_h) 
			      bbuf = createImage(b_w,  b_h);		
			      bbufG = bbuf.getGraphics();
			      
			      paintEverything(bbufG);
			      g.drawImage(bbuf, 0,0, b_w, b_h, this);
	}
	/**
	* Paint the whole view
	*/
	public void paintEverything(Graphics g) {
		// When hidden, nothing is drawn and the buffer keeps its previous content.
		if (!isVisible())
      		return;

		int b_w;
		int b_h;
		
		b_w = getSize().width;
		b_h = getSize().height;


		// Sizes come from the grid, not the image, so the image is stretched to grid points times
		// the factor.
		iw = pixSize.width * scalefactor;
		ih = pixSize.height * scalefactor;

		if (repaintslice) {
			g.drawImage(image, imgx, imgy, iw, ih, this);
			repaintslice = false;
			return;
		};

		// Layout restarts at the top-left; each section below moves imgx/imgy past what it draws.
		imgx = 0; 
		imgy = 0;
		
		
		g.setColor(getBackground());
		g.fillRect(0, 0, b_w, b_h);

		 //border

		if (showBorder) {
 
			imgx += borderSize;
			imgy += borderSize;

			g.setColor(borderColor);
			// Nested rings step inward; the outer half is raised and the rest sunken, so
			// borderSize 4 gives rings 0 and 1 raised, 2 and 3 sunken.
			for (int i=0; i < borderSize; i++) {
 
				g.draw3DRect (	i, 
						i, 
						b_w - i*2 - 1,
						b_h - i*2 - 1, 
						i < borderSize/2);
			};

			// Remaining width, used to center the label.
			b_w -= 2*borderSize;
			b_h -= 2*borderSize;
 		};

		//label

  		if (showLabel) {
			if (labelFont == null) labelFont = new Font ("SansSerif", Font.BOLD, 12);
			FontMetrics fm = getFontMetrics(labelFont);
			g.setColor(labelBackgroundColor);
			g.fillRect(imgx, imgy, b_w, fm.getHeight() + fm.getLeading());
			g.setColor(labelForegroundColor);
			g.drawString(this.label, 
				(int)Math.round(0.5*(b_w - fm.stringWidth(label))), imgy + fm.getLeading() + fm.getAscent());
			imgy += fm.getHeight() + fm.getLeading();
	 	};


		// draw projection.
	  
        if (image != null) {
                g.drawImage(image, imgx, imgy, iw, ih, this);
        }
        else {
                g.setColor(Color.black);
                // A black block of the same scaled size stands in until an image is set.
                g.fillRect(imgx, imgy, scalefactor*pixSize.width, scalefactor*pixSize.height);
        }
        
		//circle selected

	        
	        if (show_circle_selected) {
	  		  for (int i=0; i<circle_selected_radius.length;i++) { 
         	     Rectangle rect = getCircleCoordinates(circle_selected_radius[i],circle_selected_loc[i]);
         	    g.setColor(circle_selected_color);
         	    // Width and height minus one keep the oval inside the computed rectangle.
         	    g.drawOval(rect.x, rect.y, rect.width-1, rect.height-1);
         	};
        	};


    	// draw the origin 

    	if (showOrigin) {
        	// A black outline around a white cross keeps the origin visible on any slice color.
        	Point p = worldToScreen (origin.x, origin.y, origin.z);
        	g.setColor(Color.black);
        	g.drawLine(p.x-3, p.y-1, p.x+3, p.y-1);
        	g.drawLine(p.x-1, p.y-3, p.x-1, p.y+3);
        	g.drawLine(p.x-3, p.y+1, p.x+3, p.y+1);
        	g.drawLine(p.x+1, p.y-3, p.x+1, p.y+3);
        	g.setColor(Color.white);
        	g.drawLine(p.x-3, p.y, p.x+3, p.y);
        	g.drawLine(p.x, p.y-3, p.x, p.y+3);
    	}

    	if (showNuclei && (molecule != null)) {

      		Point p;
      		for (Enumeration e = molecule.getAtomEnum(); e.hasMoreElements(); ) {
				Atom objAtom = (Atom)(e.nextElement());
				p = worldToScreen (objAtom.getLoc());

				g.setColor(nucleiColor);
				// A 4-pixel disk centered on the atom, with a white rim.
				g.fillOval (p.x-2, p.y-2, 4, 4);
				g.setColor(Color.white);
				g.drawOval (p.x-2, p.y-2, 4, 4);
      		}
    	};


		// draw scale

		int scaleX = imgx;
		// The scale bar starts directly under the image.
		int scaleY = imgy + ih;

		if (showScale) {
  
      			if (scaleFont == null) scaleFont = new Font ("SansSerif", Font.PLAIN, 10);
    			FontMetrics fm = getFontMetrics(scaleFont);
    			g.setFont(scaleFont);

    			String scaleLabel = TextUtil.format(Math.abs(scale))+" A";
    			// The label box is placed at x (scaleX + iw)/2, 3 pixels below the image.
    			Rectangle box = TextUtil.getStringBox (g,
      				scaleLabel, (scaleX + iw)/2, scaleY + 3, 0);

    			g.setColor(Color.black);
    			// Black strip of the box's height, with end tics and a horizontal line at half the
    			// tic height.
    			g.fillRect(scaleX, scaleY, iw, box.height);
    			g.setColor(Color.white);
    			g.drawLine (scaleX, scaleY, scaleX, scaleY + scaleTicHeight);
    			g.drawLine (scaleX + iw - 1, scaleY,
      				scaleX + iw - 1, scaleY + scaleTicHeight);
    			g.drawLine (scaleX, scaleY + scaleTicHeight/2,
      			scaleX + iw - 1, scaleY + scaleTicHeight/2);

    			TextUtil.drawStringInBox(g, scaleLabel, box,
      				Color.black, Color.white, Color.white);
			
    			// Later text is placed relative to the bottom of the scale label box.
    			scaleY = box.y + box.height;
  		};


		// circle_sel label
		
		 if (show_circle_selected) {

            String label1 = "";

            // The string grows each pass and is redrawn at the same spot, so the last draw shows
            // every entry, e.g. "X. [Loc 1: 1.5 A] [Loc 2: 2 A] " for two circles, with numbers as
            // TextUtil.format renders them.
            label1 = label1 + circle_selected_label + ". ";
            
            for (int i=0;i<circle_selected_radius.length;i++) {
            	label1 = label1 + 
            	"[Loc "+(i+1) +": "+TextUtil.format(circle_selected_radius[i]) + " A] ";
            	TextUtil.drawStringInBox(g, label1, scaleX + iw, scaleY - 2*scaleTicHeight - 4,
            			5, Color.black, Color.white, Color.white);
            }

         };

	// draw dipole label 
	if (showDipole) {
  		// Only the magnitude of the z component is shown and used for the bar length.
  		float dipoleStr = (float)Math.abs(dipoleVec.z);

		Point p = worldToScreen (origin.x, origin.y, origin.z);

		// Text goes at the origin's screen x, 60 pixels from the top.
		TextUtil.drawStringInBox(g, "dipole: "+TextUtil.format(dipoleStr)+" Debye", 
			p.x, 60, 0, Color.black, Color.white, Color.black); 

  		// No bar or arrow is drawn for orientation 2.
  		if (plane.getOrientation() != 2) { 
    			g.setColor(Color.red);
			// Half the panel width scaled by strength/12, capped at half the width minus 15; width
			// 300 and strength 6 give 75, under the cap of 135.
			int w = Math.min (Math.round(0.5f*(float)this.size().width*(dipoleStr/12f)), this.size().width/2-15);
    			// Negative z draws the bar left of the origin with the tip pointing left, positive
    			// z draws it right; within ±0.0001 only the text appears.
    			if (dipoleVec.z < -.0001) {
      				g.fillRect(p.x-w, 25, w, 10);
      				// Tip 12 pixels past the bar end at y 30; the base spans 10 pixels above and
      				// below.
      				arrx[0] = p.x-w-12;
      				arry[0] = 30;
      				arrx[1] = arrx[0] + 12;
      				arry[1] = arry[0] - 10;
      				arrx[2] = arrx[0] + 12;
      				arry[2] = arry[0] + 10;
      				g.fillPolygon(arrx, arry, 3);
    			} else if (dipoleVec.z > .0001) {
      				g.fillRect(p.x, 25, w, 10);
      				arrx[0] = p.x+w+12;
      				arry[0] = 30;
      				arrx[1] = arrx[0] - 12;
      				arry[1] = arry[0] - 10;
      				arrx[2] = arrx[0] - 12;
      				arry[2] = arry[0] + 10;
     				g.fillPolygon(arrx, arry, 3);
  			}

		}

	}

}
	/**
	 * Circle centered on the world origin; a is the sphere radius.
	 */
	Rectangle getCircleCoordinates(double a) {
	//	a — the radius of the circle 
		return getCircleCoordinates(new Rectangle(), a);
	}
	
	/**
	 * A sphere of radius a cut by the plane at distance loc gives a circle of radius b =
	 * sqrt(a²-loc²), e.g. a=5, loc=3 gives b=4; if |loc| > a the rectangle is emptied. The box
	 * spans -b to +b on the two in-plane axes, and min/abs undo the flipped screen y.
	 */
	Rectangle getCircleCoordinates(Rectangle rect, double a) {
	     	Point start = new Point();
	        Point end = new Point();
	        double loc = plane.getLoc();
        
	        if (Math.abs(loc) > a) {
	        	rect.x = 0;
	    		rect.y = 0;
	    		rect.width = 0;
	    		rect.height = 0;
	    		return rect;
	        }
	        double b = Math.sqrt(a*a - loc*loc);
	        switch (plane.getOrientation()) {
    		case 0 :
    			start = worldToScreen(0, -b, -b);
    			end = worldToScreen(0, +b, +b);
    		break;
    		case 1 :
    			start = worldToScreen(-b, 0, -b);
    			end = worldToScreen(+b, 0, +b);
    			break;
    		case 2 :
    			start = worldToScreen(-b,-b, 0);
    			end = worldToScreen(+b,+b, 0);
    			break;
    		}
	    
    		rect.x = Math.min (start.x, end.x);
    		rect.y = Math.min (start.y, end.y);
    		rect.width = Math.abs (end.x - start.x);
    		rect.height = Math.abs (end.y - start.y);
    		return rect;
	    
    }
	    
	    Rectangle getCircleCoordinates(double a, Point3D loc2) {
		return getCircleCoordinates(new Rectangle(), a, loc2);
		
	    }
	    
	    /**
	     * Same box centered on loc2; the cut distance is plane.getLoc() itself, not measured from
	     * loc2.
	     */
	    Rectangle getCircleCoordinates(Rectangle rect, double a, Point3D loc2) {
	    	Point start = new Point();
	        Point end = new Point();
	        double loc = plane.getLoc();
        
	        if (Math.abs(loc) > a) {
	        	rect.x = 0;
	    		rect.y = 0;
	    		rect.width = 0;
	    		rect.height = 0;
	    		return rect;
	        }
	        double b = Math.sqrt(a*a - loc*loc);
	        switch (plane.getOrientation()) {
    		case 0 :
    			start = worldToScreen(loc2.x, loc2.y-b, loc2.z-b);
    			end = worldToScreen(loc2.x+0, loc2.y+b, loc2.z+b);
    		break;
    		case 1 :
    			start = worldToScreen(loc2.x-b, loc2.y+0, loc2.z-b);
    			end = worldToScreen(loc2.x+b, loc2.y+0, loc2.z+b);
    			break;
    		case 2 :
    			start = worldToScreen(loc2.x-b,loc2.y-b, loc2.z+0);
    			end = worldToScreen(loc2.x+b,loc2.y+b, loc2.z+0);
    			break;
    		}
	    
    		rect.x = Math.min (start.x, end.x);
    		rect.y = Math.min (start.y, end.y);
    		rect.width = Math.abs (end.x - start.x);
    		rect.height = Math.abs (end.y - start.y);
    		return rect;
	       
	    	
	    }


	
	
	/**
	 * Convenience forms that unpack the coordinates and fill a new Point.
	 */
	Point worldToScreen (double[] loc) {
		return worldToScreen (loc[0], loc[1], loc[2]);
    }
  Point worldToScreen (Point3D loc) {
    return worldToScreen (loc.x, loc.y, loc.z);
  }

  Point worldToScreen (double x, double y, double z) { 
    return worldToScreen(new Point(), x, y, z);
  }

  /**
   * Convert xyz world coordinates into screen coordinates. The given point
   * is filled in and returned.
   */
  Point worldToScreen (Point p, double x, double y, double z) { 

    // Needs data to be set.
    double dx = data.getSpacing()[0]; 
    double dy = data.getSpacing()[1]; 
    double dz = data.getSpacing()[2];   
    
    double ox = data.getOrigin()[0]; 
    double oy = data.getOrigin()[1]; 
    double oz = data.getOrigin()[2];
    
	  // Rounds first to the nearest grid index, then to a sub-pixel within that point's scaled
	  // block. With origin 0, spacing 1 and factor 5, x=2.0 gives ix 2 and mix 2, so 12, the
	  // middle of block 10–14; x=2.2 gives 13.
	  int ix = (int)Math.round ((x - ox)/dx);
    int iy = (int)Math.round ((y - oy)/dy);
    int iz = (int)Math.round ((z - oz)/dz);
    
    double mdx = dx/scalefactor;
    double mdy = dy/scalefactor;
    double mdz = dz/scalefactor;
    
    double mx = ox + ix*dx - 0.5*(scalefactor - 1)*mdx;
    double my = oy + iy*dy - 0.5*(scalefactor - 1)*mdy;
    double mz = oz + iz*dz - 0.5*(scalefactor - 1)*mdz;
    
    int mix = (int)Math.round ((x - mx)/mdx);
    int miy = (int)Math.round ((y - my)/mdy);
    int miz = (int)Math.round ((z - mz)/mdz);
    
    int mmix = scalefactor*ix + mix;
    int mmiy = scalefactor*iy + miy;
    int mmiz = scalefactor*iz + miz;

    // Picks which two world axes map to screen x and y for the slice orientation.
    switch (plane.getOrientation()) {
      case 0:
        p.x = mmiz;
        p.y = mmiy;
        break;
      case 1:
        p.x = mmiz;
        p.y = mmix;
        break;
      case 2:
        p.x = mmix;
        p.y = mmiy;
        break;
    }; 
    
    p.x += imgx;
    // Flips y so grid row 0 is at the bottom; height 20, factor 5 and imgy 16 put p.y 0 at
    // 16+99=115.
    p.y = imgy + scalefactor*pixSize.height - 1 - p.y;
    
    return p;
  }

}
