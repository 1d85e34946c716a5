/*
 * Drop-down selector for orbitals. A Choice holds the labels and a Vector holds the Orbital
 * objects at matching indices. It listens to its own Choice and re-sends each selection change as
 * an ItemEvent whose source is this selector and whose item is the selected Orbital. Listeners are
 * chained with AWTEventMulticaster, and processEvent routes ItemEvents straight to that chain.
 */
package qsad.components;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import qsad.math.Orbital;

public class OrbitalSelector extends Panel implements ItemListener, ItemSelectable {

  Choice choice = new Choice();
  /**
   * Runs in step with choice: entry i is the orbital for label i. Starts with capacity 8 and grows
   * by 8.
   */
  Vector orbitals = new Vector(8,8);
  
  public OrbitalSelector() {
    super();
    setLayout(new FlowLayout());
    add(choice);
    choice.addItemListener(this);
  }
  
  public void paint(Graphics g) {
    paintComponents(g);
  }

  /**
   * Uses the orbital's own label() as the text shown in the list.
   */
  public void addOrbital(Orbital orb) {
    addOrbital(orb, orb.label());
  }
  
  /**
   * The label and the orbital are appended together, which keeps the two lists index-aligned.
   */
  public void addOrbital(Orbital orb, String label) {
    choice.add(label);
    orbitals.addElement(orb);
  }

  public void removeOrbital(Orbital orb) {
    if (orbitals.contains(orb)) {
      // The first matching index is removed from both lists, so a duplicate orbital loses only its
      // first entry.
      int index = orbitals.indexOf(orb);
      if (index >= 0) {
	choice.remove(index);
	orbitals.removeElementAt(index);
      }
    }
  }

  public void removeAll() {
    choice.removeAll();
    orbitals.removeAllElements();
  }
  
  public void itemStateChanged(ItemEvent e) {
    Orbital orb = null;
    try {
      // getSelectedIndex is -1 when nothing is selected. elementAt then throws, and the catch
      // turns the item into null.
      orb = (Orbital)orbitals.elementAt(choice.getSelectedIndex());
    } catch (Exception x) {
      orb = null;
      System.err.println("   Error in OrbitalSelector. ");
    }
    // The state change of the Choice event is copied onto the new event, which goes through
    // processEvent to this selector's listeners.
    processEvent(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, orb,
			       e.getStateChange()));
  }

  public Object[] getSelectedObjects() {
    Orbital orb = null;
    try {
      orb = (Orbital)orbitals.elementAt(choice.getSelectedIndex());
    } catch (Exception x) {
      orb = null;
      System.err.println("   Error in OrbitalSelector. ");
    }
    Object[] objs = null;
    if (orb == null) {
      // An empty array, never null, signals that nothing is selected.
      objs = new Object[0];
    } else {
      objs = new Object[1];
      objs[0] = orb;
    }
    return objs;
  }
  
  /**
   * Transient, so registered listeners are not serialized with the panel.
   */
  transient ItemListener itemListener;

  public synchronized void addItemListener(ItemListener l) {
    itemListener = AWTEventMulticaster.add(itemListener, l);
  }
  
  public synchronized void removeItemListener(ItemListener l) {
    itemListener = AWTEventMulticaster.remove(itemListener, l);
  }

  /**
   * ItemEvents are handled here and never reach Panel.processEvent. Other events follow the normal
   * path.
   */
  protected void processEvent(AWTEvent e) {
    if (e instanceof ItemEvent) {
      processItemEvent((ItemEvent)e);
      return;
    }
    super.processEvent(e);
  }

  protected void processItemEvent(ItemEvent e) {
    if (itemListener != null) {
      itemListener.itemStateChanged(e);
    }
  }
  
  public static void main(String[] args) {
    System.out.println("OrbitalSelecter main: not implemented.");
  }
}
