/*
 * An applet that draws orbital surfaces in the shared Avtk render window and lets buttons switch
 * what the shared mapper shows. setMoleculeConfig is meant to run before init. init takes the
 * configuration's first orbital, sets up a grid and total-density params, hands them to an
 * IsosurfaceFilterVTK and starts the interactor thread. The Amplitude, Density and Total Density
 * buttons each change the computed quantity and isovalue on that one params object, pass it to the
 * filter again and point the mapper at the filter output; Cube swaps in a cube instead. main
 * supplies either an atom's ground configuration or molecular orbitals computed from a PDB file.
 */
package qsad.comp3d;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import qsad.math.AtomicOrbital;
import qsad.math.Orbital;
import qsad.math.ehmoComputation;
import qsad.types.ElectronConfiguration;
import qsad.types.Molecule;
import qsad.types.ParsePDB;
import qsad.types.VrmlSurface;

import vtk.vtkCubeSource;
import vtk.vtkPolyDataSource;

public class AvtkOrbitalViewer extends Applet {
  /**
   * Avtk keeps its VTK objects in static fields, so this instance drives the same window, mapper
   * and actor as any other Avtk in the JVM.
   */
  protected Avtk iren = new Avtk();
  protected vtkCubeSource cubesource = new vtkCubeSource();
  Orbital orbital = null;
  IsosurfaceFilterParams params = null;
  // isovalue for the amplitude isosurface
  float amplitudeIsovalue[] = {(float)Math.sqrt(2.0e-5)};
  // isovalue for the electron density isosurface
  float densityIsovalue[] = {2.0e-5f};
  // isovalue for the total electron density isosurface
  float totalDensityIsovalue[] = {0.002f};
  ElectronConfiguration config = null;
  IsosurfaceFilterVTK filter = null;

  public void setMoleculeConfig(ElectronConfiguration config) {
    this.config = config;
  }

