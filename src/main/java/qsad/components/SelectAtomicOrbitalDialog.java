/*
 * Offers a modal choice from a fixed list of the 30 atomic orbitals with n from 1 to 4, each built
 * with zero occupation and spin. Choosing an entry in the OrbitalSelector calls ok(), which reads
 * the selector's current pick and calls cancel(). After that, getSelectedOrbital() returns the
 * choice.
 */
package qsad.components;

import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import qsad.math.AtomicOrbital;

public class SelectAtomicOrbitalDialog extends QChemDialog
{
    protected AtomicOrbital selected_orbital = null;

    /**
     * Sized exactly for n = 1 to 4: shell n holds n squared orbitals, and 1 + 4 + 9 + 16 = 30.
     */
    protected AtomicOrbital[] orbs = new AtomicOrbital[30];

    protected OrbitalSelector orbital_selector = null;
    
    protected TextField n_field = new TextField("1",1);
    protected TextField l_field = new TextField("0",1);
    protected TextField m_field = new TextField("0",1);

    public SelectAtomicOrbitalDialog(Frame parent)
    {
        super(parent,"Select Atomic Orbital",true);

        AtomicOrbital orb;

        // Set up array of hydrogen orbitals (angstrom, with their energies):
        int n, l, m;
        // Running index into orbs; it reaches 30 when the loops end.
        int ix = 0;
        for(n = 1; n < 5; n++)
        for(l = 0; l < n; l++)
        for(m = -l; m <= l; m++)
        {
            orb = new AtomicOrbital(n,l,m,1);
            orb.setOcc(0.0f);
            orb.setSpin(0.0f);
            
            orbs[ix] = orb;
            
            ix++;
        }

        // Set-up panel for selection of orbitals from a list:

        orbital_selector = new OrbitalSelector();

        // Every slot is filled, so the selector receives all 30 orbitals in n, l, m order.
        for(int i = 0, len = orbs.length; i < len; i++)
        {
            orbital_selector.addOrbital(orbs[i]);
        }

        orbital_selector.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                // This value is overwritten in ok() by the selector's first selected object.
                selected_orbital = (AtomicOrbital) e.getItem();
                ok();
            }
        });

        reset();

        addTableRow(center, new Label("Select an atomic orbital:"),
                    orbital_selector); // Add selector panel
    }

    public AtomicOrbital getSelectedOrbital()
    {
        return selected_orbital;
    }

    protected void ok()
    {
        // Update takes the orbital shown (the first one, shown at the start, sends no pick)
        selected_orbital = (AtomicOrbital) orbital_selector.getSelectedObjects()[0];
        // Called on every pick, so a single selection closes the dialog.
        this.cancel();
    }

    protected void reset()
    {}
}
