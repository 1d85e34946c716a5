package qsad.components;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import qsad.types.Atom;
import qsad.types.Element;

/** The AtomSelector class handles a frame that allows
    the user to select an element from the periodic table.
    Each selection posts an AtomEvent for the new Atom.  Closing
    the frame only hides it, so it is ready for the choosing of a
    new Atom. */
public class AtomSelector
{
    /**
     * Every listener added to this selector is kept by this one source.
     */
    AtomSource atom_src = new AtomSource();

    public AtomSelector() { }

    public void addAtomListener(AtomListener l) {
		atom_src.addAtomListener(l);
    }

    public void removeAtomListener(AtomListener l) {
		atom_src.removeAtomListener(l);
    }

    private void newAtom(Atom a) {
		// The selector, not the table view, is the event source.
		atom_src.postAtomChangedEvent(this,a);
    }

    
    /** The Atom CURRENTLY SELECTED in the Periodic Table. */
    protected Atom theAtom = null;

    /** Acts like theAtom, except consists of the Element of the
     *  Atom selected in the Periodic Table. */
    protected Element theElement = null;

    /** Returns the Atom CURRENTLY SELECTED in the Periodic Table. */
    public Atom getAtom()	{ return theAtom; }

    public Element getElement() { return theElement; }

    /** Frame on which the choice of the PeriodicTable will
     * be displayed. */
    Frame selector_frame = null;

    /** Shows the selector frame, building it if needed, and
     * returns it. */
    public Frame getFrame()	{

		// As a side effect this builds, shows and raises the frame.
		inputAtom(); // get the frame visible.
		return selector_frame;
    }

    /** Displays the frame and brings it to the front, waiting on
        another choice. */
    public void inputAtom()	{
		// Build the frame on first use
		if ( selector_frame==null ) {
			initialize();
		}
		// Packs and shows the frame only when it is hidden; a visible frame is only brought to the
		// front.
		if ( !selector_frame.isVisible() ) {
			selector_frame.pack();
			selector_frame.show();
			selector_frame.setResizable(false);
		}
		selector_frame.toFront();
    }

    /** Whether the frame has already been built. */
    private boolean initialized = false;
    private PeriodicTableView ptv = null;

    private void initialize() {
		// Builds the table, its listener and the frame only once.
		if (initialized) {
			return;
		}
		initialized = true;
	    
		ptv = new PeriodicTableView();
		// Single-selection mode, so the loop below normally sees at most one Element.
		ptv.setMultipleMode(false); // only one selected element at a time
		ptv.addItemListener(new ItemListener() {
			/** Takes the selected Element, makes an Atom of it
			 *  and posts it to the AtomListeners. */
			public void itemStateChanged(ItemEvent e) {
				Object[] selected = e.getItemSelectable().getSelectedObjects();
				// If several Elements are selected, the last one wins. Non-Element entries are
				// skipped. An empty selection leaves theAtom unchanged, so the previous Atom is
				// posted again.
				for (int i = 0; i < selected.length; i++) {
					if (selected[i] instanceof Element) {
						theElement = (Element)selected[i];
						// A fresh Atom is made on every selection, even for the same element.
						theAtom = new Atom(theElement.getAtomicNumber());
					}
				}
				if (theAtom != null) {
					newAtom(theAtom);
				} 
			}
		});

		// Actually put together the Frame.
		selector_frame = new Frame("Periodic Table");
		selector_frame.setBackground(ColorUtil.background);
		selector_frame.setForeground(ColorUtil.foreground);
		selector_frame.setFont(new Font("SansSerif",0,10));
		selector_frame.setLayout(new BorderLayout());
		selector_frame.add("North",new Label("Select an Element from the Periodic Table"));
		selector_frame.add("Center",new DoubleBufferedPanel(ptv));
		selector_frame.addWindowListener(new WindowAdapter() {
			/** Hides the frame instead of closing it. */
			public void windowClosing(WindowEvent e) {
				// Hiding keeps the frame and its table, so inputAtom can show it again as it was
				// left.
				selector_frame.hide();
			}
		});
    }
}
