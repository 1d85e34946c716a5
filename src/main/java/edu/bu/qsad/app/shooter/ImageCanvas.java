package edu.bu.qsad.app.shooter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

/**
 * A component that shows one image, or nothing when the image is null.
 */
public class ImageCanvas extends Component
{
    private Image image = null;

    public void setImage( Image image )
    {
        this.image = image;
        if( image != null ) {
            MediaTracker tracker = new MediaTracker( this );
            tracker.addImage( image, 0 );
            try {
                tracker.waitForID( 0 );
            } catch( InterruptedException e ) {
            }
        }
        invalidate();
        repaint();
    }

    public Dimension getPreferredSize()
    {
        if( image == null ) return new Dimension( 0, 0 );
        return new Dimension( image.getWidth( this ), image.getHeight( this ) );
    }

    public void paint( Graphics g )
    {
        if( image != null ) g.drawImage( image, 0, 0, this );
    }

    /**
     * Loads an image from the class path, e.g. "shooter/images/blank_icon.gif".
     */
    public static Image loadImage( String name )
    {
        URL url = ImageCanvas.class.getClassLoader().getResource( name );
        if( url == null ) throw new IllegalArgumentException( "no image " + name );
        return Toolkit.getDefaultToolkit().getImage( url );
    }
}
