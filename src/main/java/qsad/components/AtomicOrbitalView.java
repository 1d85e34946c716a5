/*
 * Builds the label text for an atomic orbital view from the bits of label_modifiers; construction
 * is passed on to OrbitalView.
 */
package qsad.components;

import qsad.math.AtomicOrbital;
import qsad.math.Orbital;

public class AtomicOrbitalView extends OrbitalView {

	// Constructor
	public AtomicOrbitalView() { 

	}

	// Second Constructor
	public AtomicOrbitalView(final AtomicOrbital o) {
		super(o);
	}

    public AtomicOrbitalView(final AtomicOrbital theOrbital, final int modifiers) {
		super(theOrbital,modifiers);
    }



	/** Provides the default label for the top of the view.
	 */
    protected String getLabel() {

		final AtomicOrbital o = (AtomicOrbital)orbital;

		// no label wanted
		if ((label_modifiers & 0x8) != 0) {
			return LABEL_UNKNOWN_STR;
		}

		String label = "";
	
		// Bit 0x1 uses the orbital's own tag in place of the n, l and m parts. Otherwise bits
		// 0x10|0x20, for example, give n followed by the lowercase letter for l.
		if ((label_modifiers & 0x1) != 0) { // tag
			label += orbital.label();
		} else {
	
			if ((label_modifiers & 0x10) != 0) { // level n
				label += o.getN();
			}
	
			// 0x20: angular symbol, 0x40: m
			if ((label_modifiers & 0x20) != 0 && (label_modifiers & 0x40) != 0) {
				label += (o.angular()).toString();
			} else if ((label_modifiers & 0x20) != 0) {
				label += Character.toLowerCase(Orbital.LtoChar(o.getL()));
				if ((label_modifiers & 0x40) != 0) {
					label += o.getM();
				}
			}
        }
	
		if ((label_modifiers & 0x2) != 0) { // occupation
			label += "(" + o.getOcc() + ")";
		}


		if ((label_modifiers & 0x4) != 0) { // energy
			// The "@" separator is added only when some text already precedes the energy.
			if (label.equals("")) {
				label += TextUtil.format(orbital.getEnergy());
			} else {
				label += "@" + TextUtil.format(orbital.getEnergy());
			}
		}
	
		return label;
    }
}
