/*
 * Builds a periodic-table window on first use and reports the element picked in it as an Atom to
 * registered listeners. Two grouped checkboxes choose which slot, atom 1 or atom 2, the next pick
 * fills; the label beside that slot shows the new atom. inputAtom must run before isSettingAtom1
 * or any table event, because it creates the frame, the checkboxes and the table listener. Closing
 * the window only hides it, so later calls reuse the same frame and state.
 */
package qsad.components;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import qsad.types.Atom;
import qsad.types.Element;

public class PeriodicTableSelector {
    /**
     * Keeps the registered AtomListeners and delivers each new atom to them.
     */
    AtomSource atom_src = new AtomSource();

    /**
     * Most recent pick from the table; both fields stay null until the first Element is selected.
     */
    protected Atom theAtom = null;
    protected Element theElement = null;

    Frame selector_frame = null;
    private PeriodicTableView ptv = null;
    private Checkbox atom1Checkbox = null, atom2Checkbox = null;
    private Label atom1Label = null, atom2Label = null;
    private Panel cbPanel = null;
    private boolean initialized = false;

    public void addAtomListener(AtomListener listener) {
        atom_src.addAtomListener(listener);
    }

    public void removeAtomListener(AtomListener listener) {
        atom_src.removeAtomListener(listener);
    }

    /**
     * Updates the label of the currently chosen slot first, then notifies listeners with this
     * selector as the event source.
     */
    private void newAtom(Atom newA) {
        updateCheckboxLabels(newA);
        atom_src.postAtomChangedEvent(this, newA);
    }

    public Atom getAtom() {
    	return theAtom;
    }

    public Element getElement() {
    	return theElement;
    }
    
    private void initializeCheckboxes(Atom atom1, Atom atom2) {
        // Sharing one group makes the two checkboxes act as radio buttons, so at most one slot is
        // marked as the target; atom 1 starts selected.
        CheckboxGroup group = new CheckboxGroup();
        atom1Checkbox = new Checkbox("Atom 1:", group, true);
        atom2Checkbox = new Checkbox("Atom 2:", group, false);
        atom1Label = new Label(atom1.toString());
        atom2Label = new Label(atom2.toString());

        cbPanel = new Panel();
        cbPanel.setLayout(new GridLayout(2,1));

        Container row1 = new Panel();
        row1.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
        row1.add(atom1Checkbox);
        row1.add(atom1Label);

        Container row2 = new Panel();
        row2.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
        row2.add(atom2Checkbox);
        row2.add(atom2Label);

        cbPanel.add(row1);
        cbPanel.add(row2);
    }

    /**
     * Only the label beside the selected slot changes; the other slot keeps the atom it showed
     * before.
     */
    private void updateCheckboxLabels(Atom newA) {
        if (atom1Checkbox.getState()) atom1Label.setText(newA.toString());
        if (atom2Checkbox.getState()) atom2Label.setText(newA.toString());
    }

    /**
     * The checkbox field is null until inputAtom has built the window, so this call works only
     * after that.
     */
    public boolean isSettingAtom1() {
        return atom1Checkbox.getState();
    }

    /**
     * The two atoms seed the slot labels only on the first call; later calls ignore them and just
     * show the existing frame again and bring it to the front.
     */
    public void inputAtom(Atom atom1, Atom atom2) {
        if (selector_frame == null) initialize(atom1, atom2);
        if (!selector_frame.isVisible()) {
            selector_frame.pack();
            selector_frame.show();
			selector_frame.setResizable(false);
        }
        selector_frame.toFront();
    }

    private void initialize(Atom atom1, Atom atom2) {
        // Guard so that the table, its listener and the frame are each built only once.
        if (initialized) return;
        initialized = true;

        ptv = new PeriodicTableView(18);
        ptv.setMultipleMode(false);
        ptv.addItemListener(
            new ItemListener() {
                public void itemStateChanged(ItemEvent evt) {
                    Object[] theElements;
                    theElements = evt.getItemSelectable().getSelectedObjects();

                    // Non-Element entries are skipped; if several Elements are selected, the last
                    // one wins. A new Atom is built from its atomic number each time.
                    for (int i = 0; i < theElements.length; i ++)
                        if (theElements[i] instanceof Element) {
                            theElement = (Element) theElements[i];
                            theAtom = new Atom(theElement.getAtomicNumber());
                        }

                    // When the event carries no Element, theAtom still holds the earlier pick, so
                    // that atom is posted again once any pick has been made.
                    if (theAtom != null) newAtom(theAtom);
                }
            }
            );

        initializeCheckboxes(atom1, atom2);

        selector_frame = new Frame("Periodic Table");
        selector_frame.setBackground(ColorUtil.background);
        selector_frame.setForeground(ColorUtil.foreground);
        selector_frame.setFont(new Font("SansSerif", Font.PLAIN, 10));
        selector_frame.setLayout(new BorderLayout());

        selector_frame.add(BorderLayout.NORTH,
                            new Label("Select an Element from the Periodic Table"));
        selector_frame.add(BorderLayout.CENTER, new DoubleBufferedPanel(ptv));
        selector_frame.add(BorderLayout.SOUTH, cbPanel);
        selector_frame.addWindowListener(
            new WindowAdapter() {
                // Hides the frame instead of disposing it, so inputAtom can show the same frame
                // again with its table selection and labels intact.
                public void windowClosing(WindowEvent evt) {
                    selector_frame.hide();
                }
            }
            );
    }
}
