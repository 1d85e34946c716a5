/*
 * Plots the first row of a StructuredPoints grid as a 2D line graph on top of the Graph2D axes. A
 * dataset has to be given through setInput before painting. Painting goes through update, which
 * fills an offscreen image with the background, the black axes and the connecting line, then
 * copies it to the screen in one drawImage call. Line colour, point colour and point width are
 * kept in fields set by the small setters. plotPoints draws a marker for each sample, but update
 * never calls it.
 */
package qsad.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

/**
 * A 1D slice of <code>StructuredPoints</code>
 * displayed in a 2D plot. To use, just <code>setInput( dataset )</code>.
 */
public class StructuredPointsPlot1D extends Graph2D {

    /**
     * Must be set before painting. Data is read row-major with x fastest, so indices 0 to nx-1
     * hold the row where y and z are zero.
     */
    protected StructuredPoints dataset = null;

    protected Color ptcolor   = Color.blue;
    protected Color linecolor = Color.black;
    protected int ptwidth = 4;

    Dimension offDimension;
    Image offImage;
    Graphics offGraphics;


    /**
     * Set the StructuredPoints input.
     */
    public void setInput(StructuredPoints dataset) {
        this.dataset = dataset;
    }


    public StructuredPointsPlot1D () {
    }                         


    /**
     * Draw the graph with the specified geometric parameters.
     */
    public StructuredPointsPlot1D( double xmin, double xmax, double ymin, double ymax,
                            int upperleft_x, int upperleft_y,
                            int width, int height ) {
        super( xmin, xmax, ymin, ymax, upperleft_x, upperleft_y,
                     width, height );
    }                         

    
    public void setLineColor( Color c ) { linecolor = c; }
    public void setPointColor( Color c ) { ptcolor = c; }
    public void setPointWidth( int w ) { ptwidth = w; }    


    /**
     * Plot the underlying points.
     */
    public void plotPoints( Graphics screen ) {
        // Half the marker width centres each marker on its point; with ptwidth 4, pw is 2 and the
        // marker spans a.x-2 to a.x+2.
        int pw = ptwidth/2;

        double[] data = dataset.getData();

        double x = dataset.getOrigin()[0];
        double inc = dataset.getSpacing()[0];

        Point a = new Point();
        // One marker per x sample, so the data array must hold at least getDimensions()[0] values.
        for( int i=0, stop=dataset.getDimensions()[0]; i<stop; i++ ) {

            worldToDevice( a, x, data[i] );

            screen.drawRect( a.x-pw, a.y-pw, ptwidth, ptwidth );
            screen.fillOval( a.x-pw, a.y-pw, ptwidth, ptwidth );

            x += inc;

        }
    }



    /**
     * Plot the interpolated line for the underlying points.
     */
    public void plotLinear( Graphics screen ) {

        double[] data = dataset.getData();

        double x0 = dataset.getOrigin()[0];
        // x1 starts one step past the origin because a already holds the device position of the
        // first sample.
        double x1 = dataset.getOrigin()[0] + dataset.getSpacing()[0];
        double y0 = data[0];
        double inc = dataset.getSpacing()[0];
        double divs = (double)(dataset.getDimensions()[0]-1);
        double xmax = inc * divs;

        Point a = new Point();
        Point b = new Point();
        worldToDevice( a, x0, y0 );
        for( int i=1, N=dataset.getDimensions()[0]; i<N; i++ ) {
            // After mapping, a b.y beyond vmax or vmin in device rows is moved onto the frame rows
            // vmax-1 or vmin+1 drawn below, so the line stays inside the frame vertically; x is
            // not clamped.
            worldToDevice( b, x1, data[i] );

            // keep it from going too far...
            if(b.y < vmax) b.y = vmax-1;
            if(b.y > vmin) b.y = vmin+1;

            screen.drawLine( a.x, a.y, b.x, b.y );

            // The clamped end point becomes the start of the next segment, so consecutive segments
            // join.
            a.x = b.x;
            a.y = b.y;

            x1 += inc;

        }


        // draw frame
        screen.setColor( labelcolor );
        // These frame rows match the rows that plotLinear clamps out-of-range points to.
        screen.drawLine( umin, vmax-1, umax, vmax-1 );
        screen.drawLine( umin, vmin+1, umax, vmin+1 );
        screen.drawLine( umin, vmax-1, umin, vmin+1 );
        screen.drawLine( umax, vmax-1, umax, vmin+1 );

    }


    /*
     * Plot the graph axes and the line.
     */
    public void paint( Graphics g ) {
        update(g);
    }
    
    /**
     * The offscreen image is rebuilt only when the component size changes; otherwise the same
     * buffer is cleared and redrawn.
     */
    public void update( Graphics g ) {
        
        Dimension d = getSize();
        if ((offGraphics == null)
        || (d.width != offDimension.width)
        || (d.height != offDimension.height)) {
            offDimension = d;
            offImage = createImage(d.width, d.height);
            offGraphics = offImage.getGraphics();
        }
                
       // Fill in background        
       offGraphics.setColor (getBackground());
       offGraphics.fillRect (0, 0, d.width, d.height);
       
       offGraphics.setColor(Color.black); // Graph2D axes
       super.paint(offGraphics); // Draw axes
        
       offGraphics.setColor( linecolor );
       // Only the interpolated line is drawn here; point markers are not.
       plotLinear( offGraphics );

       g.drawImage(offImage, 0, 0, this);
    }


}
