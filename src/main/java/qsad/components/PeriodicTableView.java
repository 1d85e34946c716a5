package qsad.components;

import java.awt.AWTEventMulticaster;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import qsad.types.Element;
import qsad.types.PeriodicTable;

public class PeriodicTableView
  extends Container
  implements ItemListener, ItemSelectable {

  protected boolean multipleMode = false;
  public boolean isMultipleMode() { return multipleMode; }
  public void setMultipleMode(boolean mode) { this.multipleMode = mode; }

  // Returns an Element object for every ElementView child that is selected
  public synchronized Object[] getSelectedObjects() {
    Vector selected = new Vector();
    for (int i = 0; i < evs.length; i++) {
      if (evs[i].isSelected()) {
        selected.addElement(evs[i].getElement());
      }
    }
    Element[] array = new Element[selected.size()];
    selected.copyInto(array);
    return array;
  }

  transient ItemListener itemListener;
  public void addItemListener(ItemListener ncl) {
    itemListener = AWTEventMulticaster.add(itemListener, ncl);
  }

  public void removeItemListener(ItemListener ncl){
    itemListener = AWTEventMulticaster.remove(itemListener, ncl);
  }

  // Here we listen for events from the ElementView children
  static Frame elementDataFrame = null;
  public void itemStateChanged(ItemEvent e) {
    if (e.getSource() instanceof ElementView) {
      ElementView ev = (ElementView)e.getSource();

      if (! multipleMode) {
        boolean selected = ev.isSelected();
        unselectAll();
        ev.setSelected(selected);
      }

      if (itemListener != null) {
        ItemEvent event = new ItemEvent(this, e.getID(), e.getItem(), e.getStateChange());
        itemListener.itemStateChanged(event);
      }
    }
  }

  protected transient ElementView[] evs = new ElementView[0];

  public PeriodicTableView() { this(54); }

  public PeriodicTableView(int natoms) {
    int N = 0;
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    setLayout(gbl);
    evs = new ElementView[natoms];
    for (int k = 1; k <= natoms; k++) {
      Element el = new Element(k);
      ElementView ev = new ElementView(el);
      ev.setSelectable(true);
      add(ev);
      ev.addItemListener(this);
      evs[N++] = ev;
      c.gridwidth = 1;
      c.gridheight = 1;
      c.gridx = PeriodicTable.groupNumber(el.getAtomicNumber());
      c.gridy = PeriodicTable.periodNumber(el.getAtomicNumber());
      gbl.setConstraints(ev,c);
    }
  }

  public void unselectAll() {
    for (int i = 0; i < evs.length; i++) {
      evs[i].setSelected(false);
    }
  }
  
}
