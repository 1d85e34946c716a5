/*
 * Opens a window with an isosurface of one orbital's amplitude, or of whatever a caller's params
 * describe. The main constructor fills in default params when none are given. It then uses os.name
 * to choose between an embedded vtkPanel on Windows and a separate Avtk window whose interactor
 * runs on its own thread, and either way an IsosurfaceFilterVTK receives the params. main builds
 * params from command-line numbers and opens the frame. init is a separate setup that makes a new
 * filter on iren, lays out Export VRML and Exit buttons, and starts iren.
 */
package qsad.comp3d;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import qsad.math.AtomicOrbital;
import qsad.math.Orbital;
import qsad.types.VrmlSurface;

import vtk.vtkPanel;

import vtk.vtkWindow;

/**
 * A Frame container for visualizing the amplitude of an Orbital.
 */
public class AvtkOrbitalFrame extends Frame implements WindowListener {
  protected Avtk iren = null;
  protected vtkPanel vtkpanel = null;
  Orbital orbital = null;
  IsosurfaceFilterParams params = null;
  /**
   * sqrt(2.0e-5) is about 0.00447, the square root of the density isovalue on the next line.
   */
  float amplitudeIsovalue[] = {(float)Math.sqrt(2.0e-5)};
  float densityIsovalue[] = {2.0e-5f};
  float totalDensityIsovalue[] = {0.002f};
  IsosurfaceFilterVTK filter = null;

  public AvtkOrbitalFrame() {
    // With no arguments the frame shows AtomicOrbital(1,0,0,1).
    this(new AtomicOrbital(1,0,0,1));
  }

  public AvtkOrbitalFrame(Orbital orbital) {
    this(orbital, null);
  }

  /**
   * params: parameters for finding and displaying the isosurface. The parameters
   * are passed to the IsosurfaceFilter which does the actual work. If params
   * is null, default parameters for the amplitude are used.
   */
  public AvtkOrbitalFrame(Orbital orbital, IsosurfaceFilterParams params) {
    this.orbital = orbital;
    setTitle(""+this.orbital+" Isosurface");
    // The default grid has 21 points per axis from -20 in steps of 2, reaching -20 + 2*20 = 20, so
    // it is a cube from -20 to 20 with the amplitude isovalue and no transparency.
    if (params == null) {
      this.params = new IsosurfaceFilterParams();
      this.params.setStart(-20.0f, -20.0f, -20.0f);
      this.params.setDelta(2.0f, 2.0f, 2.0f);
      this.params.setNum(21,21,21);
      Orbital od[] = {this.orbital};
      this.params.setOrbitals(od);
      this.params.setIsovalues(amplitudeIsovalue);
      this.params.setTransparency(0.0f);
      this.params.computeAmplitude();
    } else {
      // A caller's params are used as given, so they must already hold the grid, orbitals,
      // isovalues and computed quantity.
      this.params = params;
    }

    boolean isWindows = (System.getProperties().getProperty("os.name").startsWith("Win"));
    if (isWindows) {
      filter = new IsosurfaceFilterVTK();
      filter.setSurfaceParams(this.params);
      vtkpanel = new vtkPanel();
      vtkpanel.setBackground(Color.black);
      vtkpanel.GetRenderer().AddActor(filter.getActor());
      setLayout(new BorderLayout());
      add("Center", vtkpanel);
      addWindowListener(this);
    } else {
      iren = new Avtk();
      ((vtkWindow)iren.getRenderWindow()).SetWindowName(""+this.orbital+" Isosurface");
      filter = new IsosurfaceFilterVTK(iren);
      filter.setSurfaceParams(this.params);
      // Opacity is one minus transparency, so the default transparency of 0 gives a fully opaque
      // surface.
      filter.getActor().GetProperty().SetOpacity(1.0f-this.params.getTransparency());
      iren.start();
    }
  }

