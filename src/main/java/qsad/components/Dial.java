/*
 * Lays out an angle editor: an image caption, a text field and a degrees/pi-radians choice across
 * the top, with a DialCanvas in the centre, both working on one shared ConstrainedAngle. Pointer
 * events from the canvas carry the angle in degrees as a Float; handleEvent refreshes the text and
 * re-posts them to the parent with the Dial as source. Pressing Enter in the text field parses the
 * number in the current units, applies it and posts the result in degrees. Switching units only
 * re-formats the text and redraws.
 */
package qsad.components;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.TextField;

/**
 * Class to support angle input by a dial or direct text input.
 * initial the initial angle in degrees
 * cap picture to display as dial title
 * max max angle
 * min min angle
 */

public class Dial extends Panel
{
  
  static final long serialVersionUID = 2535492293178781663L;
  
  private ConstrainedAngle angle;
  private DialCanvas dc;
  private TextField angleText;
  private Choice unitsChoice;
  /**
   * Six-character buffer for the pi-radians text; padding it with six spaces gives it a length of
   * six, so setCharAt can write every position.
   */
  private StringBuffer anglebuf;

  public Dial(float initial, Image cap, float min, float max)
  {
    super();

    setBackground(Color.lightGray);
    setForeground(Color.black);

    setLayout(new BorderLayout());
    Container p = new Panel();
    p.setLayout(new FlowLayout());
    angleText = new TextField(""+initial, 6);
    angleText.setEditable(true);
    anglebuf = new StringBuffer(6);
    anglebuf.append("      ");
    unitsChoice = new Choice();
    unitsChoice.addItem("degrees");
    unitsChoice.addItem("pi radians");
    unitsChoice.select(0);
    p.add(new DialImageCanvas(cap));
    p.add(angleText);
    p.add(unitsChoice);

    angle = new ConstrainedAngle();
    dc = new DialCanvas(angle);
    add("Center", dc);
    add("North",p);
    // The initial angle is stored before the limits below are switched on, so it is not clamped.
    setAngle(initial);

    if (max <=min) {
      angle.setConstraints(ConstrainedAngle.NOMAXMIN);
    }
    else {
      angle.setConstraints(ConstrainedAngle.MAXMIN);            
    }
    angle.setMin(min);    
    angle.setMax(max);
  }
  
  public float getAngle()
  {
    return angle.getDeg();
  }

  private void setAngle(float v)
  {
    if (angle.units==ConstrainedAngle.DEGREES) {
      angle.setDeg(v);
    }
    else {
      // In pi-radians mode the typed number is a multiple of π, so 0.5 means π/2.
      angle.setRad((float)Math.PI*v);      
    }
    setAngleText();
    repaint();
  }

  private void setAngleText()
  {
    if (angle.units!=ConstrainedAngle.DEGREES) {
      // Shows the angle as a multiple of π, cut to six characters and rounded on the first dropped
      // digit.
      String s = ""+(angle.getRad()/Math.PI);
      int len = s.length();
      int cap = anglebuf.capacity();
      int i = 0;
      for (;i<cap;i++) {
        if (i<len) {
          anglebuf.setCharAt(i, s.charAt(i));
        }
        else {
          anglebuf.setCharAt(i,' ');
        }
      }
      if (len <= cap) --i;
      // round the truncated text at the cut-off digit
      if (len >= cap) {
        // Example: 2π/3 gives "0.6666666666666666"; the copied text is "0.6666" and the dropped
        // '6' rounds it to "0.6667"; a run of nines carries leftward past the point, so
        // "0.9999..." becomes "1.0000".
        boolean process = s.charAt(i--) >= '5';
        while(i>=0 && process==true) {
          char c = anglebuf.charAt(i);
          if (!Character.isDigit(c)) {
            i--;
            continue;
          }
          if (c<'9') {
            anglebuf.setCharAt(i,(char)(1+c));
            process = false;
            continue;
          }
          anglebuf.setCharAt(i--,'0');
        }
      }
      angleText.setText(anglebuf.toString());
    }
    else {
      // Degrees are shown as whole numbers.
      angleText.setText(""+Math.round(angle.getDeg()));
    }
  }

  public void paint(Graphics g)
  {
    // Only the child components draw; the panel paints nothing of its own.
    paintComponents(g);
  }

  /**
   * Get the as send event from the canvas and send it to the enclosing panel.
   */
  public boolean handleEvent(Event e)
  {
    if ((e.arg!=null) && (e.arg instanceof Float) && (e.target == dc)) {
      // The canvas posts only drag and release events, so the text is refreshed on release and
      // left alone during a drag.
      if (e.id!=Event.MOUSE_DRAG) setAngleText();
      Component parent = getParent();
      if (parent!=null)
      return parent.postEvent(new Event(this, e.id, e.arg));
    }

    if (e.target==angleText && e.key==Event.ENTER) {
      try {
        // Float.valueOf ignores surrounding spaces, so the padded pi-radians text parses; bad
        // input throws and the catch restores the text from the stored angle.
        Float x = Float.valueOf(angleText.getText());
        setAngle(x.floatValue());
        repaint();
        Component parent = getParent();
        if (parent!=null)
        return parent.postEvent(new Event(this, e.id, Float.valueOf(getAngle())));
      }
      catch (Exception ex) {
        setAngleText();
      }
    }

    if (e.target==unitsChoice) {
      switch(unitsChoice.getSelectedIndex()) {
        case 0: 
          angle.units = ConstrainedAngle.DEGREES;
          break;
        case 1: 
          angle.units = ConstrainedAngle.RADIANS;
          break;
      }
      setAngleText();
      repaint();
    }

    // Reports the event as unhandled so it keeps travelling.
    return false;
  }

}
