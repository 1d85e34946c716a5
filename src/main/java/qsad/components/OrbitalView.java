package qsad.components;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import qsad.math.Orbital;

/**
 * A graphical view of an orbital.
 */
public class OrbitalView
  extends Component
  implements MouseListener, ItemSelectable {

  transient ItemListener itemlistener;
  private transient Cursor          prev = null;
  private transient boolean    pressed = false;

  protected          Orbital  orbital = null;
  public     static int    label_modifiers_default = OrbitalView.LABEL_SHOW|OrbitalView.LABEL_SOUTH|OrbitalView.TRANSPARENT;

  protected                   int  label_modifiers = label_modifiers_default;
  protected                   boolean  selectable = false;
  protected                   boolean  selected   = false;
  public                      boolean   rollover  = false;

  protected static final Color bgcolor = Color.white;
  protected static final Color arrowcolor = Color.red;
  protected static final Color textcolor = Color.black;
  protected static final Color rollovertextcolor = Color.black;

  public static final int LABEL_SHOW    =        0x00001; // hide/show label
  public static final int LABEL_OCC     =        0x00002; // hide/show occupancy
  public static final int LABEL_ENERGY  =        0x00004; // hide/show energy
  public static final int LABEL_UNKNOWN =        0x00008; // hide/show label is undefined
  public static String LABEL_UNKNOWN_STR = "?";
  public static final int LABEL_N       =        0x00010; // show/hide n in label
  public static final int LABEL_L       =        0x00020; // show/hide l in label
  public static final int LABEL_M       =        0x00040; // show/hide m in label
  public static final int LABEL_NORTH   =        0x00080; // label position
  public static final int LABEL_CENTER  =        0x00100; // label position
  public static final int LABEL_SOUTH   =        0x00200; // label position
  public static final int BORDER_RECT   =        0x01000; // use rectangular box
  public static final int BORDER_ROUND  =        0x02000; // use rounded box
  public static final int TRANSPARENT   =        0x04000; // transparent background

  protected static final Color rollovercolor = Color.blue;
  protected static final Color selectedcolor = new Color(0x66cc);
  protected static final Color selectedtextcolor = Color.white;

  public boolean contains(Point p) {
    return contains(p.x, p.y);
  }

  public boolean contains(int x, int y) {
    return getClickableArea().contains(x,y);
  }

  public Rectangle getClickableArea() {
    int y = this.getSize().height/2;
    return new Rectangle(4,y-2,this.getSize().width-2*4,4);
  }

  /**
   * Adds an item listener. This object sends out an event whenever it is
   * selected or deselected.
   *
   * @param l the client object which wants to be notified.
   */
  public synchronized void addItemListener(ItemListener l) {
    itemlistener = AWTEventMulticaster.remove(itemlistener, l);
    itemlistener = AWTEventMulticaster.add(itemlistener, l);
  }

  /**
   * Removes an item listener.
   *
   * @param l the client object which should no longer be notified.
   */
  public synchronized void removeItemListener(ItemListener l) {
    itemlistener = AWTEventMulticaster.remove(itemlistener, l);
  }

  /**
   * Sends an item event to the registered item listener
   *
   * @param e The item event to send
   */
  protected void fireItemEvent(ItemEvent e) {
    if (itemlistener != null) {
      itemlistener.itemStateChanged(e);
    }
  }

  /**
   * Returns the selected orbital in a one-element array, or an empty array
   * if this view is not selected.
   */
  public Object[] getSelectedObjects() {
    Orbital[] selectedobj = null;
    if (isSelected()) {
      selectedobj = new Orbital[1];
      selectedobj[0] = orbital;
    } else {
      selectedobj = new Orbital[0];
    }
    return selectedobj;
  }

  public synchronized void mouseEntered(MouseEvent e) {
    if (selectable) {
      prev = getCursor();
      setCursor(new Cursor(Cursor.HAND_CURSOR));
    }
  }

  public synchronized void mouseExited(MouseEvent e) {
    if (prev != null) {
      setCursor(prev);
    }
    pressed = false;
  }

  public void mouseClicked(MouseEvent e) {}

  public void mousePressed(MouseEvent e) {
    pressed = true;
  }

  public synchronized void mouseReleased(MouseEvent e) {
    if (pressed) {
      if (selectable) {
        toggleSelected(true);
      }
    }
  }

  /**
   * Called to enable/disable this component as an ItemSelectable. The default
   * implementation allows for selection behaviour. For example, a windowing
   * system might allow you to select and move icons around in a window.
   *
   * @param flag true to allow this component to select and selectable
   *             behaviour.
   */
  public synchronized void setSelectable(boolean flag) {
    selectable=flag;
    if (selectable) {
      removeMouseListener(this);
      addMouseListener(this);
    } else {
      removeMouseListener(this);
    }
  }

  /**
   * Returns true if the component should allow selection or selectable behaviour.
   */
  public boolean getSelectable() { return selectable; }

  public void setRollover(boolean flag) {
    rollover = flag;
    repaint();
  }

  public boolean getRollover() { return rollover; }

  public OrbitalView() {
    this((Orbital)null);
  }

  public OrbitalView(Orbital orb) {
    this(orb,label_modifiers_default);
  }

  public OrbitalView(Orbital orb, int modifiers) {
    orbital = orb;
    label_modifiers = modifiers;
    setSelectable(selectable);
  }

  public void setOrbital(Orbital orb) {
    orbital = orb;
    invalidate();
  }
  public Orbital getOrbital() { return orbital; }

  public void setLabelModifiers(int i) {
    if (label_modifiers != i) {
      label_modifiers = i;
      invalidate();
    }
  }
  public int getLabelModifiers() { return label_modifiers; }

  public synchronized void toggleSelected() {
    toggleSelected(false);
  }

  /**
   * Toggle the selection state
   */
  private synchronized void toggleSelected(boolean tellListeners) {
    setSelected(!getSelected(),tellListeners);
  }

  /**
   * For public use
   */
  public synchronized void setSelected(boolean flag) {
    setSelected(flag,false);
  }

  /**
   * Set the selection state.
   */
  private synchronized void setSelected(boolean flag, boolean tellListeners) {
    selected=flag;
    if (tellListeners) {
      fireItemEvent(new ItemEvent(this,ItemEvent.ITEM_STATE_CHANGED, orbital, selected ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
    }
    invalidate();
    repaint();
  }

  /**
   * Returns the selection state
   */
  public boolean getSelected() { return selected; }

  /**
   * Returns the selected boolean
   */
  public boolean isSelected() { return selected; }

  public void showN() { setLabelModifiers(label_modifiers|LABEL_N); }
  public void hideN() { setLabelModifiers(label_modifiers&~LABEL_N); }
  public void showL() { setLabelModifiers(label_modifiers|LABEL_L); }
  public void hideL() { setLabelModifiers(label_modifiers&~LABEL_L); }
  public void showM() { setLabelModifiers(label_modifiers|LABEL_M); }
  public void hideM() { setLabelModifiers(label_modifiers&~LABEL_M); }
  public void showLabel() { setLabelModifiers(label_modifiers|LABEL_SHOW); }
  public void hideLabel() { setLabelModifiers(label_modifiers&~LABEL_SHOW); }
  public void showEnergy() { setLabelModifiers(label_modifiers|LABEL_ENERGY); }
  public void hideEnergy() { setLabelModifiers(label_modifiers&~LABEL_ENERGY); }
  public void showOccupancy() { setLabelModifiers(label_modifiers|LABEL_OCC); }
  public void hideOccupancy() { setLabelModifiers(label_modifiers&~LABEL_OCC); }
  public void disguiseLabel() { setLabelModifiers(label_modifiers|LABEL_UNKNOWN); }
  public void unDisguiseLabel() { setLabelModifiers(label_modifiers&~LABEL_UNKNOWN); }

  protected String getLabel() {
    if ((label_modifiers&LABEL_UNKNOWN) != 0) {
      return LABEL_UNKNOWN_STR;
    }
    String label = "";
    if ((label_modifiers&LABEL_SHOW) != 0) label += orbital.getLabel();
    if ((label_modifiers&LABEL_OCC) != 0) label += "("+orbital.getOcc()+")";
    if ((label_modifiers&LABEL_ENERGY) != 0) {
      if (label.equals("")) {
        label += TextUtil.format(orbital.getEnergy());
      } else {
        label += "@"+TextUtil.format(orbital.getEnergy());
      }
    }
    return label;
  }

  /**
   * Gets the preferred size of the view.
   */
  public Dimension getPreferredSize() {
    Dimension d = new Dimension();
    Rectangle r = TextUtil.getStringBox(getFontMetrics(getFont()), getLabel(),0,0,0);
    d.height = 2*r.height;
    d.width  = Math.max(d.height,r.width);
    return d;
  }

  /**
   * Gets the minimum size, which is the preferred size.
   */
  public Dimension getMinimumSize() {
    return getPreferredSize();
  }

  /**
   * Gets the maximum size, which is the preferred size.
   */
  public Dimension getMaximumSize() {
    return getPreferredSize();
  }

  /**
   * Paint the orbital view.
   * @param g the Graphics context in which to paint
   */
  public void paint(Graphics g) {

    int w = getSize().width;
    int h = getSize().height;
    Point c = new Point(w/2,h/2);

    String label = getLabel();

    Rectangle tlabel = null;
    if ((label_modifiers&LABEL_NORTH) != 0) {
      tlabel=TextUtil.getStringBox(g,label,c.x,c.y,1);
    } else if ((label_modifiers&LABEL_SOUTH) != 0) {
      tlabel=TextUtil.getStringBox(g,label,c.x,c.y,2);
    } else {
      tlabel=TextUtil.getStringBox(g,label,c.x,c.y,0);
    }
    Rectangle rorb = new Rectangle();
    rorb.height = 3*tlabel.height/2;
    rorb.width  = rorb.height;
    rorb.x = c.x-rorb.width/2;
    rorb.y = c.y-rorb.height/2;

    if ((label_modifiers&TRANSPARENT) == 0) {
      g.setColor(bgcolor);
      g.fillRect(0,0,getSize().width,getSize().height);
    }

    if ((label_modifiers&BORDER_RECT) != 0) {
      g.setColor(Color.black);
      g.drawRect(0,0,getSize().width-1,getSize().height-1);
    } else if ((label_modifiers&BORDER_ROUND) != 0) {
      g.setColor(Color.black);
      g.drawOval(0,0,getSize().width-1,getSize().height-1);
    }

    if (rollover) {
      g.setXORMode(ColorUtil.background);
      g.setColor(rollovercolor);
      Rectangle cr = getClickableArea();
      g.fillRect(cr.x,cr.y,cr.width,cr.height);
    }

    if (selected) {
      g.setColor(selectedcolor);
      g.fillOval(rorb.x,rorb.y,rorb.width-1,rorb.height-1);
      g.setColor(selectedtextcolor);
    } else {
      g.setColor(textcolor);
    }

    g.drawLine(rorb.x,c.y,rorb.x+rorb.width-1,c.y);

    FontMetrics fm = getFontMetrics(getFont());
    g.setColor(textcolor);
    g.drawString(label,tlabel.x+2,tlabel.y+fm.getAscent());

    if (orbital.getOcc() <= 0.0f) {

      // Draw nothing
    } else if (orbital.getOcc() <= 1.0f) {

      boolean arrowsUp = (orbital.getSpin() > 0.0f);
      g.setColor(arrowcolor);
      paintArrow(g,c.x-6,c.y-rorb.height/2+1,4,rorb.height-2,arrowsUp,true);
    } else if (orbital.getOcc() <= 2.0f) {

      if (orbital.getSpin() < 0.0f) {
        g.setColor(arrowcolor);
        paintArrow(g,c.x-6,c.y-rorb.height/2+1,4,rorb.height-2,false,true);
        paintArrow(g,c.x+2,c.y-rorb.height/2+1,4,rorb.height-2,false,false);
      } else if (orbital.getSpin() == 0.0f) {
        g.setColor(arrowcolor);
        paintArrow(g,c.x-6,c.y-rorb.height/2+1,4,rorb.height-2,true,true);
        paintArrow(g,c.x+2,c.y-rorb.height/2+1,4,rorb.height-2,false,false);
      } else if (orbital.getSpin() > 0.0f) {
        g.setColor(arrowcolor);
        paintArrow(g,c.x-6,c.y-rorb.height/2+1,4,rorb.height-2,true,true);
        paintArrow(g,c.x+2,c.y-rorb.height/2+1,4,rorb.height-2,true,false);
      }

    }

    // Undo the XOR mode.
    g.setPaintMode();
  }

  static final int[] xpts = new int[3];
  static final int[] ypts = new int[3];

  protected void paintArrow(Graphics g, int x, int y, int width, int height, boolean pointsUp, boolean stemOnRight) {
    int npts = 3;
    if (pointsUp && stemOnRight) {
      xpts[0] = x+width;
      ypts[0] = y+height;
      xpts[1] = x+width;
      ypts[1] = y;
      xpts[2] = x;
      ypts[2] = y+height/4;
    } else if (pointsUp && !stemOnRight) {
      xpts[0] = x;
      ypts[0] = y+height;
      xpts[1] = x;
      ypts[1] = y;
      xpts[2] = x+width;
      ypts[2] = y+height/4;
    } else if (!pointsUp && stemOnRight) {
      xpts[0] = x+width;
      ypts[0] = y;
      xpts[1] = x+width;
      ypts[1] = y+height;
      xpts[2] = x;
      ypts[2] = y+3*height/4;
    } else if (!pointsUp && !stemOnRight) {
      xpts[0] = x;
      ypts[0] = y;
      xpts[1] = x;
      ypts[1] = y+height;
      xpts[2] = x+width;
      ypts[2] = y+3*height/4;
    }
    g.drawPolyline(xpts,ypts,npts);
  }

  /**
   * Display orbital info.
   */
  public String toString() {
    return getLabel();
  }

}
