/*
 * Declares an empty serializable AWT Panel type with no members of its own.
 */
package qsad.components;

import java.awt.Panel;
import java.io.Serializable;

public class SpectrumPanel extends Panel implements Serializable {

}
