/*
 * A 20-by-20 clickable swatch that paints its color as a 3D rectangle, drawn raised normally and
 * sunken while pressed, with a double outline while the pointer is over it. It listens to its own
 * mouse events: a press sets the pressed flag, and a release fires an ActionEvent with the command
 * "Color" only if that flag is still set. Leaving the component clears the flag, which cancels the
 * click, and restores the cursor saved on entry.
 */
package edu.bu.qsad.viewer2d;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class ColorButton extends Component implements MouseListener {

  Color color = Color.white;

  /** Event listener. */
  transient ActionListener actionListener;
  private transient Cursor prev = null;
  private transient boolean pressed = false;
  private transient boolean rollover = false;

  /**
   * Constructs a ColorButton showing the given color.
   *
   * @param color the button color.
   */
  public ColorButton(Color color) {
    this.color = color;
    addMouseListener(this);
  }


  public void setColor(Color color) {
    this.color = color;
    // invalidate only marks the layout as stale and requests no repaint, so the new color appears
    // at the next paint.
    this.invalidate();
  }
  
  public Color getColor() {
    return color;
  }
  
  /**
   * Registers the specified action listener.
   *
   * @param listener the action listener.
   */
  public synchronized void addActionListener(ActionListener listener) {
    // Removing first means a listener added twice is still called only once.
    actionListener = AWTEventMulticaster.remove(actionListener, listener);
    actionListener = AWTEventMulticaster.add(actionListener, listener);
  }

  /**
   * Removes the specified action listener.
   *
   * @param listener the action listener.
   */
  public synchronized void removeActionListener(ActionListener listener) {
    actionListener = AWTEventMulticaster.remove(actionListener, listener);
  }

  /**
   * Fires the event to the listener.
   *
   * @param e the event.
   */
  protected void fireActionEvent(ActionEvent e) {
    if (actionListener != null)
      actionListener.actionPerformed(e);
  }


  public synchronized void mouseEntered(MouseEvent e) {
    // Saved so that mouseExited can put the previous cursor back.
    prev = getCursor();
    setCursor(new Cursor(Cursor.HAND_CURSOR));
    rollover = true;
    repaint();
  }

  public synchronized void mouseExited(MouseEvent e) {
    if (prev != null)
      setCursor(prev);
    // Clearing pressed here means a release after leaving the button fires nothing.
    pressed = false;
    rollover = false;
    repaint();
  }

  public void mouseClicked(MouseEvent event) {
    // clicks are reported from mouseReleased
  }

  public void mousePressed(MouseEvent event) {
    pressed = true;
    repaint();
  }

  public synchronized void mouseReleased(MouseEvent event) {
    if (pressed)
      clicked();
    pressed = false;
    repaint();
  }

  private synchronized void clicked() {
    fireActionEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "Color"));
  }

  public Dimension getPreferredSize() {
    return new Dimension(20,20);
  }

  public void paint(Graphics g) {

    super.paint(g);

    int w = getSize().width;
    int h = getSize().height;

    g.setColor(getBackground());
    g.fillRect(0, 0, w, h);

    if (rollover) {
      g.setColor(getForeground());
      g.drawRect(0,0,w-1,h-1);
      g.drawRect(1,1,w-3,h-3);
    }

    g.setColor(color);
    // The 2-pixel inset leaves room for the two rollover outlines; the last argument draws the
    // rectangle raised unless the button is pressed.
    g.fill3DRect(2,2,w-4,h-4,!pressed);
  }
}
