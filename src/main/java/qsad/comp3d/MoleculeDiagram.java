/*
 * Shows a molecule's energy levels in an AWT frame and renders a VTK isosurface for what the user
 * selects in it. main reads a PDB file, runs an extended Hückel computation with one iteration,
 * and passes the resulting configuration to the constructor, which builds the diagram, a
 * selection-mode Choice and a "Display Selected" button. The Choice's index is mapped to a
 * selection mode on the diagram. The button reads the diagram's selected objects, turns them into
 * a function, fills the shared isosurface parameters and hands both to IsosurfaceFilterVTK2.
 * Closing either the diagram frame or the surface frame ends the program.
 */
package qsad.comp3d;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;

import qsad.components.ColorUtil;
import qsad.components.EnergyLevelDiagram;
import qsad.components.ProgressAdapter;
import qsad.math.Forbital;
import qsad.math.Fsubshell;
import qsad.math.Ftotal;
import qsad.math.Fxyz;
import qsad.math.Orbital;
import qsad.math.ehmoComputation;
import qsad.types.ElectronConfiguration;
import qsad.types.Molecule;
import qsad.types.ParsePDB;
import qsad.types.Subshell;

import vtk.vtkPanel;

import vtk.vtkWindow;

/** Displays a diagram of energy levels for a molecule. EnergyLevelDiagram
 * is used to show the diagram, while qsad.math.ehmoComputation is used to
 * compute the configuration it shows. <p>
 */

