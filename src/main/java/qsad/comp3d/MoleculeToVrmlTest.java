/*
 * Panel that shows a molecule's energy-level diagram next to an energy meter and lets the user
 * turn a selection into an isosurface window. setMolecule optionally runs an extended Hückel
 * computation and configures the diagram, and the constructor calls it before building the
 * controls. The selection-mode Choice changes how the diagram selects, "Surface Settings" opens a
 * dialog on the shared parameters, and "Compute Surface" passes the selection through getFunction
 * into a new AvtkFunctionFrame. getWireframe builds a tube actor from the molecule's bonds. main
 * reads a PDB file and places the panel in a 200×400 frame.
 */
package qsad.comp3d;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import qsad.components.ColorUtil;
import qsad.components.EnergyLevelDiagram;
import qsad.components.SurfacePrefsD;
import qsad.math.Famplitude;
import qsad.math.FamplitudeList;
import qsad.math.Fdensity;
import qsad.math.FdensityList;
import qsad.math.Fsubshell;
import qsad.math.Ftotal;
import qsad.math.Fxyz;
import qsad.math.Orbital;
import qsad.math.Point3D;
import qsad.math.ehmoComputation;
import qsad.types.Bond;
import qsad.types.ElectronConfiguration;
import qsad.types.Molecule;
import qsad.types.ParsePDB;
import qsad.types.Subshell;

import vtk.vtkActor;
import vtk.vtkAppendPolyData;
import vtk.vtkLineSource;
import vtk.vtkPolyDataMapper;
import vtk.vtkTubeFilter;

/** Displays a diagram of energy levels for a molecule. EnergyLevelDiagram
 * is used to show the diagram, while qsad.math.ehmoComputation is used to
 * compute the configuration it shows. <p>
 */