  protected void finalize() {
    System.out.println("Calling AvtkOrbitalFrame finalize.");
    if (iren != null)
      iren = null;
    if (vtkpanel != null)
      vtkpanel = null;
  }

  /**
   * Replaces the one-element orbital array in params; nothing here recomputes the surface or
   * re-renders.
   */
  public void setOrbital(Orbital orbital) {
    this.orbital = orbital;
    if (params != null) {
      Orbital od[] = {this.orbital};
      params.setOrbitals(od);
    }
  }

  /**
   * Only the field changes; the filter keeps the params it was given in the constructor.
   */
  public void setParams(IsosurfaceFilterParams params) {
    this.params = params;
  }

  //////////////////////////
  //
  // Implement WindowListener
  //
  public void windowActivated(WindowEvent e) {}
  public void windowClosed(WindowEvent e) {}
  public void windowClosing(WindowEvent e) {
    dispose();
  }
  public void windowDeactivated(WindowEvent e) {}
  public void windowDeiconified(WindowEvent e) {}
  public void windowIconified(WindowEvent e) {}
  public void windowOpened(WindowEvent e) {}

  public void init() {
    filter = new IsosurfaceFilterVTK(iren);
    filter.setSurfaceParams(params);

    Button exitButton = new Button("Exit");
    exitButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (iren != null) {
          iren.stop();
          iren = null;
        }
        // The interactor thread is stopped before System.exit ends the JVM.
        System.exit(0);
      }
    });

    Button exportButton = new Button("Export VRML");
    exportButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (filter != null) {
          // The VRML bytes go to standard output, so redirect stdout to save them as a file.
          byte bytes[] = ((VrmlSurface)filter.getSurface()).getBytes();
          System.out.write(bytes, 0, bytes.length);
        }
      }
    });

    // Layout the GUI
    setLayout(new FlowLayout());
    add(exportButton);
    add(exitButton);

    // Start by handling vtk rendering.
    iren.start();
  }

  public static void main(String s[]) {
    //
    // main program
    //
    int n = 1;
    int l = 0;
    int m = 0;
    int z = 1;
    float start = -28.0f;
    float delta = 2.0f;
    int num = 29;
    float isoval = 0.002f;

    // Arguments are parsed in order, and the first missing or malformed one prints usage and
    // leaves itself and every later value at its default; for example "2 1" gives n=2, l=1 and
    // defaults from m onward.
    try {
      n = Integer.parseInt(s[0]);
      l = Integer.parseInt(s[1]);
      m = Integer.parseInt(s[2]);
      z = Integer.parseInt(s[3]);
      start = new Float(s[4]).floatValue();
      delta = new Float(s[5]).floatValue();
      num = Integer.parseInt(s[6]);
      isoval = new Float(s[7]).floatValue();
    } catch (Exception e) {
      System.out.println("Usage java qsad.comp3d.AvtkOrbitalFrame <n> <l> <m> <z> <start> <delta> <num> <isoval>");
    }

    AtomicOrbital orbital = new AtomicOrbital(n, l, m, z);
    IsosurfaceFilterParams params = new IsosurfaceFilterParams();
    // The same start, delta and count are used on all three axes, so the defaults -28, 2 and 29
    // span -28 to -28 + 2*28 = 28.
    params.setStart(start, start, start);
    params.setDelta(delta, delta, delta);
    params.setNum(num, num, num);
    Orbital od[] = {orbital};
    params.setOrbitals(od);
    float iv[] = {isoval};
    params.setIsovalues(iv);
    params.setTransparency(0.0f);
    // The amplitude is computed here, but the default isoval is 0.002, the total-density value
    // used elsewhere, not the amplitude isovalue.
    params.computeAmplitude();

    // The constructor chooses the display path and, off Windows, starts rendering; pack and show
    // then display the frame.
    Window window = new AvtkOrbitalFrame(orbital, params);
    window.pack();
    window.show();
  }

}
