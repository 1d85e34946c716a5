package qsad.types;

import java.awt.Color;
import java.io.Serializable;

/**
 * <p>
 * a Chemical element.  this encapsulates a reference to a specific 
 * PeriodicTable element and provides access to some other things like colors 
 * for molecular visualization.
 * </p>
 *
 * @see        qsad.types.PeriodicTable
 *
 **/
public class Element implements Serializable {
    /**
     * Holds the only state; every property getter looks its value up in PeriodicTable by this
     * number, and the no-argument constructor leaves it 0.
     */
    public int atomicNumber;

    public int getAtomicNumber() {
        return atomicNumber;
    }

    public String getName() {
        return PeriodicTable.getAtomicName(atomicNumber);
    }

    public String getSymbol() {
        return PeriodicTable.getAtomicSymbol(atomicNumber);
    }

    public String getAtomicMass() {
        return PeriodicTable.getAtomicMass(atomicNumber);
    }

    public String getMeltingPoint() {
        return PeriodicTable.getMeltingPoint(atomicNumber);
    }

    public String getBoilingPoint() {
        return PeriodicTable.getBoilingPoint(atomicNumber);
    }

    public String getDensity() {
        return PeriodicTable.getDensity(atomicNumber);
    }

    public String getColorString() {
        return PeriodicTable.getColorString(atomicNumber);
    }

    public String getGroundStateConfiguration() {
        return PeriodicTable.getGroundStateConfiguration(atomicNumber);
    }

    public String getIonizationEnergy() {
        return PeriodicTable.getIonizationEnergy(atomicNumber);
    }

    public String getElectronAffinity() {
        return PeriodicTable.getElectronAffinity(atomicNumber);
    }

    public String getElectronegativity() {
        return PeriodicTable.getElectronegativity(atomicNumber);
    }

    public String getIonicRadius() {
        return PeriodicTable.getIonicRadius(atomicNumber);
    }

    public String getAtomicRadius() {
        return PeriodicTable.getAtomicRadius(atomicNumber);
    }

    public String getEnthalpyOfFusion() {
        return PeriodicTable.getEnthalpyOfFusion(atomicNumber);
    }

    public String getEnthalpyOfVaporization() {
        return PeriodicTable.getEnthalpyOfVaporization(atomicNumber);
    }

    public String getBondEnthalpy() {
        return PeriodicTable.getBondEnthalpy(atomicNumber);
    }

    public String getStandardReductionPotential() {
        return PeriodicTable.getStandardReductionPotential(atomicNumber);
    }

    /** 
     * Return the color for this element to be used in the periodic table.
     */
    public Color getTableColor() {
        return PeriodicTable.getTableColor(getAtomicNumber());
    }

    /**
     * Get a representative CPK style color for the given atomic number, to be
     * used when visualizing molecular graphics.  Elements without a specific
     * color get dark gray if they are metals and pink otherwise.
     */
    public static Color getCPKColor(int z) {
        // Magnesium (12) and bromine (35) deliberately fall through to share one brown; any number
        // not listed here takes the metal/non-metal fallback below.
        switch (z) {
        case 1:
            return Color.white;
        case 6:
            return Color.lightGray;
        case 7:
            return new Color(130, 130, 210);
        case 8:
            return Color.red;
        case 12:
        case 35:
            return new Color(102, 51, 0);
        case 11:
            return Color.blue;
        case 17:
            return Color.green;
        case 15:
            return Color.orange;
        case 16:
            return Color.yellow;
        case 26:
            return new Color(51, 0, 102);
        case 20:
            return Color.darkGray;
        }
        // The fallback depends only on PeriodicTable.isMetal, so every unlisted metal is dark
        // gray, the same color as calcium (20).
        return (PeriodicTable.isMetal(z)) ? Color.darkGray : Color.pink;
    }

    /*** constructor(s) ***/
    public Element() {
    }

    /**
     * No range check is made here; an invalid z shows up only when a PeriodicTable lookup uses it.
     */
    public Element(int z) {
        this.atomicNumber = z;
    }

    public static Element createInstance(int z) {
        return new Element(z);
    }

    /**
     * toString method for the element.
     *
     * @return the value of toString.
     */
    public String toString() {
        // The name comes from PeriodicTable, so it reflects whatever atomicNumber holds at call
        // time.
        return getName();
    }

}
