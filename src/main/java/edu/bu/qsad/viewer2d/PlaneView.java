/*
 * Draws a small oblique-projection cube with labeled x, y and z axes, and inside it a gray plane
 * placed by the Plane's orientation and location. paint fills its own background and draws the
 * hidden back edges in gray. It then draws the plane through one of three paintView methods, and
 * finally the visible front edges, labels and arrowheads in white over it. The location is mapped
 * linearly from the range set by setRange onto the cube, and a location outside that range draws
 * no plane. The coordinate arrays are static and overwritten on each paint, so all instances share
 * them.
 */
package edu.bu.qsad.viewer2d;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;

import qsad.components.TextUtil;

public class PlaneView extends Container {

  protected Plane plane = new Plane();

  /**
   * Location range mapped onto the cube; the plane is drawn only when its location lies within it.
   */
  protected double locmin = -4.0, locmax = 4.0;

  /**
   * Cube geometry in pixels: pad is the margin, spacing the oblique depth offset between the front
   * and back faces, and width and height the face size. The back face sits at (34, 16) and the
   * front face at (16, 34), so the far corner reaches 74.
   */
  protected final static int startx = 0, starty = 0, pad = 16, spacing = 18,
      width = 40, height = width;

  /**
   * Scratch point arrays for the plane polygons and the arrowheads, shared by every instance and
   * refilled before each use.
   */
  protected final static int polyx[] = new int[4], polyy[] = new int[4],
      arrx[] = new int[3], arry[] = new int[3];

  public PlaneView() {
    setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
  }

  public PlaneView(Plane p) {
    this();
    setPlane(p);
  }

  public void setPlane(Plane p) {
    this.plane = p;
  }

  public Plane getPlane() {
    return plane;
  }

  public void setRange(double min, double max) {
    this.locmin = min;
    this.locmax = max;
    repaint();
  }

  /** overridden to avoid erasing */
  public void update(Graphics g) {
    // Component.update would clear to the background first; paint already fills the whole area, so
    // calling it directly skips that separate clear.
    paint(g);
  }

  public void paint(Graphics g) {

    // a flush and reasonable background...
    g.setColor(getBackground());
    // Clears the full component area, since update no longer does.
    g.fillRect(0, 0, getSize().width, getSize().height);

    // Read here only for the range test; each paintView method reads the location again.
    double loc = plane.getLoc();

    // background crap
    g.setColor(Color.gray);
    // The back face and the hidden bottom-left depth edge are drawn first in gray, so the plane
    // can cover them.
    g.drawRect(startx + pad + spacing, starty + pad, width, height);
    g.drawLine(startx + pad + spacing, starty + pad + height, startx + pad,
        starty + pad + spacing + height);

    // orientation 0: ZY plane, 1: ZX plane, 2: XY plane
    if (locmin <= loc && loc <= locmax)
      switch (plane.getOrientation()) {
      case 2:
        paintViewXY(g);
        break;
      case 1:
        paintViewZX(g);
        break;
      case 0:
        paintViewZY(g);
        break;
      }// switch

    // more background junk..
    g.setColor(Color.white);
    // Visible edges are drawn in white after the plane so they overlay it: the bottom-right depth
    // edge, the front face, the two top depth edges and the back face's right edge.
    g.drawLine(startx + pad + spacing + width, starty + pad + height, startx
        + pad + width, starty + pad + spacing + height);

    g.drawRect(startx + pad, starty + pad + spacing, width, height);
    g.drawLine(startx + pad, starty + pad + spacing, startx + pad + spacing,
        starty + pad);
    g.drawLine(startx + pad + width, starty + pad + spacing, startx
        + pad + spacing + width, starty + pad);
    g
        .drawLine(
            startx + pad + spacing + width,
            starty + pad,
            startx + pad + spacing + width,
            starty + pad + height);

    // the axes labels...
    TextUtil.drawStringInBox(g, "y", 0, pad, 8, getBackground(), getForeground(), getBackground());

    TextUtil.drawStringInBox(g, "z", 0, starty + pad + spacing + height,
        3, getBackground(), getForeground(), getBackground());

    TextUtil.drawStringInBox(g, "x", startx + pad + spacing + width,
        starty + pad + spacing + height, 7, getBackground(),
        getForeground(), getBackground());

    // poly arrows for axes...
    arrx[0] = startx + pad - 3;
    // Upward arrowhead at (16, 16), with a shaft down to the front face's top-left corner (16,
    // 34); this is the y axis.
    arry[0] = starty + pad + 3;

    arrx[1] = startx + pad;
    arry[1] = starty + pad;

    arrx[2] = startx + pad + 3;
    arry[2] = starty + pad + 3;

    g.drawPolyline(arrx, arry, 3);

    g.drawLine(arrx[1], arry[1], arrx[1], arry[1] + spacing);

    // Rightward arrowhead with its tip at (74, 74); the shaft runs back to (56, 74), the front
    // face's bottom-right corner, extending its bottom edge as the x axis.
    arrx[0] = startx + pad + spacing + width - 3;
    arry[0] = starty + pad + spacing + height - 3;

    arrx[1] = arrx[0] + 3;
    arry[1] = arry[0] + 3;

    arrx[2] = arrx[1] - 3;
    arry[2] = arry[1] + 3;

    g.drawPolyline(arrx, arry, 3);

    g.drawLine(arrx[1], arry[1], arrx[1] - spacing, arry[1]);

    // L-shaped arrowhead whose corner is (8, 82); the shaft joins it to the front face's
    // bottom-left corner (16, 74), so the z axis runs down and to the left.
    arrx[0] = startx + pad - 8;
    arry[0] = starty + pad + spacing + height + 4;

    arrx[1] = startx + pad - 8;
    arry[1] = arry[0] + 4;

    arrx[2] = arrx[1] + 4;
    arry[2] = arry[0] + 4;

    g.drawPolyline(arrx, arry, 3);

    g.drawLine(startx + pad, starty + pad + spacing + height, arrx[1],
        arry[1]);

  }

