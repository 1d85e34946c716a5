/*
 * Shows an AtomicExplorer's current hydrogen minimum and maximum energy levels in two text fields.
 * ok parses both, calls cancel, then applies the levels and switches to atomic number 1. If either
 * field is not an integer, both fields revert to the current levels instead. reset puts the
 * current levels back.
 */
package qsad.components;

import java.awt.Label;
import java.awt.TextField;

/**
* A simple dialog to get the min and max hy levels.
*/

class EnergyLevelDialog extends QChemDialog
{
  AtomicExplorer qchem = null; 
  TextField maxField, minField;
  int minn, maxn;

  public EnergyLevelDialog(AtomicExplorer qchem, int minn, int maxn) 
  {
    super(qchem, "Set Hydrogen Energy Levels");
    this.qchem = qchem;
    maxField = new TextField(2); 
    minField = new TextField(2); 
    
    maxField.setText(""+this.qchem.getHyMaxEnergyLevel());
    minField.setText(""+this.qchem.getHyMinEnergyLevel());
    addTableRow(0,center,new Label("maximum energy level:"), maxField);
    addTableRow(1,center,new Label("minimum energy level:"), minField);

    // showit runs only after both rows are added.
    showit();
  }

  protected void ok()
  {
    try {
      int maxN = Integer.parseInt(maxField.getText());
      int minN = Integer.parseInt(minField.getText());
      // cancel is reached only after both fields parse.
      cancel();
      qchem.setHyEnergyLevels(minN, maxN);
      qchem.setAtomicNumber(1);
    }
    catch (NumberFormatException e) {
      maxField.setText(""+qchem.getHyMaxEnergyLevel());
      minField.setText(""+qchem.getHyMinEnergyLevel());
    }
  }

  protected void reset()
  {
     maxField.setText(""+qchem.getHyMaxEnergyLevel());
     minField.setText(""+qchem.getHyMinEnergyLevel());
  }
}
