/*
 * Lets the user pick an element from a drop-down of names or by typing an atomic number, limited
 * to the inclusive range minZ to maxZ. The constructor fills the name menu with the first elements
 * plus one spare last slot, and shows the starting atom in both controls. Picking a name writes
 * its number into the text field and calls ok(), so menu choices and typed input pass the same
 * check. ok() validates the number, updates or creates the held Atom, tells an AtomSource if one
 * was set, and then brings the menu in line with the new number.
 */
package qsad.components;

import java.awt.Choice;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextComponent;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import qsad.types.Atom;
import qsad.types.PeriodicTable;

/**
 * Keeps the Choice and the TextField in step: the Choice holds up to 18 names, plus a last slot
 * that shows whichever heavier atom is current.
 */
public class SelectAtomDialog extends QChemDialog
                            implements ItemListener
{
    /**
     * Decides whether ok() calls cancel() after a valid entry; the same flag is also passed to the
     * base dialog.
     */
    private boolean modal = true;
    /**
     * Null means no atom yet: the controls show " ? ", and ok() creates an Atom on the first valid
     * entry.
     */
    private Atom selected_atom = null;

    private TextField textField = null;
    private Choice atomChoice = null;

    private AtomSource atomsource = null;

    /**
     * Inclusive bounds checked in ok(); the shorter constructors use 1 and 54.
     */
    private int minZ = 1;
    private int maxZ = 54;

    public SelectAtomDialog(Frame parent)
    {
        this(new Atom(),parent);
    }

    public SelectAtomDialog(Atom atom, Frame parent)
    {
        this(atom,parent,true);
    }

    public SelectAtomDialog(Atom atom, Frame parent, boolean modal)
    {
        this(atom,1,54,parent,modal);
    }
    
    public SelectAtomDialog(Atom atom, int minZ, int maxZ, Frame parent,
                            boolean modal)
    {
        
        super(parent,"Set Atomic Number",modal);

        this.minZ = minZ;
        this.maxZ = maxZ;

        selected_atom = atom;
        this.modal = modal;

        // Help text and explanation:

        TextComponent helpText = new TextArea(
                           "Select an Atom by name or by entering an atomic number.",
                           2,60,TextArea.SCROLLBARS_NONE);
        helpText.setEditable(false);

        // Atom name and number menus

        textField = new TextField(3);
        
        // With the default maxZ of 54, last is 18, so the menu lists Z 1 to 18 plus a nineteenth
        // entry for Z 19; with a maxZ of 10, last is 9 and the final entry is Z 10.
        int last = Math.min(18,maxZ - 1);

        atomChoice = getAChoice(last);
        
        atomChoice.addItemListener(this);

        if (selected_atom == null)
        {
            textField.setText(" ? ");
            // With no atom, the spare last slot is selected while the text shows " ? ".
            atomChoice.select(atomChoice.getItemCount()-1);
        }        
        else
        {
            int Z = selected_atom.getZ();

            textField.setText(Z + "");

            // does the current value of Z fit in the choice box?
            if (Z > 0 && Z <= 18)
            {
                atomChoice.select(Z - 1);
            }
            // If not add it to the choice menu
            else
            {
                // A heavier atom replaces the spare last entry, so the menu keeps its length; for
                // example, Z 26 swaps out the Z 19 name for the atom's own name.
                atomChoice.remove(atomChoice.getItemCount() - 1);
                atomChoice.add(selected_atom.getName());
                atomChoice.select(atomChoice.getItemCount() - 1);
            }

        }

        // Pack panel with Choice and TextField.

        Panel sub_panel = new Panel();
        sub_panel.setLayout(new FlowLayout());

        sub_panel.add(new Label("Atom: "));
        sub_panel.add(atomChoice);
        sub_panel.add(new Label("Atomic Number: "));
        sub_panel.add(textField);

        // Add panel to the Dialog.
        
        addTableRow(center,helpText,(Component) null);
        // Each control group becomes its own row of the base dialog's center panel.
        addTableRow(center,sub_panel,(Component) null);

    }
    
    /**
     * Optional; when set, it is told of every accepted change in ok().
     */
    public void setAtomSource(AtomSource atomsource)
    {
        this.atomsource = atomsource;
    }
    
    private Choice getAChoice(int last)
    {
        Choice c = new Choice();
        for(int Z = 1; Z <= last; Z++)
        {
            c.addItem(PeriodicTable.AtomicName(Z));
        }

        // This extra entry for last + 1 is the spare slot that the constructor and ok() overwrite
        // with heavier atoms.
        c.addItem(PeriodicTable.AtomicName(last + 1));

        return c;
        
    }

    public Atom getSelectedAtom()
    {
        return selected_atom;
    }

    /**
     * A name that AtomicNumber maps to 0 shows " ? ", which ok() could not parse; any other name's
     * number is written and committed at once.
     */
    public void itemStateChanged(ItemEvent e)
    {
        int Z = PeriodicTable.AtomicNumber(
                 atomChoice.getSelectedItem()
                                  );
        if (Z == 0) textField.setText(" ? ");
        else 
        {
            textField.setText(Z + "");
            ok();
        }
    }

    protected void reset()
    {
    }

    protected void ok()
    {
        try
        {
            // Text such as " ? " fails to parse and falls into the empty catch, leaving the atom
            // and the menu unchanged.
            int Znew = Integer.parseInt(textField.getText());

            if (Znew < minZ || Znew > maxZ)
            {
                Toolkit.getDefaultToolkit().beep();
                System.err.println("Atomic number must be between " 
                       + minZ + " and " + maxZ + ".");
                // On an out-of-range entry, the field goes back to the last accepted number, or to
                // " ? " if there is none.
                int Z = (selected_atom == null) ? 0 : selected_atom.getZ();
                textField.setText((selected_atom == null) ? " ? " : Z + "");
                return;
            }

            if (selected_atom == null) selected_atom = new Atom();
            selected_atom.setZ(Znew);

            // notify the atom source:
            if (atomsource != null)
            {
                // The listener receives the same Atom instance that getSelectedAtom() returns.
                atomsource.postAtomZChangedEvent(this,selected_atom);
            }

            // Dispose Dialog if modal
            if (modal) this.cancel();

            // Redraw if Parent is DiatomicExplorer:
            if (this.getParent() instanceof DiatomicExplorer)
                ((DiatomicExplorer) this.getParent()).selectAtom();

            // Add new atom name to atom choice menu:

            if (Znew > 18)
            {
                // This is the same spare-slot swap as in the constructor; numbers up to 18 select
                // index Znew - 1 instead.
                atomChoice.remove(atomChoice.getItemCount() - 1);
                atomChoice.add(selected_atom.getName());
                atomChoice.select(atomChoice.getItemCount() - 1);
            }
            else atomChoice.select(Znew - 1);

        }
        catch (NumberFormatException e)
        {
            //ignore
        }
    }

}
