/*
 * Builds an AWT panel that plots a chosen potential and, for an energy picked on a slider or typed
 * in, a wave function integrated across the plot range. Picking a potential sets its editor,
 * ranges and sampled curve; picking an energy reruns the integration, rescales the result and
 * redraws both plots. The panel observes the current potential, so edits made in its editor pass
 * through functionChanged and setEnergy again. The arrays x, y and wf1 share one grid of cnt
 * points, so computePotentialFunction must fill x before normalize reads it.
 */
package qsad.math;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import edu.bu.qsad.app.shooter.ImageCanvas;
import ptolemy.plot.Plot;
import ptolemy.plot.PlotBox;

import qsad.components.ColorUtil;
import qsad.components.Meter;
import qsad.components.PtPlotCanvas;
import qsad.components.ScalarEvent;
import qsad.components.ScalarListener;

/**
 * This panel integrates the Schrodinger equation and allows
 * one to explore various wave functions and different potential functions.
 * <P>
 * This implementation uses the Numerov method to solve the eigenvalue problem.
 */


public class Schrodinger extends Panel implements ScalarListener, Observer {


  /**
   * integrates a (possibly non-linear) second order DE from start to end
   * using the Numerov method. This is an open ended method in that it requires
   * the two initial conditions. 
   */

  public final static double[] numerov(
    Fx func,      // the function
    double start,           // start of the range of integration
    double end,             // end of the range
    int count,
    double initialcondition) {

    // Allocates a fresh buffer of the requested size and passes it to the overload that does the
    // work.
    double[] fx = new double[count];   // the solution

    // The overload may replace the buffer, so callers must use the returned array.
    return numerov(fx, func, start, end, count, initialcondition);

  }


  /**
   * integrates a (possibly non-linear) second order DE from start to end
   * using the Numerov method
   */

  public final static double[] numerov(
    double[] result, // where to put the results
    Fx func,      // the function
    double start,           // start of the range of integration
    double end,             // end of the range
    int count,
    double initialcondition) {

    // Any non-zero second value only scales the whole solution, because the recurrence is linear
    // in fx and normalize rescales it later.
    double initial = 0.01; 
    double[] fx = result; // the solution

    // Reuses the caller's array only when its length already equals count; otherwise a new array
    // is returned, which is why setEnergy stores the result back into wf1.
    if (fx == null || fx.length != count)
      fx = new double[count];

    // Uses count points including both ends, so there are count - 1 intervals; for example, start
    // -5, end 5 and count 100 give h = 10/99, about 0.101.
    double h = (end - start) / (count - 1);      // step size of x
    fx[0] = 0.0;                      // the solution vanishes at the start
    fx[1] = initial;                 // small, non-zero starting value
    // Each step rearranges the central difference (fx[i+1] - 2fx[i] + fx[i-1]) / h^2 = (func(x) -
    // initialcondition) fx[i] to get the next value; the loop stops at count - 2 so the last write
    // is fx[count-1].
    for (int i = 1; i < count - 1; i++) {
      fx[i + 1] =
          (2.0 + h * h * (func.f(start + i*h) - initialcondition)) * fx[i] - fx[i - 1];
    }
    return fx;
  }


  /**
   * This method integrates the given function using Simpsons rule.
   */ 


  public final static double simpson(
    double[] fx,            // the function values to be integrated 
    double h) {       // the width on the step size (h);

    // Applies the composite Simpson weights 1, 4, 2, 4, ..., 4, 1; with 5 values the result is
    // (fx0 + 4(fx1+fx3) + 2fx2 + fx4) * h/3.
    int n = fx.length;

    // Fewer than three samples cannot form one Simpson panel, so the method prints an error and
    // returns 0.
    if (n < 3) {
      System.err.println("Error in Schrodinger.simpson(), array must contain at least 3 elements.");
      return 0.0;
    }

    double oddterms = 0.0;
    for (int i = 1; i < n - 1; i+=2)
      oddterms += fx[i];
    double eventerms = 0.0;
    for (int i = 2; i < n - 1; i+=2)
      eventerms += fx[i];

    return (fx[0] + 4.0*oddterms + 2.0*eventerms + fx[n-1]) * (h/3.0);
  }


  /**
   * normalizes the function
   */ 

