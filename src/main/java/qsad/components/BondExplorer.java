package qsad.components;

import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import qsad.math.AtomicOrbital;
import qsad.math.FglueBexp;
import qsad.math.Foverlap;
import qsad.math.Fxyz;
import qsad.math.MolecularOrbital;
import qsad.math.Orbital;
import qsad.math.Point3D;
import qsad.math.WaveFunction;
import qsad.math.twoLevelComputation;
import qsad.types.ElectronConfiguration;
import qsad.types.Subshell;

/**
Provide a window for viewing the bonding and antibonding orbitals
of two atomic orbitals in a QChemWindow environment.
The diagram shows AO1 | MO | AO2.
*/

public class BondExplorer extends QChem {

  /** The two atomic orbitals, AO1 and AO2. */
  AtomicOrbital ao1 = null;
  AtomicOrbital ao2 = null;

  /** The bond length (angstrom); AO1 sits at -x, AO2 at +x. */
  double bondLength = 0.74;
  Point3D loc1 = new Point3D(-0.5*bondLength, 0, 0);
  Point3D loc2 = new Point3D(0.5*bondLength, 0, 0);

  /** The bonding and antibonding orbitals of AO1 and AO2. */
  MolecularOrbital bonding = null;
  MolecularOrbital antibonding = null;

  public BondExplorer() {
    super();
    setTitle("BondExplorer");

    eld.selectSingleOrbital();
    // a selected orbital holds one electron and a deselected orbital is emptied
    eld.addItemListener(new ItemListener(){
      public void itemStateChanged(ItemEvent e) {
        if (e.getItem() instanceof Orbital) {
          if (e.getStateChange()==ItemEvent.DESELECTED) {
            ((Orbital)e.getItem()).setOcc(0);
          } else {
            ((Orbital)e.getItem()).setOcc(1);
          }
        }
        updateSlice();
      }
    });

    scaleManual();
    // an 8 A wide slice shows the bond
    setRadius(4.0);

    addNotify();
    setOrbitals(new AtomicOrbital(1, 0, 0, 1), new AtomicOrbital(1, 0, 0, 1));

    eldScrollPane.setSize(eld.getPreferredSize());
    invalidate();
    validate();
  }

  /**
     Set the two atomic orbitals, compute their bonding and antibonding
     orbitals and show the four levels.
  */
  public void setOrbitals(AtomicOrbital a1, AtomicOrbital a2) {
    ao1 = a1;
    ao2 = a2;
    ao1.setLoc(loc1);
    ao2.setLoc(loc2);

    WaveFunction[] wf = new WaveFunction[] { ao1, ao2 };
    Point3D[] loc = new Point3D[] { loc1, loc2 };
    bonding = new MolecularOrbital(new double[2], wf, loc);
    bonding.setLabel("bonding");
    antibonding = new MolecularOrbital(new double[2], wf, loc);
    antibonding.setLabel("antibonding");
    twoLevelComputation tlc = new twoLevelComputation(ao1, loc1, ao2, loc2,
                                                      bonding, antibonding);
    tlc.setDebugOutput(false);
    tlc.compute();

    eldLabel.setText("Energy Levels for "+ao1.getLabel()+" | MO | "+ao2.getLabel());
    eld.deselectAll();
    eld.setValueRange(Math.floor(bonding.getEnergy()) - 2,
                      Math.ceil(antibonding.getEnergy()) + 2);
    setConfig(new ElectronConfiguration[] { configOf(new Orbital[] { ao1 }),
                                            configOf(new Orbital[] { bonding, antibonding }),
                                            configOf(new Orbital[] { ao2 }) });
    eld.invalidate();
    eld.validate();
    eld.repaint();
    updateSlice();
  }

  /** a configuration holding each orbital as a subshell of its own */
  static ElectronConfiguration configOf(Orbital[] orbitals) {
    ElectronConfiguration c = new ElectronConfiguration();
    for (int i = 0; i < orbitals.length; i++) {
      c.getOrbitals().addElement(orbitals[i]);
      c.getSubshells().addElement(new Subshell(orbitals[i]));
    }
    return c;
  }

  /** the molecular orbital whose glue is shown: the selected one, else the bonding one */
  MolecularOrbital glueOrbital(Object[] items) {
    if (items[0] instanceof MolecularOrbital) {
      return (MolecularOrbital)items[0];
    }
    return bonding;
  }

  /** the glue and the overlap belong to the bond; the rest to the selection */
  public Fxyz getFunction(Object[] items) {
    if (sd_type == TYPE_GLUE) {
      return new FglueBexp(glueOrbital(items), new Point3D(), ao1, loc1, ao2, loc2);
    } else if (sd_type == TYPE_OVERLAP) {
      return new Foverlap(ao1, loc1, ao2, loc2);
    }
    return super.getFunction(items);
  }

  public String getLabel(Object[] items) {
    if (items.length > 0 && sd_type == TYPE_GLUE) {
      return "Glue for "+glueOrbital(items).getLabel();
    } else if (items.length > 0 && sd_type == TYPE_OVERLAP) {
      return "Overlap of "+ao1.getLabel()+" and "+ao2.getLabel();
    }
    return super.getLabel(items);
  }

  /** ask for an atomic orbital; null if none was chosen */
  AtomicOrbital selectAtomicOrbital() {
    SelectAtomicOrbitalDialog d = new SelectAtomicOrbitalDialog(this);
    d.showit();
    return d.getSelectedOrbital();
  }

  ////////////////
  // support new menu addition
  protected void buildDefaultMenu(MenuBar mbar) {
    MenuItem m;

    m = new MenuItem("Set AO1 ...");
    m.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        AtomicOrbital ao = selectAtomicOrbital();
        if (ao != null) {
          setOrbitals(ao, ao2);
        }
      }
    });
    editMenu.add(m);

    m = new MenuItem("Set AO2 ...");
    m.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        AtomicOrbital ao = selectAtomicOrbital();
        if (ao != null) {
          setOrbitals(ao1, ao);
        }
      }
    });
    editMenu.add(m);

    // glue and overlap, after amplitude and density
    displayMenu.insert(displayGlueItem, 2);
    displayMenu.insert(displayOverlapItem, 3);
    displayGlueItem.addItemListener(displayItemListener);
    displayOverlapItem.addItemListener(displayItemListener);

    m = new MenuItem("Isosurface");
    m.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) { 
        displayIsosurface();
      }
    });
    displayMenu.add(m);

    // show the xy plane, which holds the bond
    setPlaneOrientation(2);
  }
}
