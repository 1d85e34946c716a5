package qsad.components;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import qsad.math.Orbital;
import qsad.math.ehmoComputation;
import qsad.types.Atom;
import qsad.types.ElectronConfiguration;
import qsad.types.Molecule;

/**
Provide a window for viewing the extended Hueckel molecular orbitals
of two atoms in a QChemWindow environment: the valence levels of
atom A and atom B beside the molecular orbitals (AO1 | MO | AO2).
*/

public class DiatomicExplorer extends QChem implements MoleculeListener {

  /** Atom A and atom B; the select atom dialogs set their Z. */
  Atom atomA = new Atom(1);
  Atom atomB = new Atom(1);

  /** The EHMO parameters (voie) go up to argon. */
  static final int MIN_Z = 1;
  static final int MAX_Z = 18;

  /** The distance between the atoms in Angstrom. */
  double distance = 0.74;

  /** The two atoms on the z axis. */
  Molecule molecule = null;

  /** The extended Hueckel computation of the molecule. */
  ehmoComputation ehmo = new ehmoComputation();

  /** Sets the bond length. */
  MolDistanceEditor distanceEditor = new MolDistanceEditor();

  /** The energies of the computation. */
  MoleculeEnergyMeter energyMeter = new MoleculeEnergyMeter();

  /** The energies against the distance. */
  PtEnergyPlot energyPlot = new PtEnergyPlot();

  /** The dipole moment of the molecule. */
  DipoleViewer2D dipoleViewer = new DipoleViewer2D();

  public DiatomicExplorer() {
    super();
    setTitle("DiatomicExplorer");

    eld.selectSingleOrbital();
    eld.addItemListener(new ItemListener(){
      public void itemStateChanged(ItemEvent e) {
        updateSlice();
      }
    });
    scaleManual();

    // the atoms lie on the z axis: show the zy plane
    planeEditor.planeOrientation.select(0);
    setPlaneOrientation(0);
    setRadius(4.0);
    sv.setShowDipole(true);

    // the plot moves atom B along z, then puts the atoms back
    energyPlot.addProgressListener(energyPlot);
    distanceEditor.addMoleculeListener(this);
    selectAtom();

    Panel p = new Panel();
    p.setLayout(new FlowLayout());
    p.add(new Label("Distance (A):"));
    p.add(distanceEditor.getUI());
    sliderPanel.add(p);
    selectionPanel.add(dipoleViewer);

    Panel east = new Panel();
    east.setLayout(new BorderLayout());
    east.add("North", energyMeter);
    east.add("Center", energyPlot);
    add("East", east);
  }

  /** Build the molecule of atom A and atom B and compute it. */
  public void selectAtom() {
    molecule = Molecule.diatomic(atomA.getZ(), atomB.getZ(), distance);
    molecule.setLabel(atomA.getSymbol() + atomB.getSymbol());
    ehmo.setMolecule(molecule);
    distanceEditor.setMolecule(molecule);
    distanceEditor.setAtoms(molecule.atomAt(1), molecule.atomAt(2));
    sv.setMolecule(molecule);
    energyMeter.setComputation(ehmo);
    energyPlot.setComputation(ehmo);

    eldLabel.setText("Energy Levels for " + molecule.getLabel());
    showComputation();
  }

  /** Set the number of iterations and compute again. */
  public void setIterations(int n) {
    ehmo.setNumIterations(n);
    ehmo.computeDataSet();
    energyPlot.setComputation(ehmo);
    showComputation();
  }

  /** The distance editor moved the atoms: compute again. */
  public void moleculeChanged(MoleculeEvent e) {
    distance = molecule.atomAt(2).getLoc().z - molecule.atomAt(1).getLoc().z;
    ehmo.computeDataSet();
    showComputation();
  }

  /** Show the computation in the diagram, the meters and the slice. */
  protected void showComputation() {
    // the orbitals stay selected when they are computed again
    Orbital[] selected = eld.getSelectedOrbitals();
    eld.setValueRange(ehmo.getMinEnergy() - 5, ehmo.getMaxEnergy() + 5);
    setConfig(new ElectronConfiguration[] {
      ehmo.getao1config(), ehmo.getMOConfig(), ehmo.getao2config() });
    for (int i = 0; i < selected.length; i++) {
      OrbitalView ov = eld.getOrbitalView(selected[i]);
      if (ov != null) ov.setSelected(true);
    }
    energyMeter.update();
    dipoleViewer.setDipole(ehmo.getDipoleMoment().z);
    sv.setDipole(ehmo.getDipoleMoment());
    updateSlice();
  }

  ////////////////
  // support new menu addition
  protected void buildDefaultMenu(MenuBar mbar) {
    MenuItem m;

    m = new MenuItem("Set Atom A");
    m.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        SelectAtomDialog d = new SelectAtomDialog(atomA, MIN_Z, MAX_Z, DiatomicExplorer.this, false);
        d.setTitle("Set Atom A");
        d.showit();
      }
    });
    editMenu.add(m);

    m = new MenuItem("Set Atom B");
    m.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        SelectAtomDialog d = new SelectAtomDialog(atomB, MIN_Z, MAX_Z, DiatomicExplorer.this, false);
        d.setTitle("Set Atom B");
        d.showit();
      }
    });
    editMenu.add(m);

    m = new MenuItem("Iterations ...");
    m.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        IterationsDialog d = new IterationsDialog(ehmo.getNumIterations(), DiatomicExplorer.this);
        d.showit();
        setIterations(d.getNumber());
      }
    });
    editMenu.add(m);
  }
}