  public final static void normalize(
    double[] x,
    double[] fx,
    double start,
    double end) {

    // The extremes are taken only over samples whose x lies in [start, end], but every value in fx
    // is divided by their difference; x and fx must be index-aligned and fx at least as long as x.
    double ymax = Double.NEGATIVE_INFINITY;
    double ymin = Double.POSITIVE_INFINITY;

    for (int i =0; i < x.length; i++) {
      if (x[i] >= start && x[i] <= end) {
       ymax = Math.max(ymax, fx[i]);
       ymin = Math.min(ymin, fx[i]);
      } 
    }
    // For example, ymax 0.6 and ymin -0.2 inside the window give range 0.8, so the window's values
    // then span exactly 1 (0.75 to -0.25).
    double range = ymax - ymin;
    for (int i =0; i < x.length; i++) {
        fx[i] = fx[i] / range;
    }
  }


  /**
   * Current energy; it starts at 0.0 and is replaced on each setEnergy call, the first of which
   * comes from functionChanged during construction.
   */
  double energy;

  Meter energyMeter   = null;
  TextField energyText = null;
  int energy_increment = 1;

  PtPlotCanvas potentialPlot = new PtPlotCanvas();
  PtPlotCanvas wfPlot  = new PtPlotCanvas();

  FxPotential potential;        
  Panel editorPanel = new Panel();

  Panel northPanel = null;

  ImageCanvas icon      = new ImageCanvas();
  ImageCanvas equation  = new ImageCanvas();

  Image[] icons   = null;
  Image[] equations   = null;

  qsad.math.FxPotential[]   functions = null; 
  Choice     functionChoice = null;

  /**
   * Number of sample points shared by x, y, wf1 and the integration; the arrays below are sized
   * from it once, so changing cnt later would not resize them.
   */
  int cnt = 100;
  /**
   * Holds the two x positions returned by the potential for the current energy; they bound the
   * normalization window and place the vertical marker lines.
   */
  double intersect[] = new double[2];
  double x[] = new double[cnt];
  double y[] = new double[cnt];
  double wf1[] = new double [cnt];
  double wf1norm[] = new double[cnt];

  /**
   * Uses three empty image slots, so every icon and equation image stays null.
   */
  public Schrodinger() { this(new Image[3], new Image[3]); }

  /**
   * Instanciate a Schrodinger plotter.
   * @param images icons for the default potential functions, in the
   *  order of the function list.
   * @param eqs equation images for the default potential functions, in the
   *  order of the function list.
   */ 

