/*
 * Paints a caption image stretched to the canvas and asks for the image's own size as its layout
 * size.
 */
package qsad.components;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

class DialImageCanvas extends Canvas
{
  protected final Image img;
  public DialImageCanvas(Image v)
  {
    super();
    img = v;
    // Starts loading the image so its size can become known.
    prepareImage(img, this);
  }

  public void paint(Graphics g)
  {
    g.drawImage(img, 0, 0, size().width, size().height, null);
  }

  public synchronized Dimension minimumSize() {
    // Image.getWidth and getHeight return -1 while the size is not yet known.
    return new Dimension(img.getWidth(null), img.getHeight(null));
  }

  public synchronized Dimension preferredSize() {
    return minimumSize();
  }

}