public class MoleculeDiagram
  extends     Frame
  implements  ItemListener, ActionListener {

  /**
   * Default name for the output file; the constructor overwrites it, and actionPerformed passes it
   * to the surface filter through setFileName.
   */
  String vrmlfile = "tmp.wrl";

  EnergyLevelDiagram cv;
  Choice selectionMode;

  /**
   * Holds the function built on the latest button press; if the first selected object is neither
   * an Orbital nor a Subshell, it keeps the function from the previous press.
   */
  Fxyz function = null;
  /**
   * A single parameter object is reused for every press; the amplitude or density mode is switched
   * on each press and the grid and isovalue are set again each time.
   */
  IsosurfaceFilterParams2 params = new IsosurfaceFilterParams2();

  Button displayButton, vrmlButton;

  public MoleculeDiagram(ElectronConfiguration config, Molecule mol,
			 String vrml) {

    vrmlfile = vrml;

    cv = new EnergyLevelDiagram(config, -1, config.getMinEnergyLevel(),
				0., 480);
    cv.setConfig(config);
    cv.setLabel(mol.getLabel());
    // Starts in single-orbital mode to match the Choice, whose first item ("Single Orbital") AWT
    // selects by default.
    cv.selectSingleOrbital();
    // Only logs the selection to standard output, e.g. two subshells print "2 Subshells selected."
    // followed by one line per object.
    cv.addItemListener(new ItemListener() {
                        public void itemStateChanged(ItemEvent e) {
                          Object[] selected =
                            e.getItemSelectable().getSelectedObjects();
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

    // The order of these five items matters: itemStateChanged maps indices 0 to 4 to the diagram's
    // selection modes in this same order.
    selectionMode = new Choice();
    selectionMode.add("Single Orbital");
    selectionMode.add("Single Energy Level");
    selectionMode.add("Multiple Energy Levels");
    selectionMode.add("Total Occupied");
    selectionMode.add("None");
    selectionMode.addItemListener(this);

    Container southPanel = new Panel();
    southPanel.setLayout(new FlowLayout());
    southPanel.add(new Label("Selection Mode: "));
    southPanel.add(selectionMode);

    displayButton = new Button("Display Selected");
    displayButton.addActionListener(this);

    this.setLayout(new BorderLayout());
    this.setFont(new Font("SansSerif", Font.PLAIN, 10));
    this.setBackground(ColorUtil.background);
    this.setForeground(ColorUtil.foreground);
    this.add("Center", cv);
    this.add("South", southPanel);
    this.add("East", displayButton);

    // Closing the diagram window calls System.exit, so any open surface windows close with it.
    addWindowListener(new MoleculeDiagramCloseListener(this));

  }

  /**
   * Only the label changes; the diagram keeps the configuration it was built with.
   */
  public void setMolecule(Molecule mol) {

    cv.setLabel(mol.getLabel());

  }

  public void itemStateChanged(ItemEvent ie) {

    // Events from other sources are ignored; index 4 ("None") turns selection off.
    if (ie.getSource() == selectionMode) {
      switch (selectionMode.getSelectedIndex()) {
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

  }

  public void actionPerformed(ActionEvent ae) {

    // An empty selection returns before any parameters change.
    Object[] selected = cv.getSelectedObjects();
    if (selected.length <= 0) {
      return;
    }

    // Only the first orbital is used; any other selected orbitals are ignored, and the parameters
    // are set to amplitude mode.
    if (selected[0] instanceof Orbital) {
      function = new Forbital((Orbital) selected[0]);
      params.computeAmplitude();
    } else if (selected[0] instanceof Subshell) {
      params.computeDensity();
      if (selected.length == 1) {
        function = new Fsubshell((Subshell)selected[0]);
      } else {
        // The elements are cast one at a time because an Object[] cannot itself be cast to
        // Subshell[].
        Subshell[] subshells = new Subshell[selected.length];
        for (int i=0; i<selected.length; i++) {
          subshells[i] = (Subshell) selected[i];
        }
        function = new Ftotal(subshells);
      }
    } else {
      System.err.println("Unknown item selected.");
    }

    // initialize a params
    params.setStart(-6f, -6f, -6f);
    // The grid is 40 points per axis starting at -6 with step 0.3, so each axis covers -6 to -6 +
    // 39 × 0.3 = 5.7.
    params.setDelta(.3f, .3f, .3f);
    params.setNum(40, 40, 40);
    // A single isovalue of 0.004 produces one surface.
    float [] isovals = { (float)0.004 };
    params.setIsovalues(isovals);
    // Transparency 0 gives opacity 1.0 − 0 = 1 in the non-Windows branch below.
    params.setTransparency(0.f);
    params.setFunction(function);

    //
    // choose the rendering depending on the OS: on Windows the surface
    // goes into an embedded vtkPanel, elsewhere into an Avtk window
    //
    boolean vrml = true;
    // A true result needs only an "os.name" value beginning with "Win", such as "Windows 10".
    boolean isWindows =
      System.getProperties().getProperty("os.name").startsWith("Win");

    if (isWindows) {
      // Built without an Avtk window; its actor is added to the renderer of a new vtkPanel, which
      // is placed in its own frame.
      IsosurfaceFilterVTK2 s = new IsosurfaceFilterVTK2();
      s.setFileName(vrmlfile);
      s.addProgressListener(new ProgressAdapter());
      s.setSurfaceParams(params);
      vtkPanel panel = new vtkPanel();
      panel.setBackground(Color.black);
      panel.GetRenderer().AddActor(s.getActor());
      Frame frame = new Frame();
      frame.setLayout(new BorderLayout());
      frame.add("Center", panel);
      // Closing this surface frame also exits the whole program, not just the frame.
      frame.addWindowListener(new MoleculeDiagramFrameCloseListener(this));
      frame.pack();
      frame.show();
    } else {
      Avtk vtk = new Avtk();
      ((vtkWindow)vtk.getRenderWindow()).SetWindowName("VTK Isosurface");
      // Built around the Avtk window, so the filter renders into that window rather than into a
      // panel.
      IsosurfaceFilterVTK2 s = new IsosurfaceFilterVTK2(vtk);
      s.setFileName(vrmlfile);
      s.addProgressListener(new ProgressAdapter());
      s.setSurfaceParams(params);
      // Opacity is derived from the transparency parameter, e.g. 0.25 gives 0.75.
      s.getActor().GetProperty().SetOpacity(1.0f -
                                            (params.getTransparency()));
      vtk.start();
    }
  }


  /**
   * Takes a required PDB path and an optional second argument that names the output file, which
   * defaults to "tmp.wrl".
   */
  public static void main(String args[]) {

    String label = "";

    /* declaring pdb filename */
    String pdbfilename, vrmlfile;

    int maxlvl = 1;
    Molecule mol = null;
    StringBuffer buf = null;

    pdbfilename = "";
    vrmlfile = "tmp.wrl";

    if (args.length < 1 || args[0].equals("-h")) {
      System.err.println("Usage: java EnergyLevelDiagram <pdbfile>");
      return;
    }
    pdbfilename = args[0];
    if (args.length >= 2) {
      vrmlfile = args[1];
    }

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

    // The order of setup matters: options are set before setMolecule, and getMOConfig is read only
    // after the molecule has been set.
    ehmoComputation ehmo = new ehmoComputation();
    ehmo.setDebugOutput(false);
    // maxlvl is 1, so the computation runs one iteration.
    ehmo.setNumIterations(maxlvl);
    ehmo.setMolecule(mol);

    Frame f = new MoleculeDiagram(ehmo.getMOConfig(), mol, vrmlfile);

    f.pack();
    f.show();

  }

}
