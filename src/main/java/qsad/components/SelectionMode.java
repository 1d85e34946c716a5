/*
 * Holds bit flags saying what to display for which selection of orbitals or energy levels, and
 * mirrors three of the flag groups in a panel of drop-down menus. Setters for each group set one
 * flag, clear its siblings, then move the matching menu to its index. Menu picks come back through
 * itemStateChanged, which calls the same setters and fires a property change named after the menu.
 * The panel and its menus are built once, in the constructor, and reused by later getEditor calls.
 */
package qsad.components;

import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class SelectionMode implements Cloneable, ItemListener, PropertyChangeListener
{
	/**
	 * Each constant is a distinct bit, so one int carries a choice from every group at once. NONE
	 * to ALL pick how many items, ORBITAL or SUBSHELL the kind of item, and AMP to GLUE the
	 * display; the rest are independent options.
	 */
	public final static int NONE = 1;
	public final static int SINGLE = 2;
	public final static int MULTIPLE = 4;
	public final static int ALL = 8;

	public final static int ORBITAL = 16;
	public final static int SUBSHELL = 32;

	public final static int AMP = 64;
	public final static int AMP_SQR = 128;
	public final static int DENSITY = 256;
	public final static int OVERLAP = 512;
	public final static int GLUE = 1024;

	public final static int SLICE = 2048;
	public final static int SURFACE = 4096;
	public final static int VOLUME = 8192;

	public final static int AUTOCOMPUTE = 16384;

	/**
	 * Menu labels in the order the index helpers return, so index 0 matches NONE through 3 for
	 * ALL.
	 */
	static final String[] selection_str = {
		"NO",
		"SINGLE",
		"SUM OF",
		"ALL OCCUPIED"
	};

	static final String[] object_str = {
		"ORBITAL",
		"ENERGY LEVEL"
	};

	/**
	 * Only three display entries exist, so OVERLAP and GLUE have no menu position.
	 */
	static final String[] display_str = {
		"AMPLITUDE",
		"AMPLITUDE SQUARED",
		"DENSITY"
	};

	/**
	 * This default gives indices 3, 0 and 2, so toString reads Display DENSITY for ALL OCCUPIED
	 * ORBITAL.
	 */
	private int mode = ALL | ORBITAL | DENSITY;
	private Choice selectionChoice = new Choice();
	private Choice objectChoice = new Choice();
	private Choice displayChoice = new Choice();
	private Panel editorPanel = null;

	PropertyChangeSupport propchange = new PropertyChangeSupport(this);

	public SelectionMode() {
		this(ALL | ORBITAL | DENSITY);
	}
	public SelectionMode(int mode)
	{
		this.mode = mode;
		// Field initializers have already created the three Choice objects, which getEditor fills
		// here.
		editorPanel = getEditor();
	}

	public int getMode() {
		return this.mode;
	}

	/**
	 * Accepts any bit pattern without checking groups; the menus follow it and listeners hear a
	 * SelectionMode change.
	 */
	public void setMode(int mode) {
		this.mode = mode;
		updateMenu();
		firePropertyChange("SelectionMode");
	}

	public void setSelectNone() {
		// ORs in the new flag and masks out its siblings, so ALL|ORBITAL|DENSITY becomes
		// NONE|ORBITAL|DENSITY. Unlike setMode, these setters fire no property change.
		mode = (mode | NONE) & ~(SINGLE | MULTIPLE | ALL);
		int i = getSelectionIndex();
		// Choice.select does not post an ItemEvent, so syncing the menu here does not call back
		// into itemStateChanged.
		if (i >= 0 && selectionChoice != null)
			selectionChoice.select(i);
	}
	public boolean selectNone() {
		return (mode & NONE) != 0;
	}

	public void setSelectSingle() {
		mode = (mode | SINGLE) & ~(NONE | MULTIPLE | ALL);
		int i = getSelectionIndex();
		if (i >= 0 && selectionChoice != null)
			selectionChoice.select(i);
	}

	public boolean selectSingle() {
		return (mode & SINGLE) != 0;
	}

	public void setSelectMultiple() {
		mode = (mode | MULTIPLE) & ~(NONE | SINGLE | ALL);
		int i = getSelectionIndex();
		if (i >= 0 && selectionChoice != null)
			selectionChoice.select(i);
	}

	public boolean selectMultiple() {
		return (mode & MULTIPLE) != 0;
	}

	public void setSelectAll() {
		mode = (mode | ALL) & ~(NONE | SINGLE | MULTIPLE);
		int i = getSelectionIndex();
		if (i >= 0 && selectionChoice != null)
			selectionChoice.select(i);
	}
	public boolean selectAll() {
		return (mode & ALL) != 0;
	}


	public boolean selectOrbital() {
		return (mode & ORBITAL) != 0;
	}
	public void setSelectOrbital() {
		mode = (mode | ORBITAL) & ~SUBSHELL;
		int i = getObjectIndex();
		if (i >= 0 && objectChoice != null)
			objectChoice.select(i);
	}

	public boolean selectSubshell() {
		return (mode & SUBSHELL) != 0;
	}
	public void setSelectSubshell() {
		mode = (mode | SUBSHELL) & ~ORBITAL;
		int i = getObjectIndex();
		if (i >= 0 && objectChoice != null)
			objectChoice.select(i);
	}


	public boolean displayAmplitude() {
		return (mode & AMP) != 0;
	}
	public void setDisplayAmplitude() {
		mode = (mode | AMP) & ~(AMP_SQR | DENSITY | OVERLAP | GLUE);
		int i = getDisplayIndex();
		if (i >= 0 && displayChoice != null)
			displayChoice.select(i);
	}

	public boolean displayAmplitudeSquared() {
		return (mode & AMP_SQR) != 0;
	}
	public void setDisplayAmplitudeSquared() {
		mode = (mode | AMP_SQR) & ~(AMP | DENSITY | OVERLAP | GLUE);
		int i = getDisplayIndex();
		if (i >= 0 && displayChoice != null)
			displayChoice.select(i);
	}

	public boolean displayDensity() {
		return (mode & DENSITY) != 0;
	}
	public void setDisplayDensity() {
		mode = (mode | DENSITY) & ~(AMP | AMP_SQR | OVERLAP | GLUE);
		int i = getDisplayIndex();
		if (i >= 0 && displayChoice != null)
			displayChoice.select(i);
	}

	public boolean displayOverlap() {
		return (mode & OVERLAP) != 0;
	}
	public void setDisplayOverlap() {
		mode = (mode | OVERLAP) & ~(AMP | AMP_SQR | DENSITY | GLUE);
		// After OVERLAP or GLUE is picked, the display menu keeps its old entry because
		// getDisplayIndex returns -1 for them.
		int i = getDisplayIndex();
		if (i >= 0 && displayChoice != null)
			displayChoice.select(i);
	}

	public boolean displayGlue() {
		return (mode & GLUE) != 0;
	}
	public void setDisplayGlue() {
		mode = (mode | GLUE) & ~(AMP | AMP_SQR | DENSITY | OVERLAP);
		int i = getDisplayIndex();
		if (i >= 0 && displayChoice != null)
			displayChoice.select(i);
	}

	public void setAutoCompute(boolean set) {
		// AUTOCOMPUTE sits outside every menu group, so only this toggle and setMode change it.
		if (set)
			mode |= AUTOCOMPUTE;
		else
			mode &= ~AUTOCOMPUTE;
	}
	public boolean autoCompute() {
		return (mode & AUTOCOMPUTE) != 0;
	}

	public void itemStateChanged(ItemEvent e)
	{
		if (e.getSource() == selectionChoice) {
			// Menu positions map straight to setters; an index outside the cases changes nothing,
			// but the property change still fires.
			switch (selectionChoice.getSelectedIndex()) {
				case 0:
					setSelectNone();
					break;
				case 1:
					setSelectSingle();
					break;
				case 2:
					setSelectMultiple();
					break;
				case 3:
					setSelectAll();
					break;
			}
			// Both values are null, so PropertyChangeSupport fires every time instead of dropping
			// equal old and new values.
			firePropertyChange("selection");
		} else if (e.getSource() == objectChoice) {
			switch (objectChoice.getSelectedIndex()) {
				case 0:
					setSelectOrbital();
					break;
				case 1:
					setSelectSubshell();
					break;
			}
			firePropertyChange("object");
		} else if (e.getSource() == displayChoice) {
			switch (displayChoice.getSelectedIndex()) {
				case 0:
					setDisplayAmplitude();
					break;
				case 1:
					setDisplayAmplitudeSquared();
					break;
				case 2:
					setDisplayDensity();
					break;
			}
			firePropertyChange("display");
		}
	}

	public void propertyChange(PropertyChangeEvent evt)
	{
		System.out.println("SelectionMode.propertyChange");
	}

	public void updateMenu() {
		int i = getSelectionIndex();
		if (i >= 0 && selectionChoice != null)
			selectionChoice.select(i);
		i = getObjectIndex();
		if (i >= 0 && objectChoice != null)
			objectChoice.select(i);
		i = getDisplayIndex();
		if (i >= 0 && displayChoice != null)
			displayChoice.select(i);
	}

	public Panel getEditor() {

		// Returns the cached panel, so menus are filled and listeners added only on the first
		// call.
		if (editorPanel != null)
			return editorPanel;

		// Selection menu .
		for (int i = 0; i < selection_str.length; i++) {
			selectionChoice.addItem(selection_str[i]);
		}
		selectionChoice.addItemListener(this);

		// Object menu.
		for (int i = 0; i < object_str.length; i++) {
			objectChoice.addItem(object_str[i]);
		}
		objectChoice.addItemListener(this);

		// Display menu .
		for (int i = 0; i < display_str.length; i++) {
			displayChoice.addItem(display_str[i]);
		}
		displayChoice.addItemListener(this);

		// Set up panel.
		editorPanel = new Panel();
		FlowLayout layout = new FlowLayout();
		layout.setAlignment(FlowLayout.LEFT);
		editorPanel.setLayout(layout);

		// Add panel pieces.
		Label label = new Label("Display: ");
		// Labels and menus read left to right as Display: display for selection object.
		editorPanel.add(label);
		editorPanel.add(displayChoice);
		label = new Label("for");
		editorPanel.add(label);
		editorPanel.add(selectionChoice);
		editorPanel.add(objectChoice);

		// Initialize panel.
		updateMenu();

		return editorPanel;
	}

	/**
	 * Checks flags in group order and returns the first one set. When setMode leaves several set,
	 * NONE wins over SINGLE and so on, and -1 means none of them is set.
	 */
	private int getSelectionIndex() {
		if (selectNone())
			return 0;
		if (selectSingle())
			return 1;
		if (selectMultiple())
			return 2;
		if (selectAll())
			return 3;
		return -1;
	}

	private int getObjectIndex() {
		if (selectOrbital())
			return 0;
		if (selectSubshell())
			return 1;
		return -1;
	}


	private int getDisplayIndex() {
		if (displayAmplitude())
			return 0;
		if (displayAmplitudeSquared())
			return 1;
		if (displayDensity())
			return 2;
		return -1;
	}

	public String getSelectionString() {
		int i = getSelectionIndex();
		// A -1 index falls back to a fixed UNKNOWN string rather than indexing the array.
		if (i < 0 || i >= selection_str.length)
			return "UNKNOWN_SELECTION";
		return selection_str[i];
	}

	public String getObjectString() {
		int i = getObjectIndex();
		if (i < 0 || i >= object_str.length)
			return "UNKNOWN_OBJECT";
		return object_str[i];
	}

	public String getDisplayString() {
		int i = getDisplayIndex();
		if (i < 0 || i >= display_str.length)
			return "UNKNOWN_DISPLAY";
		return display_str[i];
	}

	public String toString() {
		return "Display " + getDisplayString() + " for " +
			getSelectionString() + " " + getObjectString();
	}

	public synchronized void addPropertyChangeListener (PropertyChangeListener l)
	{
		propchange.addPropertyChangeListener(l);
	}

	public void removePropertyChangeListener(PropertyChangeListener l)
	{
		propchange.removePropertyChangeListener(l);
	}

	public void firePropertyChange(String property_name)
	{
		if (propchange != null)
			propchange.firePropertyChange(property_name, null, null);
	}

	/**
	 * Builds a new instance from the mode bits alone, so the copy gets its own menus and panel and
	 * starts with no listeners.
	 */
	public Object clone() {
		return new SelectionMode(getMode());
	}

	public boolean equals(SelectionMode o) {
		// Compares the full int, so AUTOCOMPUTE and any bit set through setMode count too.
		return getMode() == o.getMode();
	}
}
