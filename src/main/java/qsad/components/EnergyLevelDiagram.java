package qsad.components;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.LayoutManager2;
import java.awt.ScrollPane;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import qsad.math.MolecularOrbital;
import qsad.math.Orbital;
import qsad.types.ElectronConfiguration;
import qsad.types.Molecule;
import qsad.types.Subshell;

public class EnergyLevelDiagram extends Container implements 
	LayoutManager2, ItemSelectable,	ItemListener, ComputationListener, PropertyChangeListener, Zoomable  {

	////////////////////////////////////////////////////
	// MEMBER VARIABLES
	////////////////////////////////////////////////////	

	/* the default selection mode for subshells */
	private int default_selection_mode = 273;
	/* the selection mode for this energy level diagram */
	private SelectionMode selection_mode = null;

	/* rollover energy listener */
	MouseMotionListener rolloverListener = new MouseMotionListener() {
		void showValue(double value) {
			energyMeter.removeAllLabels();
			energyMeter.addLabel(value);
		}

		public void mouseDragged(MouseEvent me) {}
		
		public void mouseMoved(MouseEvent me) {
			if (me.getSource() instanceof SubshellView) {
				showValue(((SubshellView)me.getSource()).getSubshell().
						getEnergy());
			}
			else if (me.getSource() instanceof OrbitalView) {
				showValue(((OrbitalView)me.getSource()).getOrbital().
						getEnergy());
			}
			else {
				// The meter sits at y 0, so a y in this component maps straight through the meter.
				showValue(energyMeter.screenToWorld(me.getY()));
			}
		}
	};	

	/* the listener for changes */
	transient ItemListener itemlistener;
	

	/* the current configuration of this energy level diagram */
	ElectronConfiguration config = new ElectronConfiguration();
	/* the width of each subshell column in pixels */
	protected int width = 50;
	/* the subshellviews of the current list */
	protected SubshellView[] svlist = new SubshellView[0];
	/* the energy meter component of this energy level diagram */
	protected Meter energyMeter = null;
	/* the labels to use for the view */
	protected int label_modifiers = OrbitalView.label_modifiers_default;
	/* flag for whether or not to show the energy meter */
	protected boolean showEnergyMeter = true;
	
	/* flag for different scaling style to use */
	public static final int SCALE_MANUAL = 0;
	public static final int SCALE_BYVALUE = 1;
	public static final int SCALE_BYSCREEN = 2;
	protected int scalestyle = SCALE_MANUAL;
	/* layout style constants */
	protected int layoutstyle = LAYOUT_TOSCALE;
	public static final int LAYOUT_TILE = 0;
	public static final int LAYOUT_TOSCALE = 1;
	/* the alignment of the subshells */
	public static final int ALIGN_LEFT = 0;
	public static final int ALIGN_CENTER = 1;
	public static final int ALIGN_RIGHT = 2;
	protected int align = ALIGN_CENTER;
	/* the max subshell-view size */
	public Dimension ssv_maxsize = new Dimension(0,0);
	/* the max subshellview size */
	Dimension svmax = new Dimension(0,0);
	/* the energy meter size */
	Dimension emax = new Dimension(0,0);
	/* the energy meter spacing */
	int spacing = 16;
	/* holds last starts for staggered layout subshells */
	int[] staggered_starts = new int[0];
	/* holds the last selected atomic orbitals indices */
	int[] cur_selection = new int[0];
	/* the column of each subshellview when configurations are shown side by side */
	int[] columns = new int[0];
	/* holds the current molecule changes */
	Molecule cur_molecule = null;
	/* flag for whether the molecule has changed on computation finished */
	boolean molecule_changed = false;


	////////////////////////////////////////////////////
	// MEMBER FUNCTIONS
	////////////////////////////////////////////////////	

	/* zero argument constructor */
	public EnergyLevelDiagram() {
		this(null);
	}
	
	/* electron config constructor (with default label modifiers) */
	public EnergyLevelDiagram(ElectronConfiguration config) {
		// -1 means use the default label modifiers.
		this(config, -1);
	}
	
	/* electon config and label modifiers constructor, default size & range */
	public EnergyLevelDiagram(ElectronConfiguration config, 
			int label_modifiers) {
		this(config, label_modifiers, -50.0, 0, 400);
	}


	public EnergyLevelDiagram(ElectronConfiguration config, 
			int label_modifiers, double minVal, double maxVal, int hs) {
		selection_mode = new SelectionMode(default_selection_mode);
		// listen for selection mode changes
		selection_mode.addPropertyChangeListener(this);

		// The diagram is its own layout manager, so layoutContainer below places the meter and
		// subshells.
		setLayout(this);

		/* set the label modifiers that we'll use */
		if (label_modifiers != -1) {
			this.label_modifiers = label_modifiers;
		}
		else {
			this.label_modifiers = OrbitalView.label_modifiers_default;
		}
        
        /* create the energy meter (make it not-clickable) */
		energyMeter = new Meter();
        energyMeter.setOrientation(0);
		
        // set the initial range
		energyMeter.setRange(minVal, maxVal);
		
		/* set dimensions and other attributes */
        energyMeter.setIsFilled(false);
        energyMeter.setEnabled(false);
        energyMeter.setShowLabels(true);
		energyMeter.setShowMajorTics(true);
		energyMeter.setShowMinorTics(true);
        energyMeter.setLabelLocation(2);

		add(energyMeter);

		
		// Listens on the diagram itself. Events over subshell views go to those views, not to the
		// zoomer.
		DragZoomer dragzoomer = new DragZoomer();
		addMouseListener(dragzoomer);
		addMouseMotionListener(dragzoomer);

		// Set last, because setConfig needs the selection mode and meter created above.
		if (config != null) {
			setConfig(config);
		}
	}


	////////////////////////////////////////////////////
	// GETTERS/SETTERS
	////////////////////////////////////////////////////	

	/* get the current electron configuration */
	public ElectronConfiguration getConfig() {
		return config;
	}


	/* set the current electron configuration */
	public synchronized void setConfig(ElectronConfiguration config) {
		/* set the current configuration */
		this.config = config;

		/* get rid of all previous views */
		removeAll();

		/* get the energy meter back in place */
		if (energyMeter != null && showEnergyMeter) add(energyMeter);
		// Clears any rollover value left from the previous views.
		if (energyMeter != null) energyMeter.removeAllLabels();

		/* figure out if we have molecular orbitals and if so, set the appropriate label */
		if (config != null) {
			Vector ConfigOrbitals = config.getOrbitals();
			Orbital orb = null;
			if (ConfigOrbitals.size() > 0) orb = (Orbital) ConfigOrbitals.elementAt(0);
			// Only the first orbital is checked. The cleared bit stays cleared in label_modifiers
			// for every later configuration too.
			if (orb != null && orb instanceof MolecularOrbital) {
				label_modifiers &= ~1;
			}
		}

		/* now create electron subshells in the energy diagram */
		if (config != null) {
			int len = config.numSubshells();
			svlist = new SubshellView[len];
			columns = new int[len];

			/* add subshell components to the diagram */
			for (int i = len-1; i >= 0; i--) {
				Subshell subshell = (Subshell) config.getSubshells().elementAt(i);
				SubshellView sv = new SubshellView(subshell,label_modifiers);
				add(sv);
				svlist[i] = sv; /* add to local list */
				sv.setSelectionMode(selection_mode);
				sv.addItemListener(this);
				sv.addMouseMotionListener(rolloverListener);
			}
		}

		// if selection_mode == MODE_SELECT_ALL, select all ...
		if (selection_mode.selectAll()) {
			selectAll(true);
		}
		// otherwise if the molecule has not changed, restore the previous selections
		else if (!molecule_changed) {
			setSelectedIndices(cur_selection);
		}

		layoutAgain();
		// and notify listeners that something has changed
		notifyListeners();
	}


	/* show several configurations side by side, e.g. AO1 | MO | AO2 */
	public synchronized void setConfig(ElectronConfiguration[] configs) {
		ElectronConfiguration all = new ElectronConfiguration();
		for (int c = 0; c < configs.length; c++) {
			all.getOrbitals().addAll(configs[c].getOrbitals());
			all.getSubshells().addAll(configs[c].getSubshells());
		}
		// Maps each merged subshell to the index of its source configuration. Example: configs
		// with 2, 3 and 2 subshells give {0,0,1,1,1,2,2}.
		int[] cols = new int[all.numSubshells()];
		for (int c = 0, i = 0; c < configs.length; c++)
			for (int j = 0; j < configs[c].numSubshells(); j++) cols[i++] = c;
		// setConfig resets columns to all zeros, so the real columns are set after it and laid out
		// again. Listeners were already notified by setConfig while everything was still in column
		// 0.
		setConfig(all);
		columns = cols;
		layoutAgain();
	}


	/* the selection tools, set through the selection mode */
	private void setSelection(int selection, int object) {
		// Clears only the kind and object bits, so any other bits of the mode survive the change.
		int keep = selection_mode.getMode() & ~(SelectionMode.NONE | SelectionMode.SINGLE |
				SelectionMode.MULTIPLE | SelectionMode.ALL | SelectionMode.ORBITAL | SelectionMode.SUBSHELL);
		selection_mode.setMode(keep | selection | object);
	}
	public void selectSingleOrbital() { setSelection(SelectionMode.SINGLE, SelectionMode.ORBITAL); }
	public void selectMultipleOrbital() { setSelection(SelectionMode.MULTIPLE, SelectionMode.ORBITAL); }
	public void selectSingleSubshell() { setSelection(SelectionMode.SINGLE, SelectionMode.SUBSHELL); }
	public void selectMultipleSubshell() { setSelection(SelectionMode.MULTIPLE, SelectionMode.SUBSHELL); }
	public void selectAllOccupied() { setSelection(SelectionMode.ALL, SelectionMode.SUBSHELL); }
	public void disableSelect() {
		// Keeps whichever object kind, orbital or subshell, is currently set.
		setSelection(SelectionMode.NONE, selection_mode.getMode() & (SelectionMode.ORBITAL | SelectionMode.SUBSHELL));
	}
	public void deselectAll() { selectAll(false); }

	/* the diagram's label is its component name */
	public void setLabel(String label) { setName(label); }

	public SelectionMode getSelectionMode() { return selection_mode; }

	/**
	 * Removing first keeps the listener from being registered twice when the same mode is set
	 * again. Existing views get the new mode on the next property change or setConfig.
	 */
	public void setSelectionMode(SelectionMode sm) {
		selection_mode = sm; 
		selection_mode.removePropertyChangeListener(this);
		selection_mode.addPropertyChangeListener(this);
	}
	
	public synchronized void setSelectable(boolean b) {
		for (int i = 0; i < svlist.length; i++) {
			svlist[i].setSelectable(b);
		}
	}
	
	/**
	 * Pushes the new mode to every view, then brings the current selection in line with it.
	 * Exactly one event is always fired.
	 */
	public synchronized void propertyChange(PropertyChangeEvent pce) {
		ItemEvent ie = null;

		/* update the item events */
		for (int i = 0; i < svlist.length; i++)
			svlist[i].setSelectionMode(selection_mode);

		// notify item listeners of the change
		ie = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, getConfig(), ItemEvent.SELECTED);

		// if selection mode is select all, then select all (as appropriate) ...
		if (selection_mode.selectAll()) {
			selectAllSubshells(true);
			ie = new ItemEvent(this, 
					ItemEvent.ITEM_STATE_CHANGED, getConfig(), ItemEvent.SELECTED);
		}

		// if selection mode is select none, then deselect all (as appropriate) ...
		if (selection_mode.selectNone()) {
			selectAllSubshells(false);
			ie = new ItemEvent(this, 
					ItemEvent.ITEM_STATE_CHANGED, getConfig(), ItemEvent.DESELECTED);
		}
		
		/* if we only want to keep one orbital selected... */
		if (selection_mode.selectSingle() && selection_mode.selectOrbital()) {
			/* first try to deselect all but one orbital */
			Orbital[] oa = getSelectedOrbitals();
			// With more than one selected, only the first in svlist order is kept.
			if (oa != null && oa.length > 1) {
				/* deselect all */
				selectAllOrbitals(false);
				selectAllSubshells(false);
				/* get the orbitalview of the first and select it */
				getOrbitalView(oa[0]).setSelected(true);
				/* fire an event for the one that should still be selected */
				ie = new ItemEvent(this, 
						ItemEvent.ITEM_STATE_CHANGED, getConfig(), ItemEvent.SELECTED);
			}
		}
		if (selection_mode.selectSingle() && selection_mode.selectSubshell()) {
			/* first try to deselect all but one subshell */
			Subshell[] sa = getSelectedSubshells();
			if (sa != null && sa.length > 1) {
				/* deselect all */
				selectAllOrbitals(false);
				selectAllSubshells(false);
				/* get the subshellview of the first and select it */
				getSubshellView(sa[0]).setSelected(true);
				/* fire an event for the one that should still be selected */
				ie = new ItemEvent(this, 
						ItemEvent.ITEM_STATE_CHANGED, getConfig(), ItemEvent.SELECTED);
			}
		}
		
		if (ie != null) fireItemEvent(ie);
	}


	protected synchronized void updateItemListeners() {
		SubshellView sv;

		/* update the item events */
		for (int i = 0; i < svlist.length; i++) {
			sv = svlist[i];
			sv.setSelectionMode(selection_mode);
			if (selection_mode.selectNone()) {
				sv.setSelectable(false);
				sv.removeItemListener(this);
			}
			else {
				sv.setSelectable(true);
				sv.addItemListener(this);
			}
		}
	}



	////////////////////////////////////////////////////
	// LISTENER METHODS
	////////////////////////////////////////////////////	

	public synchronized void addItemListener(ItemListener l) {
		/* remove if it's already there */
		itemlistener = AWTEventMulticaster.remove(itemlistener, l);
		/* then add it */
		itemlistener = AWTEventMulticaster.add(itemlistener, l);
	}


	public synchronized void removeItemListener(ItemListener l) {
		itemlistener = AWTEventMulticaster.remove(itemlistener, l);
	}


	/* notify listeners of a change */
	public void notifyListeners() {
		/* then fire an item event */
		fireItemEvent(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, 
				getConfig(), ItemEvent.SELECTED));
	}
	

	/**
	 * Listeners run on the caller's thread, inside whatever lock the caller holds.
	 */
	protected void fireItemEvent(ItemEvent evt) {
		if (itemlistener != null) {
			itemlistener.itemStateChanged(evt);
		}
	}


	/* returns either the selected subshells or the selected orbitals */
	public synchronized Object[] getSelectedObjects() {
		Object[] obj_val = new Object[0];

		// Orbitals win when both object bits are set. With neither, the result is an empty array,
		// never null.
		if (selection_mode.selectOrbital())
			obj_val = getSelectedOrbitals();
		else if (selection_mode.selectSubshell())
			obj_val = getSelectedSubshells();

		return obj_val;
	}


	/* returns the selected orbitals */
	public synchronized Orbital[] getSelectedOrbitals() {
		SubshellView[] svlist = null;
		// Works on a copy of svlist so the loop is not affected if setConfig replaces the list.
		synchronized(this) {
			svlist = new SubshellView[this.svlist.length];
			System.arraycopy(this.svlist, 0, svlist, 0, svlist.length);
		}
		Vector orb_objs = new Vector();
		Orbital[] orblist = null;

		/* loop through all subshellviews, getting selected orb views */
		for (int i = 0; i < svlist.length; i++) {
			Object[] sel = svlist[i].getSelectedObjects();
			for (int j = 0; j < sel.length; j++) {
				orb_objs.addElement(sel[j]);
			}
		}
		
		/* put the orbitals in an array */
		orblist = new Orbital[orb_objs.size()];
		orb_objs.copyInto(orblist);

		return orblist;
	}
	
	
	public synchronized Subshell[] getSelectedSubshells() {
		SubshellView[] svlist = null;
		synchronized(this) {
			svlist = new SubshellView[this.svlist.length];
			System.arraycopy(this.svlist, 0, svlist, 0, svlist.length);
		}
		Vector s_objs = new Vector();
		Subshell[] s_list = null;

		/* loop through all subshellviews, getting selected subshells */
		for (int i = 0; i < svlist.length; i++) {
			if (svlist[i].isSelected()) {
				s_objs.addElement(svlist[i].getSubshell());
			}
		}
		// Empty selection returns a 0-length array, never null.
		if (s_objs.size() > 0) {
			/* put the subshells in an array */
			s_list = new Subshell[s_objs.size()];
			s_objs.copyInto(s_list);
			return s_list;
		}
		/* else return 0-length array */
		else return new Subshell[0];
	}
	
	
	public Subshell[] getSubshells() {
		Subshell[] sa = new Subshell[svlist.length];
		for (int i = 0; i < svlist.length; i++) {
			sa[i] = svlist[i].getSubshell();
		}
		return sa;
	}
	
 	
	/**
	 * This is the diagram's own array, not a copy.
	 */
	public SubshellView[] getSubshellComponents() {
		return svlist;
	}

	
	public SubshellView[] getSelectedSubshellComponents() {
		Vector subshell_components = new Vector();
		SubshellView[] svlist = null;

		for (int i = 0; i < this.svlist.length; i++) {
			if (this.svlist[i].isSelected()) {
				subshell_components.addElement(this.svlist[i]);
			}
		}
		svlist = new SubshellView[subshell_components.size()];
		subshell_components.copyInto(svlist);
		
		return svlist;
	}


	/* return an array of all the current orbitals */
	public Orbital[] getOrbitals() {
		OrbitalView[] ovlist = getOrbitalComponents();
		Orbital[] olist = new Orbital[ovlist.length];
		for (int i = 0; i < ovlist.length; i++) {
			olist[i] = ovlist[i].getOrbital();
		}
		return olist;
	}


	/* return an array of all the current orbitalviews */
	public OrbitalView[] getOrbitalComponents() {
		Vector orbital_components = new Vector();
		/* put all components in the vector */
		for (int i = 0; i < svlist.length; i++) {
			OrbitalView[] ovlist = svlist[i].getOrbitalComponents();
			for (int j = 0; j < ovlist.length; j++) {
				orbital_components.addElement(ovlist[j]);
			}
		}
		/* then copy into array */
		OrbitalView[] ovlist = new OrbitalView[orbital_components.size()];
		orbital_components.copyInto(ovlist);

		return ovlist;
	}


	public OrbitalView[] getSelectedOrbitalComponents() {
		Vector orbital_components = new Vector();
		OrbitalView[] ovlist = null;

		/* put all components in the vector */
		for (int i = 0; i < svlist.length; i++) {
			ovlist = svlist[i].getOrbitalComponents();
			for (int j = 0; j < ovlist.length; j++) {
				if (ovlist[j].isSelected()) {
					orbital_components.addElement(ovlist[j]);
				}
			}
		}
		/* then copy into array */
		ovlist = new OrbitalView[orbital_components.size()];
		orbital_components.copyInto(ovlist);

		return ovlist;
	}


	protected synchronized int[] getSelectedIndices() {
		int[] si_list = new int[0];
		
		if (selection_mode.selectOrbital()) 
			si_list = getSelectedOrbitalIndices();
		else if (selection_mode.selectSubshell())
			si_list = getSelectedSubshellIndices();
		
		return si_list;
	}


	/**
	 * orb_index counts every orbital, selected or not, so the indices are positions in
	 * getOrbitalComponents order, the same order setSelectedOrbitalIndices uses. Example:
	 * subshells with 1 and 3 orbitals; selecting the second orbital of the second subshell gives
	 * index 2.
	 */
	protected int[] getSelectedOrbitalIndices() {
		OrbitalView[] ovlist = null;
		Vector ovv = new Vector();
		int orb_index = 0;

		/* loop through all subshellviews */
		for (int i = 0; i < svlist.length; i++) {
			ovlist = svlist[i].getOrbitalComponents();
			/* then loop through orbitalviews */
			for (int j = 0; j < ovlist.length; j++) {
				/* add to vector if selected */
				if (ovlist[j].isSelected()) {
					ovv.addElement(new Integer(orb_index));
				}
				orb_index++;
			}
		}
		/* create an int array and copy into it */
		int[] ia = new int[ovv.size()];
		for (int i = 0; i < ovv.size(); i++) {
			ia[i] = ((Integer)ovv.elementAt(i)).intValue();
		}
		return ia;
	}


	protected int[] getSelectedSubshellIndices() {
		int[] si_list = null;
		Vector svv = new Vector();
		int subshell_index = 0;

		/* loop through all SUBSHELLviews checking selection status */
		for (int i = 0; i < svlist.length; i++) {
			if (svlist[i].isSelected()) {
				svv.addElement(new Integer(subshell_index));
			}
			subshell_index++;
		}
		/* create an integer array and copy into it */
		si_list = new int[svv.size()];
		for (int i = 0; i < svv.size(); i++) {
			si_list[i] = ((Integer)svv.elementAt(i)).intValue();
		}

		return si_list;
	}


	/* get the orbitalview corresponding to a particular orbital */
	public synchronized OrbitalView getOrbitalView(Orbital orb) {
		OrbitalView ov = null;

		for (int i = 0; i < svlist.length; i++) {
			ov = svlist[i].getOrbitalView(orb);
			if (ov != null) return ov;
		}
		return (OrbitalView) null;
	}
	
	/**
	 * get the <code>SubshellView</code> corresponding to a particular 
	 * <code>Subshell</code>.
	 * @param subshell a <code>Subshell</code> object
	 * @return the <code>SubshellView</code> corresponding to
	 * the given <code>Subshell</code>, if present in the energy
	 * level diagram; else <code>null</code>.
	 */
	public synchronized SubshellView getSubshellView(Subshell subshell) {
		for (int i = 0; i < svlist.length; i++) {
			// Matched by identity, not equals.
			if (subshell == svlist[i].getSubshell())
				return svlist[i];
		}
		return (SubshellView) null;
	}

	
	////////////////////////////////////////////////////
	// EVENT METHODS
	////////////////////////////////////////////////////


	/* item listener implementation */
	public void itemStateChanged(ItemEvent ie) {
		ItemEvent new_ie = null;

		// With selection off, clicks only refresh the view and no event is forwarded.
		if (selection_mode.selectNone()) {
			validate();
			repaint();
			return;
		}

		/* deselect other orbitals */
		if (selection_mode.selectSingle() && selection_mode.selectOrbital()) {
			// Single orbital mode clears all orbitals first, then reapplies just the clicked one.
			// A deselect event therefore leaves no orbital selected.
			selectAllOrbitals(false);
		}

		if ((selection_mode.selectSingle() || selection_mode.selectMultiple())
				&& selection_mode.selectOrbital()) {
			OrbitalView ov = null;

			/* determine if we selected an orb or a subshell */
			if (ie.getItem() instanceof Orbital && ie.getSource() instanceof SubshellView) {
				ov = ((SubshellView)ie.getSource()).getOrbitalView((Orbital)ie.getItem());
			}

			/* if the orbital view is not null ... */
			if (ov != null) {
				/* update this one as needed */
				if (ie.getStateChange() == ItemEvent.SELECTED) ov.setSelected(true);
				else ov.setSelected(false);

				/* fire event for only the orbital specified */
				new_ie = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, 
						ov.getOrbital(), ie.getStateChange());
			}
		}

		/* deselect other subshells if != absolute multiple_select */
		if (selection_mode.selectSingle() && selection_mode.selectSubshell()) {
			/* clear all selected subshell components */
			selectAllSubshells(false);
		}

		if ((selection_mode.selectSingle() || selection_mode.selectMultiple())
				&& selection_mode.selectSubshell()) {
			SubshellView sv = null;

			/* determine if a subshell was selected from a subshell view */
			if (ie.getItem() instanceof Subshell && ie.getSource() instanceof SubshellView) {
				sv = (SubshellView) ie.getSource();
			}

			/* if the subshell view is not null ... */
			if (sv != null) {
				/* update this one as needed */
				if (ie.getStateChange() == ItemEvent.SELECTED) sv.setSelected(true);
				else sv.setSelected(false);

				/* fire event for only the subshell specified */
				new_ie = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, 
						sv.getSubshell(), ie.getStateChange());
			}
		}

		// Select-all mode overrides whatever the click did and reports the whole configuration.
		if (selection_mode.selectAll()) {
			selectAllSubshells(true);
			new_ie = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, 
					getConfig(), ItemEvent.SELECTED);
		}
		
		// Requires the diagram to be in a container; getParent() is not checked for null.
		getParent().validate();
		if (new_ie != null) fireItemEvent(new_ie);
	}
	
	
	private synchronized void selectAll(boolean b) {
		if (selection_mode.selectOrbital()) {
			selectAllOrbitals(b);
		}
		else {
			selectAllSubshells(b);
		}
	}


	private void selectAllOrbitals(boolean b) {
		OrbitalView[] ovlist = null;

		ovlist = getOrbitalComponents();
		for (int i = 0; i < ovlist.length; i++) {
			// "Select all" only selects occupied orbitals (occupancy above 0). The rest are
			// explicitly deselected.
			if (b && ovlist[i].getOrbital().getOcc() > 0.0f)
				ovlist[i].setSelected(b);
			else
				ovlist[i].setSelected(false);
		}
	}


	private void selectAllSubshells(boolean b) {
		/* loop through subshellviews, selecting occupied ones or deselecting all */
		for (int i = 0; i < svlist.length; i++) {
			// Only occupied subshells are selected. Unoccupied ones are always deselected.
			if (b && svlist[i].getSubshell().getOcc() > 0.0f)
				svlist[i].setSelected(b);
			else
				svlist[i].setSelected(false);
		}
	}
	
	
	private synchronized void setSelectedIndices(int[] si_list) {
		if (selection_mode.selectOrbital())
			setSelectedOrbitalIndices(si_list);
		else if (selection_mode.selectSubshell())
			setSelectedSubshellIndices(si_list);
	}


	private void setSelectedSubshellIndices(int[] si_list) {
		/* loop through subshells, selecting those indices specified */
		for (int i = 0; i < si_list.length; i++) {
			// Indices at or past the end are skipped, since the new configuration may have fewer
			// subshells.
			if (si_list[i] < svlist.length)
				svlist[si_list[i]].setSelected(true);
		}
	}


	private void setSelectedOrbitalIndices(int[] si_list) {
		OrbitalView[] ovlist = getOrbitalComponents();
		/* loop through orbitalviews, selecting those indices specified */
		for (int i = 0; i < si_list.length; i++) {
			// Indices at or past the end are skipped, since the new configuration may have fewer
			// orbitals than the one the indices came from.
			if (si_list[i] < ovlist.length)
				ovlist[si_list[i]].setSelected(true);
		}
	}


	/* get the style of scaling for this diagram */
	public int getScaleStyle() {
		return scalestyle;
	}

	/* set the style of scaling for this diagram */
	public void setScaleStyle(int st) {
		// Takes effect only on the next layout; no layout is triggered here.
		scalestyle = st;
	}


	/* alignment functions */
	public void alignLeft() {
		setAlign(ALIGN_LEFT);
	}
	public void alignCenter() {
		setAlign(ALIGN_CENTER);
	}
	public void alignRight() {
		setAlign(ALIGN_RIGHT);
	}
	/* set the alignment of the subshells */
	public void setAlign(int a) {
		// Takes effect only on the next layout.
		align = a;
	}


	public void setShowEnergyMeter(boolean b) {
		showEnergyMeter = b;
		setEnergyMeter(energyMeter, showEnergyMeter);
	}
	public boolean getShowEnergyMeter() {
		return showEnergyMeter;
	}


	public void setEnergyMeter(Meter em) {
		setEnergyMeter(em, showEnergyMeter);
	}
	private void setEnergyMeter(Meter em, boolean showEnergyMeter) {
		if (energyMeter != null) {
			remove(energyMeter);
		}
		energyMeter = em;
		if (showEnergyMeter) add(energyMeter);
	}


	public Meter getEnergyMeter() {
		return energyMeter;
	}


	/* add a configuration to the diagram */
	protected void addConfig(ElectronConfiguration config) {
	}


	/* conversion functions for the energy meter (screen <--> world) */
	public int worldToScreen(double worldval) {
		return energyMeter.worldToScreen(worldval);
	}
	/* screen to world coordinates */
	public double screenToWorld(int screenval) {
		return energyMeter.screenToWorld(screenval);
	}


	public void setRange(double minVal, double maxVal) {
		energyMeter.setRange(minVal, maxVal);
		layoutAgain();
	}


	/* lay the diagram out again, as a resize does: through its parent, or
	   the ScrollPane that holds it in a panel of its own */
	void layoutAgain() {
		// Invalidates, then validates the parent. When the parent sits in a ScrollPane, the
		// ScrollPane is validated so the scroll area follows the new size.
		invalidate();
		Container c = getParent();
		if (c != null && c.getParent() instanceof ScrollPane) c = c.getParent();
		if (c != null) c.validate();
	}
	
	
	public double getMinVal() {
		return energyMeter.getMinVal();
	}


	public double getMaxVal() {
		return energyMeter.getMaxVal();
	}


	/* Zoomable, through the energy meter */
	public void zoomIn() { zoom(0.5); }
	public void zoomOut() { zoom(2.0); }
	/**
	 * mag 0 gives an infinite factor and so an infinite range.
	 */
	public void magnify(int mag) { zoom(1.0 / mag); }
	public void reduce(int mag) { zoom(mag); }
	public void setValueRange(double min, double max) { setRange(min, max); }
	public int getScreenSize() { return energyMeter.getScreenSize(); }
	/**
	 * The layout stretches the meter to the diagram's height, and preferredLayoutSize asks for the
	 * meter's preferred height plus 2*svmax.height, so that extra is subtracted here to make the
	 * diagram as high as the requested screen size needs. svmax is the value from the last layout
	 * pass.
	 */
	public void setScreenSize(int size) {
		/* the layout makes the meter as high as the diagram: ask for a diagram that high */
		energyMeter.setPreferredSize(energyMeter.pref_size + size + 2*energyMeter.getScreenOffset()
				- energyMeter.getPreferredSize().height - 2*svmax.height);
		energyMeter.setScreenSize(size);
		layoutAgain();
	}


	/**
	 * perc scales the current span about its centre. Example: range -50..0 with perc 0.5 becomes
	 * -37.5..-12.5; with 2.0 it becomes -75..25.
	 */
	public void zoom(double perc) {
		double min = getMinVal();
		double max = getMaxVal();
		double span = max - min;
		double cen = min + 0.5 * (max - min);
		double newspan = perc * span;
		setRange(cen - 0.5 * newspan, cen + 0.5 * newspan);
	}


	public Dimension getPreferredSize() {
		// With no configuration there are no children, so a fixed size is used.
		if (config == null) return new Dimension(100,300);
		else return super.getPreferredSize();
	}


	////////////////////////////////////////////////////
	// LAYOUT FUNCTIONS
	////////////////////////////////////////////////////


	public Dimension minimumLayoutSize(Container target) {
		// Minimum and maximum equal the preferred size, so the diagram is never laid out larger or
		// smaller by its own sizing.
		return preferredLayoutSize(target);
	}


	public Dimension maximumLayoutSize(Container target) {
		return preferredLayoutSize(target);
	}
	
	
	/* returns preferred layout size */
	public Dimension preferredLayoutSize(Container target) {
		Dimension d;

		/* get the maximum subshellview size */
		svmax = getMaxSubshellSize();

		/* get the energy meter size */
		emax = new Dimension();
		if (energyMeter != null && showEnergyMeter) emax = energyMeter.getPreferredSize();

		int ncolumns = 1;
		// At least one column even with no subshells.
		for (int i = 0; i < columns.length; i++) ncolumns = Math.max(ncolumns, columns[i] + 1);
		// Width is spacing, plus meter width, plus one slot per column. Example: spacing 16, meter
		// 60 wide, 2 columns of 80 give 16 + 60 + 2*96 = 268. Also refreshes svmax, emax and
		// staggered_starts.
		d = new Dimension(spacing + emax.width + ncolumns * (spacing + svmax.width), 
				emax.height + 2*svmax.height);

		return d;
	}


	public void layoutContainer(Container target) {
		SubshellView sv;
		int x = 0, y = 0, startx = 0;
		Dimension d;
		double engval;

		/* get the max subshellview size */
		svmax = getMaxSubshellSize();
		emax = new Dimension(0,0);

		/* place the energy meter at the left */
		if (showEnergyMeter && energyMeter != null) {
			energyMeter.setLocation(x, y);
			d = energyMeter.getPreferredSize();
			/* make it as high as the container */
			energyMeter.setSize(d.width, getSize().height);
			x = energyMeter.getLocation().x + energyMeter.getSize().width;
		}
		
		/* then fit the subshells after */
		startx = x + spacing;
		for (int i = 0; i < svlist.length; i++) {
			sv = svlist[i];
			/* set the y-position of the component based on the energylevel */
			engval = sv.getSubshell().getEnergy();
			// Subshells outside the meter's range are hidden rather than drawn off the scale.
			if (engval > energyMeter.getMaxVal() || engval < energyMeter.getMinVal()) {
				sv.setVisible(false);
				continue;
			}
			sv.setVisible(true);
			y = worldToScreen(engval);
			d = sv.getPreferredSize();
			// Each column is one max-width slot plus spacing. columns has the same length as
			// svlist, since setConfig allocates both.
			x = startx + columns[i] * (spacing + svmax.width);
			if (align == ALIGN_LEFT) {
				// Left alignment staggers subshells by l. staggered_starts was rebuilt by
				// getMaxSubshellSize above, and l never exceeds its last index. With every l at 0
				// the array is not read.
				int ori = sv.getSubshell().getL();
				if (ori > 0) {
					x += staggered_starts[ori];
				}
			}
			else if (align == ALIGN_CENTER) x += svmax.width/2 - d.width/2;
			else if (align == ALIGN_RIGHT) x += (svmax.width - d.width);
			sv.setSize(d);
			/* center the subshell vertically on its energy */
			sv.setLocation(x,y - (int)Math.round(0.5 * d.height));
		}
	}


	public float getLayoutAlignmentX(Container target) { return 0.5f; }
	public float getLayoutAlignmentY(Container target) { return 0.5f; }
	public void invalidateLayout(Container target) {}


	/* returns the maximum width and height of all subshellviews */
	private Dimension getMaxSubshellSize() {
		Dimension d = new Dimension(0,0);
		Dimension sv_dim;
		int sa_len = 0;

		for (int i = 0; i < svlist.length; i++) {
			sv_dim = svlist[i].getPreferredSize();
			d.width = Math.max(d.width, sv_dim.width);
			d.height = Math.max(d.height, sv_dim.height);
			sa_len = Math.max(sa_len, svlist[i].getSubshell().getL());
		}
		if (sa_len > 0) {
			/* if we're staggered, we need to update the max width now */
			getMaxSubshellSizeStaggered(d, sa_len);
		}

		return d;
	}


	/**
	 * Widens d to one view per angular momentum l laid side by side, and records where each l
	 * starts. The view used for each l is the last one in svlist with that l. Example: widths 30,
	 * 70, 110 for l = 0, 1, 2 give d.width 210 and staggered_starts {0, 30, 100}. An l that no
	 * subshell has counts as width 0.
	 */
	private void getMaxSubshellSizeStaggered(Dimension d, int sa_len) {
		int[] widths = new int[sa_len+1];

		d.width = 0;

		/* determine the sum of the widths of each column */
		/* first loop in order of angular momentum quantum number */
		for (int j = sa_len; j >= 0; j--) {	
			for (int i = svlist.length - 1; i >= 0; i--) {
				if (j == svlist[i].getSubshell().getL()) {
					widths[j] = svlist[i].getPreferredSize().width;
					d.width += widths[j];
					d.height = Math.max(d.height, svlist[i].getPreferredSize().height);
					break;
				}
			}
		}
		/* then create ints showing starting values */
		staggered_starts = new int[sa_len+1];
		int start = 0;
		for (int i = 0; i <= sa_len; i++) {
			staggered_starts[i] = start;
			start += widths[i];
		}
	}


	public void addLayoutComponent(String name, Component comp) {}
	public void addLayoutComponent(Component comp, Object cons) {}
	public void removeLayoutComponent(Component comp) {}


	public void setLabelModifiers(int label_modifiers) {
		SubshellView sv = null;
		this.label_modifiers = label_modifiers;
		Component[] components = getComponents();
		int len = components.length;

		/* loop through energy level diagram components and change them */
		for (int i = 0; i < len; i++) {
			if (components[i] instanceof SubshellView) {
				sv = (SubshellView)components[i];
				sv.setLabelModifiers(this.label_modifiers);
			}
		}
		layoutAgain();
	}


	public int getLabelModifiers() {
		return label_modifiers;
	}


	////////////////////////////////////////////////////
	// MOLECULE COMPUTATION FUNCTIONS
	////////////////////////////////////////////////////

	/* called when computation is started */
	public synchronized void computationStarted(ComputationEvent ce) {
		/* set the cursor to a wait cursor */
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		/* disable selection of objects */
		setSelectable(false);
		/* store selections */
		cur_selection = getSelectedIndices();
	}


	/* called when the computation is finished */
	public synchronized void computationFinished(ComputationEvent ce) {
		try {
			MoleculeComputation mc = (MoleculeComputation) ce.getComputation();
			ElectronConfiguration newconfig = null;
			// The molecule is compared by identity. Selection indices are kept only for the same
			// molecule object, because they point into the old orbital order.
			if (mc.getMolecule() != cur_molecule) {
				molecule_changed = true;
				cur_molecule = mc.getMolecule();
			}
			else molecule_changed = false;
			newconfig = mc.getConfig();
			setConfig(newconfig);
		} catch (Exception e) {
			System.err.println("Error in EnergyLevelDiagram.computationFinished. config is null.");
			return;
		} finally {
			// Always reset, so a later setConfig call from elsewhere never skips restoring the
			// selection because of a stale flag.
			molecule_changed = false;
			/* set the cursor to a default cursor */
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		/* notify listeners of the new molecule/configuration */
		fireItemEvent(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, 
				getConfig(), ItemEvent.SELECTED));
	}


	/* called when the computation is killed */
	public synchronized void computationKilled(ComputationEvent ce) {
		/* set the cursor to a default cursor */
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		/* enable selection of objects again */
		setSelectable(!selection_mode.selectNone());
	}


	////////////////////////////////////////////////////
	// DRAWING FUNCTIONS
	////////////////////////////////////////////////////


	public void paint(Graphics g) {
		/* fill the background with the current background color */
		g.setColor(getBackground());
		// Container.paint only paints children, so the background is filled first.
		g.fillRect(0,0,getSize().width,getSize().height);
		/* then do the default painting */
		super.paint(g);
	}

	////////////////////////////////////////////////////
	// INNER CLASSES
	////////////////////////////////////////////////////

	/* drag down to zoom in on an energy range, drag up to zoom out */
	class DragZoomer implements MouseListener, MouseMotionListener {
		int startx = -1;
		int starty = -1;
		int curx = -1;
		int cury = -1;
		boolean dragging = false;
		boolean dragging_down = true;


		public void mouseClicked(MouseEvent me) {
			startx = me.getX();
			starty = me.getY();
		}


		public void mouseEntered(MouseEvent me) {}
		public void mouseExited(MouseEvent me) {}

		public void mousePressed(MouseEvent me) {
			startx = me.getX();
			starty = me.getY();
		}

		public void mouseReleased(MouseEvent me) {
			if (dragging) {
				curx = me.getX();
				cury = me.getY();
				double maxval, minval;
				minval = screenToWorld(cury);
				maxval = screenToWorld(starty);
				// Screen y grows downward. A downward drag zooms to the energies between the press
				// and release points.
				boolean tmp_dragging_down = (cury > starty);
				/* only if we started and stopped going the same way */
				if (dragging_down == tmp_dragging_down) {
					/* if we went down ... zoom in */
					if (cury > starty) {
						setRange(minval,maxval);
					}
					/* else if we went up ...zoom out */
					else {
						// An upward drag widens both ends by the dragged energy distance. Example:
						// range -50..0 with a 10 unit drag becomes -60..10.
						double dist = Math.abs(maxval-minval);
						setRange(getMinVal()-dist,getMaxVal()+dist);
					}
				}
			}
			dragging = false;
			// Repaints to clear any box still on screen.
			EnergyLevelDiagram.this.repaint();
		}
		

		public void mouseDragged(MouseEvent me) {
			/* erase the previous rect if currently dragging */
			if (dragging && Math.abs(cury - starty) >= 5) paintBox();
			curx = me.getX();
			cury = me.getY();
			/* ignore small drags; otherwise fix the direction when the drag starts */
			if (Math.abs(cury - starty) < 5) return;
			if (!dragging) {
				if (cury > starty) dragging_down = true;
				else dragging_down = false;
			}
			paintBox();
			dragging = true;
		}


		public void mouseMoved(MouseEvent me) {}

		
		private void paintBox() {
			Graphics g = EnergyLevelDiagram.this.getGraphics();
			if (g != null) {
				try {
					paintBox(g);
				} finally {
					// Graphics from getGraphics is released here even if drawing throws.
					g.dispose();
				}
			}
		}


		private void paintBox(Graphics g) {
			// XOR against the background, so drawing twice restores the pixels. The box is drawn
			// only while the direction matches the start, keeping draws and erases paired.
			g.setXORMode(getBackground());
			g.setColor(Color.gray);
			boolean tmp_dragging_down = (cury > starty);
			
			if (dragging_down == tmp_dragging_down) {
				g.drawRect(Math.min(startx,curx), Math.min(starty,cury),
						Math.abs(startx - curx), Math.abs(starty - cury));
			}
			g.setPaintMode();
		}
	}
	


}