  public void init() {
	System.out.println("Initializing AvtkOrbitalViewer.");
    // A null or empty configuration falls back to AtomicOrbital(3,2,0,1); otherwise element 0 is
    // the orbital shown.
    if (config != null && config.getOrbitals().size() > 0) {
      orbital = (Orbital)config.getOrbitals().elementAt(0);
    } else {
      orbital = new AtomicOrbital(3, 2, 0, 1);
    }
    params = new IsosurfaceFilterParams();
    // There are 41 points per axis at spacing 0.5 from -10, which reach -10 + 0.5*40 = 10.
    params.setStart(-10.0f, -10.0f, -10.0f);
    params.setDelta(0.5f, 0.5f, 0.5f);
    params.setNum(41,41,41);
    params.setIsovalues(totalDensityIsovalue);
    Orbital od[] = {orbital};
    params.setOrbitals(od);
    params.setConfig(config);
    params.computeTotalDensity();
    params.setTransparency(0.67f);
    filter = new IsosurfaceFilterVTK(iren);
    filter.setSurfaceParams(params);

    Button exitButton = new Button("Exit");
    exitButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (iren != null) {
          iren.stop();
          iren = null;
        }
        // Exit stops the interactor thread and clears iren before System.exit ends the JVM.
        System.exit(0);
      }
    });

    Button cubeButton = new Button("Cube");
    cubeButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (iren != null) {
          if (cubesource == null) {
            cubesource = new vtkCubeSource();
          }
          // Because there is only one shared mapper, the cube replaces the isosurface until a
          // surface button reconnects the filter output.
          iren.getMapper().SetInput(((vtkPolyDataSource)cubesource).GetOutput());
          iren.getRenderWindow().Render();
        }
      }
    });

    Button exportButton = new Button("Export VRML");
    exportButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (filter != null) {
          byte bytes[] = ((VrmlSurface)filter.getSurface()).getBytes();
          // The VRML bytes are written to standard output, so redirect stdout to keep them.
          System.out.write(bytes, 0, bytes.length);
        }
      }
    });

    Button amplitudeButton = new Button("Amplitude");
    amplitudeButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (iren != null) {
          // must disconnect current mapper output and connect to isosurface
          // out and render
          params.computeAmplitude();
          // Each isovalue pairs with its quantity: amplitude uses sqrt(2.0e-5), about 0.00447;
          // density uses 2.0e-5; total density uses 0.002.
          params.setIsovalues(amplitudeIsovalue);
          // params is passed in again after it changes, so the filter is handed the new mode and
          // isovalue before its output is connected to the mapper.
          filter.setSurfaceParams(params);
          iren.getMapper().SetInput(((vtkPolyDataSource)filter.getFilter()).GetOutput());
          iren.getRenderWindow().Render();
        }
      }
    });

    Button densityButton = new Button("Density");
    densityButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (iren != null) {
          // must disconnect current mapper output and connect to isosurface
          // out and render
          params.computeDensity();
          params.setIsovalues(densityIsovalue);
          filter.setSurfaceParams(params);
          iren.getMapper().SetInput(((vtkPolyDataSource)filter.getFilter()).GetOutput());
          iren.getRenderWindow().Render();
        }
      }
    });

    Button totalButton = new Button("Total Density");
    totalButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (iren != null) {
          // must disconnect current mapper output and connect to isosurface
          // out and render
          params.computeTotalDensity();
          // Total density again uses the configuration from setMoleculeConfig along with the
          // single orbital already in params.
          params.setConfig(config);
          params.setIsovalues(totalDensityIsovalue);
          filter.setSurfaceParams(params);
          iren.getMapper().SetInput(((vtkPolyDataSource)filter.getFilter()).GetOutput());
          iren.getRenderWindow().Render();
        }
      }
    });

    // Layout the GUI
    setLayout(new FlowLayout());
    add(amplitudeButton);
    add(densityButton);
    add(totalButton);
    add(cubeButton);
    add(exportButton);
    add(exitButton);

    // Start by handling vtk rendering.
    iren.start();
    System.out.println("Done initializing AvtkOrbitalViewer.");
  }

  public static void main(String s[]) {
    //
    // main program
    //
    String filename = null;
    int atomicNumber = 1;
    // A numeric first argument is an atomic number, and anything unparsable is a PDB file name;
    // for example "6" gives carbon's number 6, while "water.pdb" becomes the filename and the
    // atomic number stays 1.
    if (s.length > 0) {
      try {
        atomicNumber = Integer.parseInt(s[0]);
      } catch (NumberFormatException e) {
        filename = s[0];
      }
	}
    Frame f = new Frame("A VTK Test.");
    f.setLayout(new BorderLayout());
    // The ground configuration is built even when a file is given, and it is used only if no
    // molecular-orbital configuration results.
    ElectronConfiguration ground = ElectronConfiguration.getGroundConfiguration(atomicNumber);
    ElectronConfiguration mo = null;
    if (filename != null) {
      Molecule molecule = null;
      try {
        molecule = ParsePDB.input(filename);
      } catch (IOException e) {
        System.out.println("Unable to read file: "+filename);
      }
      // If the read fails, the IOException is printed and molecule stays null, so main returns
      // before any window opens.
      if (molecule == null) {
        System.out.println(" no PDB file read in\n");
        return;
      }
      ehmoComputation eh = new ehmoComputation(molecule);
      eh.setDebugOutput(false);

      // These computation steps run in this order before their results are printed; getMOConfig
      // then supplies the configuration that is shown.
      eh.recompute();
      eh.updateOrbitals();
      eh.computeEnergy();
      eh.computeDipole();
      eh.output(System.out);
      eh.printEnergy(System.out);
      eh.printDipole(System.out);
      System.out.println("Molecular Orbitals:");
      mo = eh.getMOConfig();
      System.out.println(" "+mo);
    }
    AvtkOrbitalViewer hw = new AvtkOrbitalViewer();
    if (mo == null) {
      hw.setMoleculeConfig(ground);
    } else {
      hw.setMoleculeConfig(mo);
    }
    // init must come after setMoleculeConfig, because it reads config to choose the orbital and
    // compute the total density.
    hw.init();
    f.add("Center", hw);
    f.pack();
    f.show();
  }

}