public class MoleculeToVrmlTest
  extends Panel {

  protected Molecule molecule;
  protected Label moleculeLabel = new Label();
  protected ehmoComputation ehmo;
  /**
   * When autocompute is true, setMolecule builds a new configuration; when it is false, moconfig
   * must already be set, because setMolecule dereferences it.
   */
  protected boolean autocompute = true, autoscale = true;

  /**
   * Created empty; setMolecule gives it its configuration, screen size and value range.
   */
  protected EnergyLevelDiagram cv = new EnergyLevelDiagram();
  protected ElectronConfiguration moconfig;

  /**
   * Shared by the settings dialog, getFunction (through its amplitude flag) and every surface
   * frame; setParams replaces the object that later calls use.
   */
  protected IsosurfaceFilterParams2 params = new IsosurfaceFilterParams2();

  public EnergyLevelDiagram getEnergyLevelDiagram() {

    return cv;

  }

  public void setParams(IsosurfaceFilterParams2 params) {

    this.params = params;

  }

  public IsosurfaceFilterParams2 getParams() {

    return this.params;

  }

  /**
   * Also resets the diagram's screen size to 360 and its value range on every call.
   */
  public void setMolecule(Molecule mol) {
    molecule = mol;
    moleculeLabel.setText(molecule.getLabel());
    if (autocompute) {
      ehmo = new ehmoComputation();
      ehmo.setDebugOutput(false);
      // One iteration, the same count MoleculeDiagram uses.
      ehmo.setNumIterations(1);
      ehmo.setMolecule(mol);
      moconfig = ehmo.getMOConfig();
    }
    cv.setConfig(moconfig);
    cv.setScreenSize(360);
    // The upper bound is raised to at least 0, e.g. a maximum level of -2.5 gives a range ending
    // at 0, while 1.2 stays 1.2.
    cv.setValueRange(moconfig.getMinEnergyLevel(),
		     Math.max(0., moconfig.getMaxEnergyLevel()));
  }

  public void displayIsosurface() {

    Object[] selected = cv.getSelectedObjects();
    // An empty selection returns without opening a window; each non-empty press opens a new frame.
    if (selected.length <= 0) {
      return;
    }

    Fxyz function = getFunction(selected);

    // The function is stored on the parameters before they are handed to the new frame along with
    // the function.
    params.setFunction(function);

    AvtkFunctionFrame avtkw = new AvtkFunctionFrame(function, params);
    avtkw.setTitle("");
    avtkw.pack();
    avtkw.show();

  }

  /**
   * Expects at least one element, since o[0] is read without a check. The type of the first
   * element decides the branch. Orbitals give an amplitude or density function according to
   * params.computeAmplitude, with list forms for more than one. Subshells give Fsubshell or
   * Ftotal. For any other type, a message is printed and null is returned.
   */
  public Fxyz getFunction(Object[] o) {
    Fxyz function = null;
    if (o[0] instanceof Orbital) {
      if (o.length == 1) {
        if (params.computeAmplitude) {
          function = new Famplitude((Orbital)o[0]);
        } else {
          function = new Fdensity((Orbital)o[0]);
        }
      } else {
        Orbital[] orbitals = new Orbital[o.length];
        // System.arraycopy checks each element as it copies and throws ArrayStoreException if any
        // element is not an Orbital.
        System.arraycopy(o, 0, orbitals, 0, o.length);
        if (params.computeAmplitude) {
          function = new FamplitudeList(orbitals);
        } else {
          function = new FdensityList(orbitals);
        }
      }
    } else if (o[0] instanceof Subshell) {
      if (o.length == 1) {
        function = new Fsubshell((Subshell)o[0]);
      } else {
        Subshell[] orbitals = new Subshell[o.length];
        // A selection that mixes subshells with other types fails here with ClassCastException.
        for (int i=0; i<o.length; i++) {
          orbitals[i] = (Subshell) o[i];
        }
        function = new Ftotal(orbitals);
      }
    } else {
      System.err.println("Unknown item selected.");
    }
    return function;
  }



  /**
   * Adds one tube per bond, running from the first atom's location to the second, with radius 0.3
   * and six sides. All tubes are merged through one append filter into a single mapper and actor.
   * A molecule with no bonds gives an append filter with no inputs.
   */
  public vtkActor getWireframe(Molecule mol) {
    vtkActor actor = new vtkActor();
    vtkAppendPolyData filter = new vtkAppendPolyData();
    Bond[] bonds = mol.getBonds();
    for (int i=0; i<bonds.length; i++) {
      Point3D l1 = bonds[i].getAtom1().getLoc();
      Point3D l2 = bonds[i].getAtom2().getLoc();
      vtkLineSource src = new vtkLineSource();
      src.SetPoint1(l1.x, l1.y, l1.z);
      src.SetPoint2(l2.x, l2.y, l2.z);
      vtkTubeFilter tubes = new vtkTubeFilter();
      tubes.SetInput(src.GetOutput());
      tubes.SetRadius(.3);
      tubes.SetNumberOfSides(6);
      filter.AddInput(tubes.GetOutput());
    }
    vtkPolyDataMapper mapper = new vtkPolyDataMapper();
    mapper.SetInput(filter.GetOutput());
    actor.SetMapper(mapper);
    return actor;
  }


  public MoleculeToVrmlTest(Molecule molecule) {

    // Called before any layout; field initializers have already run, so the label, diagram and
    // parameters exist and autocompute is true.
    setMolecule(molecule);

    final Choice selectionMode;
    selectionMode = new Choice();
    selectionMode.add("Single Orbital");
    selectionMode.add("Single Energy Level");
    selectionMode.add("Multiple Energy Levels");
    selectionMode.add("Total Occupied");
    selectionMode.add("None");
    selectionMode.addItemListener(new ItemListener() {
                                   public void itemStateChanged(ItemEvent ie) {
                                     // Indices follow the order of the items added above, the same
                                     // mapping MoleculeDiagram uses.
                                     switch(((Choice)ie.getSource()).getSelectedIndex()) {
                                     case 0:
                                       cv.selectSingleOrbital();
                                       break;
                                     case 1:
                                       cv.selectSingleSubshell();
                                       break;
                                     case 2:
                                       cv.selectMultipleSubshell();
                                       break;
                                     case 3:
                                       cv.selectAllOccupied();
                                       break;
                                     case 4:
                                       cv.disableSelect();
                                       break;
                                     }
                                   }
                                 });

    //
    // button to change surface settings
    //
    Button b = new Button("Surface Settings");
    b.addActionListener(new ActionListener() {
                         public void actionPerformed(ActionEvent ae) {
                           // Each press opens a dialog on the shared params object with a new
                           // parent Frame, so its edits affect the next "Compute Surface".
                           SurfacePrefsD spd =
                             new SurfacePrefsD(params, new Frame());
                           // The dialog copies this panel's colours and font so it looks the same.
                           spd.setForeground(getForeground());
                           spd.setBackground(getBackground());
                           spd.setFont(getFont());
                           spd.showit();
                         }
                       });
    //
    // button to compute & display surface
    //
    Button b2 = new Button("Compute Surface");
    b2.addActionListener(new ActionListener() {
                           public void actionPerformed(ActionEvent ae) {
                             displayIsosurface();
                           }
                         });
    //
    // layout panel for displaying controls
    //
    Container controlsPanel = new Panel();
    controlsPanel.setLayout(new FlowLayout());
    controlsPanel.add(b2);
    controlsPanel.add(b);
    controlsPanel.add(new Label("Selection Mode: "));
    controlsPanel.add(selectionMode);

    //
    // layout panel for graphics display
    //
    Container cvPanel = new Panel();
    // The molecule label sits in row 0 above the diagram's column, with the energy meter in column
    // 0 and the diagram in column 1 of row 1.
    cvPanel.setLayout(new GridBagLayout());
    cvPanel.add(moleculeLabel);
    cvPanel.add(cv.getEnergyMeter());
    cvPanel.add(cv);

    final int zero = 0;
    final int one = 1;
    final double dzero = 0.;
    final double done = 1.;

    // One constraints object is reused, so any field not reset carries over: gridwidth, gridheight
    // and insets stay as set first, and the meter keeps fill NONE.
    GridBagConstraints gbc = new GridBagConstraints();
    GridBagLayout gbl = (GridBagLayout) cvPanel.getLayout();
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.gridwidth = one;
    gbc.gridheight = one;
    gbc.weightx = dzero;
    gbc.weighty = dzero;
    gbc.insets.top = zero;
    gbc.insets.bottom = zero;
    gbc.insets.left = zero;
    gbc.insets.right = zero;
    gbc.ipadx = zero;
    gbc.ipady = zero;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    // Zero weights keep the label at its preferred size in the top-left corner of its cell.
    gbl.setConstraints(moleculeLabel, gbc);

    gbc.gridx = 0;
    gbc.gridy = one;
    gbc.weightx = done;
    gbc.weighty = done;
    gbc.ipadx = zero;
    gbc.ipady = zero;
    // The NORTHEAST anchor puts the meter against the diagram's left edge, at the top.
    gbc.anchor = GridBagConstraints.NORTHEAST;
    gbl.setConstraints(cv.getEnergyMeter(), gbc);

    gbc.gridx = one;
    gbc.gridy = one;
    gbc.weightx = done;
    gbc.weighty = done;
    // Only the diagram stretches to fill its cell in both directions.
    gbc.fill = GridBagConstraints.BOTH;
    gbc.ipadx = zero;
    gbc.ipady = zero;
    gbc.anchor = GridBagConstraints.WEST;
    gbl.setConstraints(cv, gbc);

    //
    // main layout
    //
    this.setLayout(new BorderLayout());
    // Both panels sit in ScrollPanes, so the content can still be reached in the small 200×400
    // frame main creates.
    Container cvScroll = new ScrollPane();
    cvScroll.add(cvPanel);
    Container controlsScroll = new ScrollPane();
    controlsScroll.add(controlsPanel);
    this.add("Center", cvScroll);
    this.add("South", controlsScroll);

  }


  public static void main(String args[]) {

    /* declaring pdb filename */
    String pdbfilename;

    Molecule mol = null;

    pdbfilename = "";

    if (args.length < 1 || args[0].equals("-h")) {
      System.err.println("Usage: java EnergyLevelDiagram <pdbfile>");
      return;
    }
    pdbfilename = args[0];

    //
    // read pdb file
    //
    try {
      // On an IOException mol stays null, and the check below prints a message and returns.
      mol = ParsePDB.input(pdbfilename);
    } catch (IOException e) {
      System.err.println("Unable to read file: " + pdbfilename);
    }

    if (mol == null) {
      System.out.println(" no PDB file read in\n");
      return;
    };

    // The constructor runs the orbital computation, so the diagram is filled before the frame is
    // shown.
    MoleculeToVrmlTest frame = new MoleculeToVrmlTest(mol);

    Frame f = new Frame("Molecular Orbitals");
    f.setLayout(new BorderLayout());
    f.setFont(new Font("SansSerif", Font.PLAIN, 10));
    f.setBackground(ColorUtil.background);
    f.setForeground(ColorUtil.foreground);
    f.add("Center", frame);
    f.setSize(200, 400);
    f.show();
    // Added after show; closing the frame exits the program with status 0.
    f.addWindowListener
      (new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          System.exit(0);
        }
      });

    // Puts the diagram in the mode that matches the Choice's default first item.
    frame.getEnergyLevelDiagram().selectSingleOrbital();
      // Logs each selection change, e.g. one orbital prints "1 Orbital selected." followed by that
      // orbital.
      frame.getEnergyLevelDiagram().addItemListener
        (new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
            Object[] selected = e.getItemSelectable().getSelectedObjects();
            int numselected = selected.length;
            if (numselected == 0) {
              System.out.println("No items selected.");
              return;
            }
            if (selected[0] instanceof Orbital) {
              System.out.print(numselected + " Orbital");
              if (numselected > 1) {
                System.out.print("s");
              }
              System.out.println(" selected.");
            } else if (selected[0] instanceof Subshell) {
              System.out.print(numselected + " Subshell");
              if (numselected > 1) {
                System.out.print("s");
              }
              System.out.println(" selected.");
            } else {
              System.out.print(numselected + " Object");
              if (numselected > 1) {
                System.out.print("s");
              }
              System.out.println(" of unknown type selected.");
            }
            for (int i = 0; i < numselected; i++) {
              System.out.println("  " + selected[i]);
            }
          }
        });

  }

}
