/*
 * Paints its child components into an offscreen image the size of the panel, then copies that
 * image to the screen in one draw.
 */
package qsad.components;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

public class DoubleBufferedPanel extends Panel
{
    Image offscreen;

    public DoubleBufferedPanel()
    {
    }

    public DoubleBufferedPanel(Component control)
    {
	setLayout(new BorderLayout());
	add("Center", control);
    }

    public void invalidate()
    {
	super.invalidate();
	// Dropping the image makes the next paint build one that matches the new size.
	offscreen = null;
    }

    public void update(Graphics g)
    {
	// Going straight to paint skips AWT's background clear before drawing.
	paint(g);
    }

    public void paint(Graphics g)
    {
	if (offscreen == null)
	{
	    offscreen = createImage(getSize().width, getSize().height);
	}

	Graphics g2 = offscreen.getGraphics();
	g2.setClip(0,0,getSize().width, getSize().height);
	// paint children to image
	super.paint(g2);
	// paint image
	g.drawImage(offscreen,0,0,null);
	g2.dispose();
    }
}
