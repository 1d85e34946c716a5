package qsad.components;

import edu.bu.qsad.app.shooter.EnergySetterUI;

/**
 * A meter for a scalar: EnergySetterUI, under the name the qsad.components
 * classes use.
 */
public class Meter extends EnergySetterUI {
}
