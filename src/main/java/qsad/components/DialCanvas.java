/*
 * Draws the dial and turns mouse input into angles for the ConstrainedAngle it shares with Dial.
 * paint sizes the dial to the smaller side of the canvas and draws the allowed arc, tick marks and
 * labels at the quarter angles inside the limits, then the pointer. A press switches a Graphics to
 * XOR mode. Each drag draws the pointer once to erase the old image, updates the angle and draws
 * it again. Release returns to normal painting and a full repaint. Drag and release events go to
 * the parent with the angle in degrees as a Float.
 */
package qsad.components;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;

/**
 * Class to support angle input by a dial or direct text input (used by Dial class).
 */

class DialCanvas extends Canvas
{

  private static final float TWOPI = (float)(Math.PI*2);

  private  ConstrainedAngle angle;
  /**
   * Centre and dial diameter, set by paint and used by the pointer and mouse handlers.
   */
  int midX, midY, w;
  private Container p;
  private boolean dragging = false;
  private Graphics mygc;
  private final int npts = 3;
  private final int[] xpts = new int[npts];
  private final int[] ypts = new int[npts];
  private final Color pointerColor = Color.blue;
  private double pLength, pWidth;

  private String[] labels;
  

  public DialCanvas( ConstrainedAngle v)
  {
    super();
    angle = v;
  }
  
  public synchronized Dimension minimumSize()
  { return new Dimension(50,50);}
  
  public synchronized Dimension preferredSize()
  { return new Dimension(60,60);}
  
  public void paint(Graphics g)
  {
    w = size().width; midX = w/2;
    int h = size().height; midY = h/2;
    g.setColor(getBackground());
    g.fillRect(0,0,w,h);
    w = Math.min(w,h);
    // Example: a 60 by 60 canvas gives w = 58, a 29-pixel pointer and a 2.32-pixel half base.
    w -= 2; // to prevent overpaint
    pLength = w/2.0;
    pWidth = 0.08*pLength; // 8% wide arrows
   g.setColor(Color.black);
   // AWT arc angles are degrees counter-clockwise from three o'clock, the same convention as the
   // stored angle; without limits this draws the full circle from 0 to 360.
   g.drawArc(midX-w/2,midY-w/2,w,w,angle.getMin(),angle.getMax()-angle.getMin());

   float mi = angle.getMin();
   float ma = angle.getMax();
   int d = 5;
    // Five-pixel ticks inside the rim at 0, 90, 180 and 270 degrees, drawn only when that angle
    // lies within the limits.
    if ((mi<=0) && (0<=ma)) g.fillRect(midX+(w/2-d),midY,d,1);
    if ((mi<=90) && (90<=ma)) g.fillRect(midX,midY-(w/2),1,d);
    if ((mi<=180) && (180<=ma)) g.fillRect(midX-(w/2),midY,d,1);
    if ((mi<=270) && (270<=ma)) g.fillRect(midX,midY-d+w/2,1,d);

    if ((angle.units == ConstrainedAngle.RADIANS)) {
      if ((mi<=0) && (0<=ma)) g.drawString("0",midX+(w/2-12),midY);
      if ((mi<=90) && (90<=ma)) g.drawString("pi/2",midX-12,midY-(w/2-12));
      if ((mi<=180) && (180<=ma)) g.drawString("pi",midX-(w/2-4),midY);
      if ((mi<=270) && (270<=ma)) g.drawString("3pi/2",midX-12,midY+(w/2-12));
    }
    else {
      if ((mi<=0) && (0<=ma)) g.drawString("0",midX+(w/2-12),midY);
      if ((mi<=90) && (90<=ma)) g.drawString("90",midX-6,midY-(w/2-12));
      if ((mi<=180) && (180<=ma)) g.drawString("180",midX-(w/2-4),midY);
      if ((mi<=270) && (270<=ma)) g.drawString("270",midX-6,midY+(w/2-12));
    }

  paintPointer(g);
  }


  private void paintPointer(Graphics g)
  {
    double sinV = Math.sin(angle.getRad());
    double cosV = Math.cos(angle.getRad());

    // (sin, cos) is perpendicular to the on-screen direction (cos, -sin), so these offsets give
    // the two base corners on either side of the centre.
    int perpX = (int)Math.round(pWidth*sinV);
    int perpY = (int)Math.round(pWidth*cosV);

    int tipX = (int)Math.round(pLength*cosV);
    int tipY = (int)Math.round(pLength*sinV);

    xpts[0] = midX+perpX;
    xpts[1] = midX-perpX;
    xpts[2] = midX+tipX;

    ypts[0] = midY+perpY;
    ypts[1] = midY-perpY;
    // Screen y grows downward, so the tip subtracts the sine term.
    ypts[2] = midY-tipY;
    
    g.setColor(pointerColor);
    g.fillPolygon(xpts, ypts, npts);
    if (dragging==false) {
      g.setColor(Color.black);
      g.drawPolygon(xpts, ypts, npts);
    }
  }

  public boolean handleEvent(Event e)
  {
    switch(e.id) {
      case Event.MOUSE_DOWN:
        dragging = true;
        repaint();
        // mygc is created only here, so drag and release handling rely on a press having come
        // first.
        mygc = getGraphics();
        mygc.setXORMode(getBackground());
        p = getParent();
        return false;
      case Event.MOUSE_UP:
        mygc.setPaintMode();
        // Flips y so that up is positive; atan2 then gives the counter-clockwise angle in (-π, π],
        // and adding 2π to negative results maps it to 0 up to 2π, so a release directly below the
        // centre gives -π/2, stored as 3π/2 (270 degrees).
        float ang = (float)Math.atan2((double)(midY-e.y),(double)(e.x-midX));
        if (ang<0) angle.setRad(ang+TWOPI);
        else  angle.setRad(ang);        
        dragging = false;
        repaint();
        // Posts the stored angle, so the parent receives the value after any clamping by the
        // limits.
        if (p!=null) return p.postEvent(new Event(this, e.id, new Float(angle.getDeg())));
        return false;
      case Event.MOUSE_DRAG:
        // Under XOR the first draw erases the old pointer and the second draws it at the new
        // angle.
        paintPointer(mygc);
        ang = (float)Math.atan2((double)(midY-e.y),(double)(e.x-midX));
        if (ang<0) angle.setRad(ang+TWOPI);
        else  angle.setRad(ang);        
        paintPointer(mygc);
        if (p!=null) return p.postEvent(new Event(this, e.id, new Float(angle.getDeg())));
        return false;
    }
    return false;
  }

}
