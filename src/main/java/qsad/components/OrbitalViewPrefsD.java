/*
 * Shows a dialog of checkboxes that edits a bit mask of orbital label options. The mask lives in a
 * field: reset copies each bit into its matching checkbox, and ok folds the checkbox states back
 * into a new int and passes it to the QChem instance, if one was given. setMask replaces the mask
 * and reruns reset, so the boxes follow it. reset and ok must agree on one bit per option, so
 * changing an option's value means editing both methods.
 */
package qsad.components;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;

class OrbitalViewPrefsD extends QChemDialog {
    protected QChem qchem = null;

    protected Checkbox unknownbox = new Checkbox("Unknown", false);
    protected Checkbox showbox = new Checkbox("Label", false);

    protected Checkbox nbox = new Checkbox("N", true);
    protected Checkbox lbox = new Checkbox("L", true);
    protected Checkbox mbox = new Checkbox("M", true);

    protected Checkbox occbox = new Checkbox("occupancy", true);
    protected Checkbox energybox = new Checkbox("energy", true);

    protected Checkbox northbox = new Checkbox("North", false);
    protected Checkbox centerbox = new Checkbox("Center", false);
    protected Checkbox southbox = new Checkbox("South", false);

    protected Checkbox borderbox = new Checkbox("Border Rectangle", false);
    protected Checkbox transparentbox = new Checkbox("Transparent", true);

    /**
     * Label-option bit mask set by the constructor or by setMask; ok builds its result in a local
     * variable and leaves this field as it was.
     */
    protected int mask = 0;

    public OrbitalViewPrefsD() {
        this(OrbitalView.label_modifiers_default);
    }

    public OrbitalViewPrefsD(int label_mask) {
        this(label_mask, (QChem) null);
    }

    /**
     * Reads the starting mask from the given QChem, so this form needs a non-null argument or the
     * call dereferences null.
     */
    public OrbitalViewPrefsD(QChem in_qchem) {
        this(in_qchem.getLabelModifiers(), in_qchem);
    }

    public OrbitalViewPrefsD(int in_mask, QChem in_qchem) {
        super(in_qchem, "Label Preferences", false);
        this.qchem = in_qchem;
        this.mask = in_mask;

        // Runs before the rows are built, so each checkbox shows its bit from the mask instead of
        // the default given in its field initializer.
        reset();

        Container cont = new Panel();
        cont.setLayout(new FlowLayout());
        cont.add(northbox);
        cont.add(centerbox);
        cont.add(southbox);

        addTableRow(center, new Label("Set Orbital Label Preferences"), (Component) null);
        addTableRow(center, unknownbox, showbox);
        addTableRow(center, occbox, energybox);
        addTableRow(center, nbox, lbox);
        addTableRow(center, mbox, new Label(""));
        addTableRow(center, cont, (Component) null);

        addTableRow(8, center, transparentbox, borderbox);
        
        showit();
    }

    public void setMask(int in_mask) {
        this.mask = in_mask;
        reset();
    }

    public int getMask() {
        return this.mask;
    }

    protected void ok() {
        // Starts from zero, so only checked boxes add a bit. For example, with N, L, M, occupancy
        // and energy checked the result is 0x10|0x20|0x40|0x2|0x4 = 0x76.
        int tmp = 0;
        
        if (unknownbox.getState()) tmp |= 0x8;
        if (showbox.getState()) tmp |= 0x1;

        if (nbox.getState()) tmp |= 0x10;
        if (lbox.getState()) tmp |= 0x20;
        if (mbox.getState()) tmp |= 0x40;

        if (occbox.getState()) tmp |= 0x2;
        if (energybox.getState()) tmp |= 0x4;

        if (centerbox.getState()) tmp |= 0x100;
        if (northbox.getState()) tmp |= 0x80;
        if (southbox.getState()) tmp |= 0x200;

        if (transparentbox.getState()) tmp |= 0x4000;
        if (borderbox.getState()) tmp |= 0x1000;

        // When no QChem was supplied, as with the int-only constructors, the computed mask is not
        // stored anywhere.
        if (qchem != null) qchem.setLabelModifiers(tmp);
    }

    /**
     * Each checkbox is set on exactly when its bit is set in mask; bits that have no checkbox have
     * no effect here.
     */
    protected void reset() {
        nbox       .setState((mask & 0x10)   != 0);
        lbox       .setState((mask & 0x20)   != 0);
        mbox       .setState((mask & 0x40)   != 0);
        occbox     .setState((mask & 0x2)    != 0);
        energybox  .setState((mask & 0x4)    != 0);
        unknownbox .setState((mask & 0x8)    != 0);
        showbox    .setState((mask & 0x1)    != 0);

        nbox       .setState((mask & 0x10)   != 0);
        lbox       .setState((mask & 0x20)   != 0);
        mbox       .setState((mask & 0x40)   != 0);
        occbox     .setState((mask & 0x2)    != 0);
        energybox  .setState((mask & 0x4)    != 0);

        // North, center and south are separate checkboxes, not a CheckboxGroup, so any number of
        // these three bits may be set together.
        centerbox  .setState((mask & 0x100)  != 0);
        northbox   .setState((mask & 0x80)   != 0);
        southbox   .setState((mask & 0x200)  != 0);

        transparentbox.setState((mask & 0x4000) != 0);
        borderbox  .setState((mask & 0x1000) != 0);
    }
}
