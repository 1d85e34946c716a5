/*
 * A periodic-table tile component shows one element as a coloured square labelled with its symbol
 * or atomic number. When selectable, it listens to its own mouse events: entering brightens the
 * tile and shows a hand cursor, and a press followed by a release inside it toggles selection and
 * sends an ItemEvent to registered listeners. Static helpers show an element's data in a single
 * shared frame. genTable builds a whole table window from these tiles, with every tile wired to a
 * listener that opens that data frame.
 */
package qsad.components;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import qsad.types.Element;
import qsad.types.PeriodicTable;

public class ElementView extends Component
	implements MouseListener, ItemSelectable{

	/** view element data **/
	public Component getElementDataView() {
		return new ElementDataView(getElement());
	}

	/** view element data **/
	public static Component getElementDataView(Element element) {
		return new ElementDataView(element);
	}

	/**
	 * Multicaster chain of registered listeners; null until the first listener is added.
	 */
	transient ItemListener itemlistener;

	public synchronized void addItemListener(ItemListener listener) {
		// Removing before adding means a listener registered twice is still notified only once.
		itemlistener = AWTEventMulticaster.remove(itemlistener, listener);
		itemlistener = AWTEventMulticaster.add(itemlistener, listener);
	}

	public synchronized void removeItemListener(ItemListener listener) {
		itemlistener = AWTEventMulticaster.remove(itemlistener, listener);
	}

	protected void fireItemEvent(ItemEvent event) {
		if (itemlistener != null) {
			itemlistener.itemStateChanged(event);
		}
	}

	/**
	 * Follows the ItemSelectable contract: a one-element array holding the element while selected,
	 * otherwise an empty array.
	 */
	public Object[] getSelectedObjects() {
		Element[] items;
		if (isSelected()) {
			items = new Element[1];
			items[0] = element;
		} else {
			items = new Element[] {
			};
		}
		return items;
	}

	/* support for cursor change on rollover */
	private transient Cursor prev = null;
	/**
	 * Set by a press and cleared on exit, so a release only toggles if the press began while the
	 * pointer was over this tile.
	 */
	private transient boolean pressed = false;
	public synchronized void mouseEntered(MouseEvent event) {
		if (selectable) {
			// Remembers the current cursor so mouseExited can put it back.
			prev = getCursor();
			setCursor(new Cursor(Cursor.HAND_CURSOR));
			rollover = true;
			repaint();
		}
	}

	public synchronized void mouseExited(MouseEvent event) {
		// prev stays null if the pointer never entered while the tile was selectable, so the
		// cursor is then left alone.
		if (prev != null) {
			setCursor(prev);
		}
		pressed = false;
		rollover = false;
		repaint();
	}

	public void mouseClicked(MouseEvent event) {
	}

	public void mousePressed(MouseEvent event) {
		pressed = true;
	}

	public synchronized void mouseReleased(MouseEvent event) {
		if (pressed && selectable) {
			// Only this user path dispatches an ItemEvent; the public setSelected and
			// toggleSelected change state silently.
			toggleSelected(true);
		}
	}

	public synchronized void setSelectable(boolean value) {
		selectable = value;
		if (selectable) {
			// Removing first keeps this component from being registered as its own mouse listener
			// more than once across repeated calls.
			removeMouseListener(this);
			addMouseListener(this);
		} else {
			removeMouseListener(this);
		}
	}

	public boolean getSelectable() { return selectable; }

	public void setRollover(boolean value) {
		rollover = value;
		repaint();
	}

	public boolean getRollover() { return rollover; }


	/** controls whether elements on the table are selectable or not **/
	protected boolean selectable = false;

	/** is an element currently selected? **/
	protected boolean selected = false;

	/** cursor rolled over element when true **/
	public boolean rollover = false;

	/** element data associated w/ this periodic table view **/
	protected Element element = null;

	/** label shows the element symbol when true, the atomic number otherwise **/
	protected boolean label_by_symbol = true;

	public ElementView() {
		this((Element)null);
	}

	public ElementView(Element element) {
		this.element = element;
		// selectable is still false here, so new tiles start unselectable and without the mouse
		// listener until setSelectable(true) is called.
		setSelectable(selectable);
	}

	public void setElement(Element element) {
		this.element = element;
		invalidate();
	}

	public Element getElement() {
		return element;
	}

	public synchronized void toggleSelected() { toggleSelected(false); }
	private synchronized void toggleSelected(boolean dispatch) {
		setSelected(!getSelected(), dispatch);
	}
	public synchronized void setSelected(boolean value) { setSelected(value, false); }
	private synchronized void setSelected(boolean value, boolean dispatch) {
		// Setting the state it already has does nothing: no event and no repaint.
		if (selected == value) return;
		selected = value;
		if (dispatch) {
			// The element is the event's item, and the new state decides SELECTED or DESELECTED.
			fireItemEvent(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, element,
						value ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
		}
		repaint();
	}
	public boolean getSelected() { return selected; }
	public boolean isSelected() { return selected; }

	/**
	 * Needs a non-null element; paint and toString both go through here.
	 */
	protected String getLabel() {
		if (label_by_symbol)
			return element.getSymbol();
		else
			return ""+element.getAtomicNumber();
	}

	/** return size needed to accomadate element symbol text **/
	public Dimension getPreferredSize() {
		Dimension ret = new Dimension();
		// Sized from the text box of a three-letter sample, so any element label fits.
		Rectangle r = TextUtil.getStringBox(getFontMetrics(getFont()),
				"Uuu", 0, 0, 0);
		ret.height = r.height;
		ret.width = r.width;
		// Height is raised to at least the width, so the tile is never wider than it is tall.
		ret.height = Math.max(ret.height, ret.width);
		return ret;
	}

	public Dimension getMinimumSize() { return getPreferredSize(); }
	public Dimension getMaximumSize() { return getPreferredSize(); }

	/** Draws the element tile in its table color, with its label. */
	public void paint(Graphics graphics) {
		super.paint(graphics);
		int w = getSize().width;
		int h = getSize().height;

		Point center = new Point(w/2, h/2);
		String label = getLabel();
		Rectangle r = TextUtil.getStringBox(graphics, label, center.x, center.y, 0);

		if (rollover)
			graphics.setColor(element.getTableColor().brighter());
		else
			graphics.setColor(element.getTableColor());

		// A selected tile is drawn as a sunken fill inset by 2 with a double black border; an
		// unselected one as a raised fill inset by 1 with a single border.
		if (selected) {
			graphics.fill3DRect(2, 2, getSize().width-2, getSize().height-2, false);
			graphics.setColor(Color.black);
			graphics.drawRect(0, 0, getSize().width-1, getSize().height-1);
			graphics.drawRect(1, 1, getSize().width-3, getSize().height-3);
		} else {
			graphics.fill3DRect(1, 1, getSize().width-1, getSize().height-1, true);
			graphics.setColor(Color.black);
			graphics.drawRect(0, 0, getSize().width-1, getSize().height-1);
		}

		FontMetrics fm = getFontMetrics(getFont());
		/** left justify **/
		graphics.setColor(Color.black);
		// Text starts 2 pixels right of the box's x and is moved down by the ascent, so r.y acts
		// as the top of the text.
		graphics.drawString(label, r.x+2, r.y+fm.getAscent());
	}

	public String toString() {
		return getLabel();
	}

	public void showData() {
		showData(getElement());
	}

	/**
	 * All element data shares one frame: the first call creates it, later calls clear it and show
	 * the new element.
	 */
	public static void showData(Element e) {
		ElementDataView ed = new ElementDataView(e);
		if (elementDataFrame == null) {
			elementDataFrame = new Frame();
			elementDataFrame.setLayout(new BorderLayout());
		} else {
			elementDataFrame.removeAll();
		}
		elementDataFrame.setTitle(""+e.getName());
		elementDataFrame.add("Center", ed);
		elementDataFrame.pack();
		elementDataFrame.show();
		elementDataFrame.addWindowListener(
				new WindowAdapter(){
					public void windowClosing(WindowEvent e){
						// Disposing and clearing the static reference makes the next showData
						// build a fresh frame.
						e.getWindow().dispose();
						elementDataFrame = null;
					}});
	}
	static Frame elementDataFrame = null;

	/**
	 * Builds tiles for atomic numbers 1 through maxelements, places each in a grid cell, and lays
	 * a colour key to the left of the table in one frame that the caller packs and shows.
	 */
	public static Frame genTable(int maxelements, boolean add_key) {
		// place all the elements into a view
		Panel periodicTableView = new Panel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		periodicTableView.setBackground(ColorUtil.background);
		periodicTableView.setForeground(ColorUtil.foreground);
		periodicTableView.setLayout(gridbag);
		periodicTableView.setFont(new Font("SansSerif", Font.PLAIN, 10));
		for (int i=1; i<=maxelements; i++) {
			Element el = new Element(i);
			ElementView v = new ElementView(el);
			v.setSelectable(true);
			periodicTableView.add(v);
			// All tiles share one static listener, so selecting or deselecting any tile opens its
			// data.
			v.addItemListener(myItemListener);
			c.gridwidth = 1;
			c.gridheight = 1;
			// Column comes from the group number and row from the period number, so for example
			// two elements in the same group stack in one column.
			c.gridx = PeriodicTable.groupNumber(el.getAtomicNumber());
			c.gridy = PeriodicTable.periodNumber(el.getAtomicNumber());
			gridbag.setConstraints(v, c);
		}

		// place the key into a panel
		BorderPanel tableKeyView = new BorderPanel(2);
		tableKeyView.setBackground(Color.black);
		// Nine rows by one column; each colour-key entry becomes a label filled with its colour.
		GridLayout layout = new GridLayout(9, 1);
		layout.setVgap(1);
		layout.setHgap(1);
		tableKeyView.setLayout(layout);
		ColorKey[] colorKey = PeriodicTable.getTableColorKey();
		for (int i=0; i<colorKey.length; i++) {
			Label l = new Label(colorKey[i].getName());
			l.setBackground(colorKey[i].getColor());
			tableKeyView.add(l);
		}

		// show a window with an example view and key
		Frame f = new Frame("Periodic Table");
		f.setBackground(ColorUtil.background);
		gridbag = new GridBagLayout();
		f.setLayout(gridbag);

		// add the view
		f.add(periodicTableView);
		c.gridwidth = 1;
		c.gridheight = 1;
		// Table goes in column 1 and the key in column 0 of the same row, putting the key on the
		// left.
		c.gridx = 1;
		c.gridy = 0;
		gridbag.setConstraints(periodicTableView, c);

		// add the key view
		f.add(tableKeyView);
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.fill = c.NONE;
		gridbag.setConstraints(tableKeyView, c);

		return f;
	}

	public static final void main(String args[]) {
		Window f = genTable(PeriodicTable.MAX_ELEMENTS, true);
		// Closing the table window ends the whole program.
		f.addWindowListener(new WindowAdapter(){ public void windowClosing(WindowEvent e) { System.exit(0); }});
		f.pack();
		f.show();
	}

	static MyItemListener myItemListener = new MyItemListener();
	static class MyItemListener implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
			// Reacts to both SELECTED and DESELECTED events, so every click on a tile shows its
			// data.
			if (event.getSource() instanceof ElementView) {
				((ElementView)event.getSource()).showData();
			}
		}
	}

}
