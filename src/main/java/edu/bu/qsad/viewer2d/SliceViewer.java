package edu.bu.qsad.viewer2d;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

import qsad.components.ColorUtil;

/**
 * Creates a simple slice viewer.
 */
public class SliceViewer extends Container implements SliceListener {
    /** The slice image to be displayed. */
    Image theImage = null;
    
    /** display back buffers */
    Image bbuf;
    Graphics bbufG;
    
    /** set to true to show a border around the image */
    private boolean showBorder = true;
    
    /** border size */
    private int borderSize = 4;
    
    /** border color */
    private Color borderColor = ColorUtil.slategrey;
    
    /** set to true to show a label describing the image at the top of the view */
    private boolean showLabel = true;
    
    /** font of the label */
    private Font labelFont = new Font("SansSerif", Font.BOLD, 12);
    
    /** label background color */
    private Color labelBackgroundColor = Color.black;

    /** label fore ground color */
    private Color labelForegroundColor = Color.white;

    /** text of the label of the view */
    private String label = "Slice Viewer";

    /** Notification that the slice has been changed. */
    public void sliceChanged(SliceEvent se) {
	if (se.getSlice() instanceof SliceImage) {
	    theImage = ((SliceImage)se.getSlice()).getImage();
	} else {
	    // Any other slice clears the image; with none, d stays 0 by 0, so the black placeholder
	    // has no size.
	    theImage = null;
	}
	repaint();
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
	// The back buffer is rebuilt only on a size change and fully redrawn each paint before one
	// copy to the screen.
	if ((bbuf == null) || (bbuf.getWidth(null) != d.width) 
	    || (bbuf.getHeight(null) != d.height)) {
	    bbuf = createImage(d.width, d.height);
	}
	bbufG = bbuf.getGraphics();
	paintEverything(bbufG);
	g.drawImage(bbuf, 0, 0, d.width, d.height, this);
	super.paint(g);
    }

    /** Where the graphics actually get displayed. */
    public void paintEverything(Graphics g) {
	if (!isVisible()) {
	    return;
	}
	
	Dimension d = new Dimension();
	if (theImage != null) {
	    d.width = theImage.getWidth(this);
	    d.height = theImage.getHeight(this);
	}
	// Fixed at 4 here, whereas SliceView's factor can be set.
	int scalefactor = 4;
	int x = 0;
	int y = 0;
	int width  = getSize().width;
	int height = getSize().height;
	int imgwidth  = d.width  * scalefactor;
	int imgheight = d.height * scalefactor;
	
	g.setColor(getBackground());
	g.fillRect(0, 0, width, height);
	
	if (showBorder) {
	    // The label and image are inset by borderSize, and width and height shrink by twice it.
	    x += borderSize;
	    y += borderSize;
	    
	    g.setColor(borderColor);
	    for (int i = 0; i < borderSize; i++) {
		// Nested 3D rectangles, one per pixel of border, outer half raised and inner half sunken:
		// borderSize 4 gives rings 0 and 1 raised, 2 and 3 sunken.
		g.draw3DRect(i, i, width - 2 * i - 1, height - 2 * i - 1, i < borderSize/2);
	    }
	    width -= 2 * borderSize;
	    height -= 2 * borderSize;
	}
	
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
	
	if (theImage != null) {
	    g.drawImage(theImage, x, y, imgwidth, imgheight, this);
	} else {
	    g.setColor(Color.black);
	    g.fillRect(x, y, scalefactor * d.width, scalefactor * d.height);
	}
    }
}