  public Schrodinger(Image[] images, Image[] eqs) { 

    System.out.println("Schrodinger (build 6): Feburary 2002");

    setBackground(ColorUtil.fossilbone);
    setForeground(ColorUtil.slategrey);
      
    // The following creates and fills the functionChoice object allowing the user
    // to select a potential function.
    // The order of the function list should match the order of 
    // the global array "images".

    functionChoice = new Choice();
    // The order of these labels must match the functions array, because the choice's selected
    // index is used directly as an index into it.
    functionChoice.add(qsad.math.FxSquareWell.getLabel());
    functionChoice.add(qsad.math.FxDoubleWell.getLabel());
    functionChoice.add(qsad.math.FxHarmonic.getLabel());
    functionChoice.add(qsad.math.FxCoulomb.getLabel());
    functionChoice.add(qsad.math.FxLinearPotential.getLabel());

    functions = new qsad.math.FxPotential[5];

    functions[0] = new qsad.math.FxSquareWell(3.0, 64.0);
    functions[1] = new qsad.math.FxDoubleWell();
    functions[2] = new qsad.math.FxHarmonic(2.0);
    functions[3] = new qsad.math.FxCoulomb(1, 1.0);
    functions[4] = new qsad.math.FxLinearPotential(3.0, 64.0);

    potential = functions[0];

    this.icons = new Image[5];
    this.equations = new Image[5];

    int i = 0;
    int j = 0;
    // Copies at most four entries; eqs must be at least as long as images (up to four), because
    // eqs[i] is read for each index allowed by images.
    while (i < images.length && i < 4) {
      this.icons  [i] = images[i];
      this.equations  [i] = eqs[i];
      ++i;
      ++j;
    }

    for (int k = j; k < 4; k++) {
      this.icons[k] = (Image) null;
      this.equations[k] = (Image) null;
    }

    // Selecting an entry switches the potential by its index, which relies on the label and
    // function orders above agreeing.
    functionChoice.addItemListener(
        new ItemListener() {
          public void itemStateChanged(ItemEvent evt) {
            setPotentialFunction(functionChoice.getSelectedIndex());
          }
        }
    );

    this.northPanel     = new Panel();

    northPanel.setBackground(ColorUtil.slategrey);
    northPanel.setForeground(Color.black);

    GridBagLayout            layout   = new GridBagLayout();

    GridBagConstraints constraints  = new GridBagConstraints();

    this.northPanel.setLayout(layout);

    Label functionLabel= new Label("Potential Function");

    this.northPanel.add(functionLabel);
    this.northPanel.add(this.icon);
    this.northPanel.add(this.functionChoice);
    this.northPanel.add(this.equation);
    this.northPanel.add(this.editorPanel);

    constraints.fill       = GridBagConstraints.BOTH;
    constraints.anchor     = GridBagConstraints.NORTHWEST;
    constraints.gridx      = 0;
    constraints.gridy      = 0;
    constraints.gridwidth  = 2;
    constraints.gridheight = 1;
    constraints.weightx    = 0.0;
    constraints.weighty    = 0.0;
    layout.setConstraints(functionLabel, constraints);

    constraints.fill       = GridBagConstraints.NONE;
    constraints.anchor     = GridBagConstraints.NORTHWEST;
    constraints.gridx      = 0;
    constraints.gridy      = 1;
    constraints.gridwidth  = 1;
    constraints.gridheight = 1;
    constraints.weightx    = 0.0;
    constraints.weighty    = 0.0;
    layout.setConstraints(this.icon, constraints);

    constraints.fill       = GridBagConstraints.HORIZONTAL;
    constraints.anchor     = GridBagConstraints.NORTHEAST;
    constraints.gridx      = 1;
    constraints.gridy      = 1;
    constraints.gridwidth  = 1;
    constraints.gridheight = 1;
    constraints.weightx    = 0.0;
    constraints.weighty    = 0.0;
    layout.setConstraints(this.functionChoice, constraints);

    constraints.fill       = GridBagConstraints.BOTH;
    constraints.anchor     = GridBagConstraints.NORTHWEST;
    constraints.gridx      = 2;
    constraints.gridy      = 0;
    constraints.gridwidth  = 1;
    constraints.gridheight = 2;
    constraints.weightx    = 0.0;
    constraints.weighty    = 0.0;
    layout.setConstraints(this.equation, constraints);

    constraints.fill       = GridBagConstraints.BOTH;
    constraints.anchor     = GridBagConstraints.NORTHWEST;
    constraints.gridx      = 3;
    constraints.gridy      = 0;
    constraints.gridwidth  = 1;
    constraints.gridheight = 2;
    constraints.weightx    = 0.0;
    constraints.weighty    = 0.0;

    layout.setConstraints(this.editorPanel, constraints);

    potentialPlot.setGrid(true);

    boolean firsttime = false;
    for (int n = 0; n < j; n++) {
      potentialPlot.addPoint(0, x[n], y[n], (firsttime ? false : true));    
    }
    // These ranges are provisional; functionChanged resets the x ranges and the potential plot's y
    // range once the first potential is applied.
    potentialPlot.setXRange(potential.getPlotRange()[0], potential.getPlotRange()[1]);
    potentialPlot.setYRange(-1.0, 1.0);

    wfPlot.setXRange(potential.getPlotRange()[0], potential.getPlotRange()[1]);
    wfPlot.setYRange(-1.0, 1.0);

    potentialPlot.setSize(480, 300);
    wfPlot.setSize(480, 175);


    energyMeter = new Meter();

    energyMeter.setStartValue(1.0);
    energyMeter.setRange(0, 64);

    energyMeter.setFocusTraversable(true);
    energyMeter.setScreenSize(400);
    energyMeter.setOrientation(0);
    energyMeter.setLabelLocation(2);
    energyMeter.setShowSlider(true);
    energyMeter.setIsFilled(false);
    energyMeter.setEnableSetCurrentValue(true);
    energyMeter.setEnableSetZoom(false);
    energyMeter.setShowLabels(true);
    energyMeter.setShowMajorTics(true);
    energyMeter.setShowMinorTics(true);

    energyMeter.addScalarListener(this);

    // Pressing Enter parses the text as a number and moves the meter to it; text that fails to
    // parse makes the field show the meter's current value again.
    energyText = new TextField(""+energyMeter.getCurrentValue(), 12);
    energyText.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {

        TextField tf = (TextField) e.getSource();
        try {
          double temp = (new Double(tf.getText())).doubleValue();
          energyMeter.setValue(temp);
        } catch (Exception ex) {
          tf.setText(""+ energyMeter.getCurrentValue());
        }
      } 
    });

    // Replaces the earlier screen size of 400 with twice the wave-function plot's preferred height
    // less three text-field heights, so the slider lines up with the plots.
    energyMeter.setScreenSize(
        wfPlot.getPreferredSize().height +
        wfPlot.getPreferredSize().height - (3 * energyText.getPreferredSize().height));



    Container panel2 = new Panel();
    panel2.setLayout(new GridBagLayout());

    panel2.add(potentialPlot);
    panel2.add(wfPlot);

    GridBagLayout laybag = (GridBagLayout) panel2.getLayout();
    GridBagConstraints myGbc = new GridBagConstraints();

    myGbc.anchor = GridBagConstraints.NORTHWEST;
    myGbc.fill = GridBagConstraints.BOTH;

    myGbc.gridx = 0;
    myGbc.gridy = 0;

    myGbc.weightx = 0.0;
    // With weights 2.0 and 1.0, GridBagLayout gives the potential plot twice as much of any extra
    // vertical space as the wave-function plot.
    myGbc.weighty = 2.0;
    laybag.setConstraints(potentialPlot, myGbc);

    myGbc.gridx = 0;
    myGbc.gridy = 1;
    myGbc.weightx = 0;
    myGbc.weighty = 1.0;
    laybag.setConstraints(wfPlot, myGbc);

    Container p1 = new Panel();
    p1.setLayout(new BorderLayout());
    p1.add("North", new Label("Energy (rydbergs):"));
    p1.add("South", energyText);
    p1.add("Center",  energyMeter);

    // now construct the final screen:

    setLayout(new BorderLayout());

    add("North", northPanel);
    add("West",  p1);
    add("Center",panel2);

    // Called last because functionChanged uses the meter and plots built above; it selects the
    // first potential and draws the first curves.
    setPotentialFunction(0);
  }


  /**
   * sets the potential function to one of the default functions.
   * You can add your own potential functions as well,
   * see setPotentialFunction(FxPotential, Image)
   */

  public void setPotentialFunction(int i) {
     // i must be a valid index into functions (0 to 4); icons and equations entries may be null.
     icon.setImage(icons[i]);
     equation.setImage(equations[i]);
     setPotentialFunction(functions[i], icons[i]);
     super.validate();
  }

  /**
   * @see setPotentialFunction(qsad.math.FxPotential, java.awt.Image);
   */

  public void setPotentialFunction(qsad.math.FxPotential func) {
    setPotentialFunction(func, (Image) null);
  }

  /**
   * sets the potential function using a potential function editor provided
   * by the FxPotential class.
   */

  public void setPotentialFunction(qsad.math.FxPotential func, Image im) {

    // The rest of this method relies on potential already holding the new function.
    potential = func;;

    functionChoice.select(FxPotential.getLabel());

    // Clears the previous editor so only the current potential's editor is shown; validate then
    // lays out the new contents.
    if (editorPanel != null)
      editorPanel.removeAll();

    Panel editor = potential.getEditorPanel();
 
    // java.util.Observable ignores an observer that is already registered, so choosing the same
    // potential again does not add a second notification.
    potential.addObserver(this);
    editorPanel.add(editor);

    super.validate();

    functionChanged();

  } 

  /**
   * Refits the slider and plot ranges to the potential, then resamples it and reruns the wave
   * function at the current energy; the resampling must come first because updatePlot draws y.
   */
  protected void functionChanged() {

    if (energyMeter != null)
      energyMeter.setRange(potential.getEnergyRange()[0], potential.getEnergyRange()[1]);

    double[] potrange = potential.getPlotRange();

    double[] energyrange = potential.getEnergyRange();

    wfPlot.setXRange(potrange[0], potrange[1]);
    potentialPlot.setXRange(potrange[0], potrange[1]);
    potentialPlot.setYRange(energyrange[0], energyrange[1]);

    double dy = 0.5 * (energyrange[1] - energyrange[0]);
 
    computePotentialFunction();

    setEnergy(getEnergy());

  }

  /**
   * Samples the potential at cnt evenly spaced points over its plot range, using the same spacing
   * as numerov, so x[i] matches the integration grid up to rounding.
   */
  public void computePotentialFunction() {

    double dx = (potential.getPlotRange()[1] - potential.getPlotRange()[0]) / (cnt - 1);
    double x1 = potential.getPlotRange()[0];

    for (int i = 0; i < cnt; i++) {
      x[i] = x1;
      y[i]  = potential.f(x[i]);
      x1 += dx;
    }
  }

  /**
   * Called when the observed potential reports a change, for example from its editor, so both
   * plots follow the new parameters.
   */
  public void update(Observable o, Object arg) {

    functionChanged();
  }


  /**
   * implements the ScalarListener interface
   */

  public void valueChanged(ScalarEvent ev) {

    // Mirrors the slider value into the text field before recomputing, keeping both inputs in
    // step.
    energyText.setText(""+ev.getValue());
    setEnergy(ev.getValue());
        
  }

  public double getEnergy() {
    return energy;
  }

  /**
   * Order matters: the intersect pair must be fetched before normalize uses it as its window, and
   * the plot is redrawn only after wf1 has been rescaled.
   */
  public void setEnergy(double newE) {

    energy = newE;

    intersect = potential.getIntersect(intersect, newE);

    double[] range = potential.getPlotRange();
    // The value passed as numerov's last argument is the energy, which the recurrence subtracts
    // from the potential at each point.
    wf1 = numerov(wf1, potential, range[0], range[1], cnt, energy);
    normalize(x, wf1, intersect[0], intersect[1]);
    updatePlot();
  }

  protected void updatePlot() {

     potentialPlot.clear(false);
     wfPlot.clear(false);

     // Only the first point of each series is unconnected, so each series draws as one continuous
     // line.
     boolean firsttime = true;
     for (int n = 0; n < cnt; n++) {
         potentialPlot.addPoint(0, x[n], y[n], (firsttime ? false : true));
         wfPlot.addPoint(1, x[n], wf1[n], (firsttime ? false : true));
      firsttime = false;
     }

     // Dataset 3 is a horizontal line at the current energy across the full plot range.
     potentialPlot.addPoint(3, potential.getPlotRange()[0], energy, false);
     potentialPlot.addPoint(3, potential.getPlotRange()[1], energy, true);

     // Dataset 4 draws vertical lines at both intersect positions; on the potential plot they span
     // the energy range.
     potentialPlot.addPoint(4, intersect[0], potential.getEnergyRange()[0], false);
     potentialPlot.addPoint(4, intersect[0], potential.getEnergyRange()[1], true);
     potentialPlot.addPoint(4, intersect[1], potential.getEnergyRange()[0], false);
     potentialPlot.addPoint(4, intersect[1], potential.getEnergyRange()[1], true);
     // On the wave-function plot the lines run from 1.5 to -1.5, beyond the -1 to 1 y range set in
     // the constructor, so they reach the plot edges.
     wfPlot.addPoint(4, intersect[0], 1.5, false);
     wfPlot.addPoint(4, intersect[0], -1.5, true);
     wfPlot.addPoint(4, intersect[1], 1.5, false);
     wfPlot.addPoint(4, intersect[1], -1.5, true);

     potentialPlot.repaint();
     wfPlot.repaint();

  }

  public static final void main(String argv[] ) {

    // Slot 1 is never loaded and stays null, so the second potential shows no icon; images and
    // eqns have four slots each, which meets the constructor's length rule.
    Image[] images = new Image[4];

    try {
      images[0] = Toolkit.getDefaultToolkit().getImage("images/squarewell.gif");
    } catch (Exception e) { images[0] = (Image) null; }

    try {
      images[2] = Toolkit.getDefaultToolkit().getImage("images/harmonic.gif");
    } catch (Exception e) { images [2] = (Image) null; }

    try {
      images[3] = Toolkit.getDefaultToolkit().getImage("images/coulomb.gif");
    } catch (Exception e) { images [3] = (Image) null; }

    Image[] eqns = new Image[4];

    eqns[0] = (Image) null;

    try {
      eqns [2] = Toolkit.getDefaultToolkit().getImage("images/harmonic_eqn.gif");
    } catch (Exception e) { eqns [2] = (Image) null; }

    try {
      eqns [3] = Toolkit.getDefaultToolkit().getImage("images/coulomb_eqn.gif");
    } catch (Exception e) { eqns [3] = (Image) null; }


    Schrodinger schrodinger = new Schrodinger(images, eqns);

    Frame frame = new Frame("Schrodinger");

    GridBagLayout             layout   = new GridBagLayout();
    GridBagConstraints constraints  = new GridBagConstraints();

    frame.setLayout(layout);
    frame.add(schrodinger);

    constraints.gridx      = 0;
    constraints.gridy      = 0;
    constraints.fill       = GridBagConstraints.BOTH;
    constraints.anchor     = GridBagConstraints.NORTHWEST;

    layout.setConstraints(schrodinger, constraints);

    // pack sizes the frame to the panel's preferred size before it is shown.
    frame.pack();
    frame.show();

    frame.addWindowListener(
      new WindowAdapter() {
        // Closing the window ends the whole JVM.
        public void windowClosing(WindowEvent e){ System.exit(0); }
      }
    );


  }





}