  public void paintViewXY(Graphics g) {
    double loc = plane.getLoc();

    // location is normal to *projection*...
    int ix, iy;

    // Maps the location to a shift along the depth diagonal: locmax puts the rectangle on the
    // front face at (16, 34), locmin on the back face at (34, 16). With a range of -4 to 4 and loc
    // 0, both offsets round to 9, giving (25, 25).
    ix = startx + pad
        + (int) Math.round(+spacing * (locmax - loc) / (locmax - locmin));

    iy = starty + pad
        + (int) Math.round(+spacing * (loc - locmin) / (locmax - locmin));

    // get er white & gray...
    g.setColor(Color.white);
    // Three offset outlines thicken the white border along the diagonal; the gray fill starts one
    // pixel inside it.
    g.drawRect(ix, iy, width, height);
    g.drawRect(ix - 1, iy + 1, width, height);
    g.drawRect(ix + 1, iy - 1, width, height);

    g.setColor(Color.gray);
    g.fillRect(ix + 1, iy + 1, width - 1, height - 1);
  }

  public void paintViewZY(Graphics g) {
    int ix, iy;

    // location is normal to *plane*
    ix = startx + pad
        + (int) Math.round(width * (plane.getLoc() - locmin) / (locmax - locmin));
    iy = starty + pad + spacing;

    polyx[0] = ix;
    polyy[0] = iy + height;
    polyx[1] = ix;
    polyy[1] = iy;
    polyx[2] = ix + spacing;
    polyy[2] = iy - spacing;
    polyx[3] = ix + spacing;
    polyy[3] = iy - spacing + height;

    g.setColor(Color.white);
    g.drawPolygon(polyx, polyy, 4);
    g.setColor(Color.gray);
    g.fillPolygon(polyx, polyy, 4);
  }

  public void paintViewZX(Graphics g) {
    double loc = plane.getLoc();

    int ix, iy;

    // location is normal to *plane*
    ix = startx + pad;
    iy = starty + pad + spacing
        + (int) Math.round(+width * (locmax - loc) / (locmax - locmin));

    polyx[0] = ix;
    polyy[0] = iy;
    polyx[1] = ix + spacing;
    polyy[1] = iy - spacing;
    polyx[2] = ix + spacing + width;
    polyy[2] = iy - spacing;
    polyx[3] = ix + width;
    polyy[3] = iy;

    g.setColor(Color.white);
    g.drawPolygon(polyx, polyy, 4);
    g.setColor(Color.gray);
    g.fillPolygon(polyx, polyy, 4);
  }

  public Dimension getPreferredSize() {
    Dimension dim = new Dimension();
    // Fixed at 76 by 76, two pixels beyond the cube's far corner at 74.
    dim.width = 76;
    dim.height = 76;
    return dim;
  }

}
