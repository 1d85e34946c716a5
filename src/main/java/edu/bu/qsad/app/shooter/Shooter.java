/*
 * Builds an AWT panel where the user picks one of five built-in potential functions and an energy,
 * and sees the sampled potential U(x) plotted above a wavefunction computed by
 * Computation.numerov4 at that energy. Energy input from the slider, the text field, key presses
 * and the +/- and precision buttons all goes to an EnergySetter; when it notifies its observers,
 * update() calls setEnergy, which refreshes the energy widgets, recomputes the wavefunction and
 * redraws both plots. Choosing a function runs setPotentialFunction, then reset, then
 * functionChanged, which resamples U(x) into the shared x and y arrays before the energy path runs
 * again. The constructor must create every widget before its final setPotentialFunction(0),
 * because that call chain touches all of them.
 */
package edu.bu.qsad.app.shooter;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import ptolemy.plot.Plot;
import ptolemy.plot.PlotBox;

import qsad.components.ColorUtil;
import qsad.components.DoubleBufferedPanel;
import qsad.components.ScalarEvent;
import qsad.components.ScalarListener;

/**
 * Acts as the ScalarListener of the energy meter and as the Observer of the EnergySetter and of
 * each potential function it selects.
 */
public class Shooter
    extends
        Panel
    implements
        ScalarListener,
        Observer
{
    
    /**
     * When true, updatePlot prints a trace line before and after drawing and one line per sampled
     * potential value.
     */
    private boolean debug = false;

    /**
     * Shared instance whose normalize and scale methods adjust wf1 in setEnergy and whose wf1min
     * and wf1max fields set the wavefunction plot's vertical range in updatePlot.
     */
    private Computation computation = new Computation();

    static {
        // Runs once when the class is loaded, before any panel is built.
        System.out.println( "Schrödinger Shooter (2.0 build 0012)" );
    }

    public void setDebug( boolean debug )
    {
        this.debug = debug;
    }

    /**
     * Constructor (public)
     */
    public Shooter()
    {
        // Supplies five empty image slots so setPotentialFunction(int) can index icons and
        // equations for every built-in function.
        this( new Image[5],
            new Image[5] );
    }

    /**
     * Constructor (public)
     *
     * @param icons a set of icons to associate with each potential function
     * @param equations a set of equations to show when each potential function
     *  is selected.
     */
    public Shooter( Image[] icons, Image[] equations )
    {
        setBackground( ColorUtil.slategrey );
        setForeground( Color.black );

        // Both arrays are indexed by the same position as functionChoice and functions, so each
        // must hold at least five entries or selecting a later function throws
        // ArrayIndexOutOfBoundsException.
        this.icons = icons;
        this.equations = equations;

        // The order of these items must match the order of the functions array below, because the
        // selected index is used directly as the array index.
        functionChoice = new Choice();
        functionChoice.add( FxSquareWell.getLabel() );
        functionChoice.add( FxDoubleWell.getLabel() );
        functionChoice.add( FxHarmonic.getLabel() );
        functionChoice.add( FxCoulomb.getLabel() );
        functionChoice.add( FxLinearPotential.getLabel() );

        // Create the actual FxPotential Functions...
        functions = new FxPotential[5];
        // Each function is created once and kept, so reselecting a function reuses the same
        // instance with whatever state it has.
        functions[0] = new FxSquareWell( 3.0, 64.0 );
        functions[1] = new FxDoubleWell();
        functions[2] = new FxHarmonic( 2.0 );
        functions[3] = new FxCoulomb( 1, 1.0 );
        functions[4] = new FxLinearPotential( 3.0, 64.0 );
        // Selected before any plot is built because the plot ranges below read its x range.
        potentialFunction = functions[0];

        // Hook up the potential function chooser...
        functionChoice.addItemListener(
            new ItemListener()
            {
                public void itemStateChanged( ItemEvent event )
                {
                    // Programmatic Choice.select calls do not fire item events, so this listener
                    // runs only for user selections and cannot recurse through
                    // setPotentialFunction.
                    setPotentialFunction( functionChoice.getSelectedIndex() );
                }
            }
            );

        // editorPanel holds a function specific editor
        editorPanel = new Panel();


        // northPanel is the top panel, which shows the icon, the function
        // choice and the equation.

        northPanel = new Panel();

        northPanel.setBackground( ColorUtil.slategrey );
        northPanel.setForeground( Color.black );

        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        northPanel.setLayout( gridbag );

        Label label = new Label( "Potential Function" );

        northPanel.add( label );
        // icon and equation already exist here because field initializers run before the
        // constructor body.
        northPanel.add( icon );
        northPanel.add( functionChoice );
        northPanel.add( equation );
        northPanel.add( editorPanel );

        // Top grid: the label spans columns 0 and 1 of row 0, icon and choice share row 1, and the
        // equation and editor each span both rows in columns 2 and 3; column weights 0.5, 0, 0.5
        // and 1.0 split 200 spare pixels as 50, 0, 50 and 100.
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        gbc.gridheight = 1;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        // The same constraints object is reused for every component; GridBagLayout keeps its own
        // copy at each setConstraints call, so later edits do not affect components already set.
        gridbag.setConstraints( label, gbc );

        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 0.5;
        gbc.weighty = 0.5;
        gridbag.setConstraints( icon, gbc );

        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gridbag.setConstraints( functionChoice, gbc );

        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridx = 2;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 2;
        gbc.weightx = 0.5;
        gbc.weighty = 0.5;
        gridbag.setConstraints( equation, gbc );

        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridx = 3;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 2;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gridbag.setConstraints( editorPanel, gbc );

        // Create the main plot windows
        potentialPlot = new PtPlotCanvas();
        wfPlot = new PtPlotCanvas();

        ( (PlotBox) potentialPlot ).setGrid( true );

        int numPoints = 0;
        for( int i = 0; i < numDataPoints; i++ ) {
            potentialPlot.addPoint( 0, x[i], y[i], numPoints == 0 );
        }
        ( (PlotBox) potentialPlot ).setXRange(
            potentialFunction.getXRange()[0],
            potentialFunction.getXRange()[1] );
        ( (PlotBox) potentialPlot ).setYRange( -1, 1 );

        ( (PlotBox) wfPlot ).setXRange(
            potentialFunction.getXRange()[0],
            potentialFunction.getXRange()[1] );
        ( (PlotBox) wfPlot ).setYRange( -1, 1 );

        // Create the Energy widgets
        energySetter = new EnergySetter();
        // The panel learns of energy changes through this observer link; see update().
        energySetter.addObserver( this );

        // This 0 to 64 range lasts only until reset and functionChanged replace it with the
        // selected function's energy range.
        energyMeter = new Meter();
        energyMeter.setStartValue( 1.0 );
        energyMeter.setRange( 0.0, 64.0 );
        energyMeter.setFocusTraversable( true, false );
        // Key presses on the meter and on energyText go straight to the EnergySetter rather than
        // to this panel.
        energyMeter.addKeyListener( energySetter );
        energyMeter.setOrientation( 0 );
        energyMeter.setLabelLocation( 2 );
        energyMeter.setShowSlider( true );
        energyMeter.setIsFilled( false );
        energyMeter.setEnableSetValue( true );
        energyMeter.setShowLabels( true );
        energyMeter.setShowMajorTics( true );
        energyMeter.setShowMinorTics( true );
        // Slider moves arrive in valueChanged, which forwards them to the EnergySetter instead of
        // recomputing directly.
        energyMeter.addScalarListener( this );

        energyMeterPanel = new DoubleBufferedPanel( energyMeter );

        // Starts with the meter's start value of 1.0 as text.
        energyText = new TextField( energyMeter.getValue() + "", 40 );
        energyText.addKeyListener( energySetter );
        energyText.addActionListener(
            new ActionListener()
            {
                public void actionPerformed( ActionEvent event )
                {
                    TextField tf = (TextField) event.getSource();
                    try {
                        // The EnergySetter parses the text; if it throws, the field is reset to
                        // the meter's current value.
                        energySetter.setEnergy( tf.getText() );
                    } catch( Exception e ) {
                        tf.setText( energyMeter.getValue() + "" );
                    }
                }
            }
        );

        // Lay out the plots
        plotPanel = new Panel();
        plotPanel.setLayout( new GridBagLayout() );
        plotPanel.add( potentialPlot );
        plotPanel.add( wfPlot );

        gridbag = (GridBagLayout) plotPanel.getLayout();
        gbc = new GridBagConstraints();

        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1.0;
        // Extra height in plotPanel is split 2:3 between the potential and wavefunction plots, so
        // 100 spare pixels give 40 and 60.
        gbc.weighty = 2.0;
        gridbag.setConstraints( potentialPlot, gbc );

        // Only position and weight change; anchor and fill stay NORTHWEST and BOTH from the
        // potential plot's settings.
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 3.0;
        gridbag.setConstraints( wfPlot, gbc );

        // Lay out Energy entry widgets
        energyPanel = new Panel();
        energyPanel.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0 ) );
        energyPanel.add( new Label( "Energy (Rydbergs):" ) );
        energyPanel.add( energyText );
        // Placeholder text until setEnergy writes "10e" plus the EnergySetter's exponent.
        exponentLabel = new Label( "        " );
        Button decPrec = new Button( "<" );
        decPrec.addActionListener(
            new ActionListener()
            {
                public void actionPerformed( ActionEvent event )
                {
                    // Failures from the precision and step buttons are printed and otherwise
                    // ignored, leaving the energy as the EnergySetter holds it.
                    try {
                        energySetter.decreasePrecision();
                    } catch( Exception e ) {
                        e.printStackTrace();
                    }
                }
            }
            );
        Button incPrec = new Button( ">" );
        incPrec.addActionListener(
            new ActionListener()
            {
                public void actionPerformed( ActionEvent event )
                {
                    try {
                        energySetter.increasePrecision();
                    } catch( Exception e ) {
                        e.printStackTrace();
                    }
                }
            }
            );
        Button incEnergy = new Button( "+" );
        incEnergy.addActionListener(
            new ActionListener()
            {
                public void actionPerformed( ActionEvent event )
                {
                    try {
                        energySetter.incrementEnergy();
                    } catch( Exception e ) {
                        e.printStackTrace();
                    }
                }
            }
            );
        Button decEnergy = new Button( "-" );
        decEnergy.addActionListener(
            new ActionListener()
            {
                public void actionPerformed( ActionEvent event )
                {
                    try {
                        energySetter.decrementEnergy();
                    } catch( Exception e ) {
                        e.printStackTrace();
                    }
                }
            }
            );
        // FlowLayout places these left to right in add order: label, text field, +, -, exponent
        // label, <, >.
        energyPanel.add( incEnergy );
        energyPanel.add( decEnergy );
        energyPanel.add( exponentLabel );
        energyPanel.add( decPrec );
        energyPanel.add( incPrec );

        // Hook up the optional controls
        setupAmplitudeToggle();
        setupNormalizeButton();
        setupCutoffText();
        setupNumDataPointsText();

        Container optionsPanel = new Panel();
        optionsPanel.add( amplitudeToggle );
        optionsPanel.add( normalizeButton );
        optionsPanel.add( new Label( "Cutoff:" ) );
        optionsPanel.add( cutoffText );
        optionsPanel.add( new Label( "Count:" ) );
        optionsPanel.add( numDataPointsText );

        // Lay out the central plotting area and optional controls
        GridBagLayout layout = new GridBagLayout();
        // Outer grid: northPanel and energyPanel span two columns in rows 0 and 1, the meter sits
        // in column 0 of row 2, the plots fill column 1 of row 2, and the options sit at the right
        // of row 3.
        setLayout( layout );
        add( northPanel );
        add( energyPanel );
        add( energyMeterPanel );
        add( plotPanel );
        add( optionsPanel );

        GridBagConstraints gbcs = new GridBagConstraints();
        gbcs.anchor = GridBagConstraints.NORTHWEST;
        gbcs.fill = GridBagConstraints.NONE;
        gbcs.gridx = 0;
        gbcs.gridy = 0;
        gbcs.gridheight = 1;
        gbcs.gridwidth = 2;
        gbcs.weightx = 0.0;
        gbcs.weighty = 0.0;
        layout.setConstraints( northPanel, gbcs );

        gbcs.anchor = GridBagConstraints.NORTHWEST;
        gbcs.fill = GridBagConstraints.NONE;
        gbcs.gridx = 0;
        gbcs.gridy = 1;
        gbcs.gridheight = 1;
        gbcs.gridwidth = 2;
        gbcs.weightx = 0.0;
        gbcs.weighty = 0.0;
        layout.setConstraints( energyPanel, gbcs );

        gbcs.anchor = GridBagConstraints.NORTHWEST;
        // The meter stretches to the plot row's height but keeps its preferred width.
        gbcs.fill = GridBagConstraints.VERTICAL;
        gbcs.gridx = 0;
        gbcs.gridy = 2;
        gbcs.gridheight = 1;
        gbcs.gridwidth = 1;
        gbcs.weightx = 0.0;
        gbcs.weighty = 0.0;
        layout.setConstraints( energyMeterPanel, gbcs );

        gbcs.anchor = GridBagConstraints.NORTHWEST;
        gbcs.fill = GridBagConstraints.BOTH;
        gbcs.gridx = 1;
        gbcs.gridy = 2;
        gbcs.gridheight = 1;
        gbcs.gridwidth = 1;
        // As the only component with non-zero weight, plotPanel receives all extra width and
        // height when the panel grows.
        gbcs.weightx = 1.0;
        gbcs.weighty = 1.0;
        layout.setConstraints( plotPanel, gbcs );

        gbcs.anchor = GridBagConstraints.NORTHEAST;
        gbcs.fill = GridBagConstraints.NONE;
        gbcs.gridx = 1;
        gbcs.gridy = 3;
        gbcs.gridheight = 1;
        gbcs.gridwidth = 2;
        gbcs.weightx = 0.0;
        gbcs.weighty = 0.0;
        layout.setConstraints( optionsPanel, gbcs );

        // Must come last: through reset and functionChanged it writes to the amplitude toggle, the
        // cutoff and count fields, the energy widgets and both plots, all created above.
        setPotentialFunction( 0 );
    } // Shooter()

    public boolean isFocusTransferable()
    {
        return true;
    }


    // ----------------------------------------------------------------------
    // C O M P O N E N T S
    // ----------------------------------------------------------------------

    Meter energyMeter = null;
    Panel energyMeterPanel = null;
    Panel energyPanel = null;
    TextField energyText = null; // The editor text field for entering energies
    Label exponentLabel = null; // Show the value of the exponent that
                                // multiplies the energy...
    PtPlotCanvas potentialPlot = null;
    PtPlotCanvas wfPlot = null;
    Panel plotPanel = null;
    Panel editorPanel = null;
    Panel northPanel = null;
    FxPotential potentialFunction;
    ImageCanvas icon = new ImageCanvas();
    ImageCanvas equation = new ImageCanvas();
    Image[] icons = null;
    Image[] equations = null;
    FxPotential[] functions = null;
    Choice functionChoice = null;

    // ----------------------------------------------------------------------
    // O P T I O N S
    // ----------------------------------------------------------------------

    /**
     * Event: Normalize the wavefunction for the current potential function,
     * cutoff, energy, etc.
     */

    private boolean normalize = false;
    private Button normalizeButton = null;

    private void setupNormalizeButton()
    {
        normalizeButton = new Button( "Normalize" );
        normalizeButton.addActionListener(
            new ActionListener()
            {
                public void actionPerformed( ActionEvent event )
                {
                    // The flag is raised only for this one recompute, so the next energy change,
                    // mode toggle or function change draws the wavefunction unnormalized again.
                    normalize = true;
                    try {
                        // Re-runs the energy path at the unchanged energy so setEnergy sees the
                        // raised flag.
                        setEnergy( getEnergy() );
                    } catch( Exception e ) {
                        System.err.println(
                            "Exception: " + e );
                        e.printStackTrace();
                    }
                    // Cleared even when the recompute throws, because it follows the catch block.
                    normalize = false;
                }
            }
            );
    } // setupNormalizeButton()

    /**
     * @exception Exception if the cutoff value is not greater than zero
     */

    public void setCutoff( double cutoff_in )
        throws
        Exception
    {
        // Zero and negative values are rejected before the function is touched, so a failed call
        // leaves the cutoff and plots unchanged.
        if( cutoff_in <= 0.0 ) {
            throw new Exception( "setCutoff value must be greater than zero!" );
        }
        // functionChanged then resamples the potential, updates the cutoff field from the x range
        // and recomputes the wavefunction.
        potentialFunction.setCutoff( cutoff_in );
        functionChanged();
    }

    // ----------------------------------------------------------------------


    /**
     * Edit field for setting the cutoff, the maximum right-x extent of the plot.
     */

    private TextField cutoffText = null;

    private void setupCutoffText()
    {
        cutoffText = new TextField( "", 12 );
        cutoffText.addActionListener(
            new ActionListener()
            {
                public void actionPerformed( ActionEvent event )
                {
                    TextField tf = (TextField) event.getSource();
                    try {
                        // Non-numeric text throws NumberFormatException here and a non-positive
                        // value throws from setCutoff; either way the field is reset to the
                        // current right edge of the x range.
                        double cutoff = new Double( tf.getText() ).doubleValue();
                        setCutoff( cutoff );
                    } catch( Exception e ) {
                        tf.setText( potentialFunction.getXRange()[1] + "" );
                    }
                }
            }
            );
    } // setupCutoffText()

    // ----------------------------------------------------------------------

    int numDataPoints_default = 101;
    /**
     * -1 matches no real count, so the first setNumDataPoints call with any other value allocates
     * the arrays.
     */
    int numDataPoints = -1;
    public int getNumDataPoints()
    {
        return numDataPoints;
    }

    public void setNumDataPoints( int numDataPoints_in )
    {
        // Returning early on an unchanged count keeps the existing arrays;
        // computePotentialFunction and setEnergy overwrite their contents on the next recompute.
        if( numDataPoints_in == numDataPoints ) {
            return;
        }
        numDataPoints = numDataPoints_in;
        // Only allocates; callers must follow with functionChanged, as reset and the Count field
        // do, to fill x, y and wf1 with fresh values.
        x = new double[numDataPoints];
        y = new double[numDataPoints];
        wf1 = new double[numDataPoints];
        // Keeps the Count field in step with the value, including when reset restores the default
        // of 101.
        numDataPointsText.setText( numDataPoints + "" );
    }

    private TextField numDataPointsText = null;

    private void setupNumDataPointsText()
    {
        numDataPointsText = new TextField( "", 12 );
        numDataPointsText.addActionListener(
            new ActionListener()
            {
                public void actionPerformed( ActionEvent event )
                {
                    TextField tf = (TextField) event.getSource();
                    try {
                        // Parsing failures, or any exception from resizing and recomputing,
                        // restore the field to the count held in numDataPoints.
                        int ndp = new Integer( tf.getText() ).intValue();
                        setNumDataPoints( ndp );
                        functionChanged();
                    } catch( Exception e ) {
                        tf.setText( numDataPoints + "" );
                    }
                }
            }
            );
    } // setupNumDataPointsText()

    // ----------------------------------------------------------------------

    private boolean displayAmplitudeSquared = false;

    public boolean getDisplayAmplitudeSquared()
    {
        return displayAmplitudeSquared;
    }

    public void setDisplayAmplitudeSquared( boolean value )
    {
        // Only records the mode and syncs the Choice, which fires no item event; the plot changes
        // only when setEnergy next runs.
        displayAmplitudeSquared = value;
        if( displayAmplitudeSquared ) {
            amplitudeToggle.select( 1 );
        } else {
            amplitudeToggle.select( 0 );
        }
    }

    private Choice amplitudeToggle = null;

    private void setupAmplitudeToggle()
    {
        amplitudeToggle = new Choice();
        amplitudeToggle.add( "Amplitude" );
        amplitudeToggle.add( "Amplitude Squared" );
        amplitudeToggle.addItemListener(
            new ItemListener()
            {
                public void itemStateChanged( ItemEvent event )
                {
                    // Index 0 is "Amplitude" and index 1 "Amplitude Squared", matching the add
                    // order above.
                    if( amplitudeToggle.getSelectedIndex() == 0 ) {
                        setDisplayAmplitudeSquared( false );
                    } else {
                        setDisplayAmplitudeSquared( true );
                    }
                    // Recomputes at the current energy so the new display mode takes effect
                    // immediately.
                    setEnergy( getEnergy() );
                }
            }
            );
    } // SetupAmplitudeToggle()

    // ----------------------------------------------------------------------


    /**
     * Sets the currently selected potential function, setting up all
     * associated displays.
     *
     * @param function_in index of the built-in function to select
     */
    public void setPotentialFunction( int function_in )
    {
        // Keeps the Choice in step when the selection is made from code rather than by the user.
        functionChoice.select( function_in );
        icon.setImage( icons[function_in] );
        icon.validate();

        equation.setImage( equations[function_in] );
        equation.validate();

        // Hands off to the two-argument overload, which installs the function and resets the
        // display.
        setPotentialFunction( functions[function_in], icons[function_in] );
    } // setPotentialFunction()


    /**
     * Sets the currently selected potential function, using the
     * FxPotential parameter.
     */
    public void setPotentialFunction( FxPotential function_in )
    {
        setPotentialFunction( function_in, (Image) null );
    }

    /**
     * Sets the currently selected potential function, using the
     * FxPotential parameter, and setting the icon to display
     * for the function.
     */
    public void setPotentialFunction( FxPotential function_in, Image icon_in )
    {
        // Every later computation reads this field, so it is set before the editor and reset
        // steps.
        potentialFunction = function_in;
        functionChoice.select( FxPotential.getLabel() );
        // The previous editor is removed before this function's editor is added, so the editor
        // area holds one editor at a time.
        if( editorPanel != null ) {
            editorPanel.removeAll();
        }
        // Registers this panel so notifications from the function reach update() and trigger
        // functionChanged.
        potentialFunction.addObserver( this );
        editorPanel.add( potentialFunction.getEditorPanel() );
        editorPanel.invalidate();
        // invalidate and validate make the whole panel lay out again for the new editor's size.
        invalidate();
        validate();
        // reset rather than just functionChanged, so the point count, amplitude mode and
        // EnergySetter also return to their defaults on every selection.
        reset();
    } // setPotentialFunction()

    /**
     * Reset the Plot.  Recreate the correct set of data points.
     */
    public void reset()
    {
        // A count entered in the Count field does not survive a change of function, because this
        // restores 101.
        setNumDataPoints( numDataPoints_default );
        setDisplayAmplitudeSquared( false );
        energySetter.reset();
        if( energyMeter != null ) {
            energyMeter.setRange(
                potentialFunction.getEnergyRange()[0],
                potentialFunction.getEnergyRange()[1] );
        }
        // The potential plot's y range is the function's energy range, while the wavefunction
        // plot's y range is set later in updatePlot from the computed values.
        double[] X = potentialFunction.getXRange();
        double[] Y = potentialFunction.getEnergyRange();
        ( (PlotBox) wfPlot ).setXRange( X[0], X[1] );
        ( (PlotBox) potentialPlot ).setXRange( X[0], X[1] );
        ( (PlotBox) potentialPlot ).setYRange( Y[0], Y[1] );
        functionChanged();
    } // reset()

    /**
     * Set things up to reflect the new potential function:
     * @see setPotentialFunction( FxPotential )
     */
    protected void functionChanged()
    {
        if( energyMeter != null ) {
            energyMeter.setRange(
                potentialFunction.getEnergyRange()[0],
                potentialFunction.getEnergyRange()[1] );
        }
        double[] X = potentialFunction.getXRange();
        double[] Y = potentialFunction.getEnergyRange();
        // The cutoff field shows the current right edge of the x range after every call here.
        cutoffText.setText( X[1] + "" );
        ( (PlotBox) wfPlot ).setXRange( X[0], X[1] );
        ( (PlotBox) potentialPlot ).setXRange( X[0], X[1] );
        ( (PlotBox) potentialPlot ).setYRange( Y[0], Y[1] );
        double E = 0.5 * ( Y[1] - Y[0] );
        // Order matters: x and y must be resampled before setEnergy, because setEnergy uses x for
        // normalization and scaling and updatePlot draws y.
        computePotentialFunction();
        setEnergy( getEnergy() );
    } // functionChanged()


    // ----------------------------------------------------------------------
    // E N E R G Y   C H A N G E S
    // ----------------------------------------------------------------------
    // Changes in energy may be introduced by action in the potential function
    // widget, or by action in the Meter component (the Slider), or by direct
    // text entry in the energy text field.
    // ----------------------------------------------------------------------


    private EnergySetter energySetter = null;
    /**
     * Copy of the EnergySetter's energy taken at the start of each setEnergy call.
     */
    private double energy = 0.0;

    /**
     * Observer callback: recomputes for the new energy when the EnergySetter
     * changes, otherwise treats the notification as a change of the
     * potential function.
     */
    public void update( Observable observable, Object o )
    {
        // Identity comparison picks the source; any other Observable, such as a potential function
        // registered in setPotentialFunction, is handled as a change of function.
        if( observable == energySetter ) {
            setEnergy( energySetter.getEnergy().doubleValue() );
        } else {
            functionChanged();
        }
    }

    /**
     * Callback from energyMeter
     */
    public void valueChanged( ScalarEvent scalarEvent )
    {
        try {
            // The slider's value goes to the EnergySetter first; the display refresh then depends
            // on the EnergySetter notifying update().
            energySetter.setEnergy( scalarEvent.getValue() );
        } catch( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Accessor for the current energy value.
     */
    public double getEnergy()
    {
        return energySetter.getEnergy().doubleValue();
    }

    /**
     * client method to set the energy.
     */
    private void setEnergy( double dontcare )
    {
        // Display fields take the EnergySetter's current energy, while the intersection and
        // wavefunction below use the argument; every caller in this class passes that same current
        // energy, so the two agree.
        energy = energySetter.getEnergy().doubleValue();

        energyText.setText( energySetter.formatEnergy() );
        energyMeter.setValue( energy, false );
        // The label is "10e" followed by the setter's exponent; an exponent of -2 shows "10e-2".
        exponentLabel.setText( "10e" + energySetter.getExponent() );

        // intersect is a two-element array whose entries become vertical markers on both plots and
        // bounds passed to scale.
        intersect = potentialFunction.getIntersect( dontcare );

        double[] X = potentialFunction.getXRange();
        // The solver gets the same x range and point count that computePotentialFunction used for
        // x, and updatePlot pairs wf1[i] with x[i].
        wf1 = Computation.numerov4( wf1, potentialFunction, X[0], X[1], numDataPoints, dontcare );

        // Squaring happens before normalization, so in squared mode normalize and scale act on psi
        // squared; values 0.5 and -0.3 become 0.25 and 0.09.
        if( displayAmplitudeSquared ) {
            for( int i = 0; i < wf1.length; i++ ) {
                wf1[i] *= wf1[i]; // square the amplitude
            }
        }

        if( normalize == true ) {
            // The sample spacing comes from the first two x values, so normalizing needs at least
            // two points.
            computation.normalize( wf1, x[1] - x[0] );
            if( debug ) computation.normalize( wf1, x[1] - x[0] );
        }
        // scale runs on every recompute, normalized or not, using the two intersection points.
        computation.scale( x, wf1, intersect[0], intersect[1] );

        updatePlot();
    } // setEnergy()



    // ----------------------------------------------------------------------
    // D A T A
    // ----------------------------------------------------------------------

    private double[] intersect = new double[2];
    /**
     * x and y hold the sampled potential and wf1 the wavefunction, each of length numDataPoints
     * once setNumDataPoints has run; the empty initial arrays cover only the time before that.
     */
    private double[] x = new double[0];
    private double[] y = new double[0];
    private double[] wf1 = new double[0];

    // ----------------------------------------------------------------------
    // P L O T T I N G
    // ----------------------------------------------------------------------

    /**
     * Sample the potential energy function U(x) at numDataPoints evenly
     * spaced points across its x range.
     */
    public void computePotentialFunction()
    {
        int i;
        // The spacing puts the first and last samples on the ends of the x range: for a range of 0
        // to 10 with 101 points, dx = 10 / 100 = 0.1.
        double dx = ( ( potentialFunction.getXRange()[1] - potentialFunction.getXRange()[0] ) / ( (double) ( numDataPoints - 1 ) ) );
        double xi = potentialFunction.getXRange()[0];
        for( i = 0; i < numDataPoints; i++ ) {
            x[i] = xi;
            y[i] = potentialFunction.f( x[i] );
            // x values are built by repeated addition, so the last one can differ from the range
            // end by rounding.
            xi += dx;
        }
    }

    /**
     * Redraws the potential and wavefunction plots.
     */
    protected void updatePlot()
    {
        int i;

        if( debug ) {
            System.out.println( "Shooter.updatePlot()..." );
        }
        ( (PlotBox) potentialPlot ).setXLabel( potentialFunction.getLengthUnits() );
        ( (PlotBox) potentialPlot ).setYLabel( potentialFunction.getEnergyUnits() );
        ( (PlotBox) wfPlot ).setXLabel( potentialFunction.getLengthUnits() );
        if( displayAmplitudeSquared ) {
            ( (PlotBox) wfPlot ).setYLabel( "psi^2" );
        } else {
            ( (PlotBox) wfPlot ).setYLabel( "psi" );
        }

        // numPoints starts at 1 so the first point of each data set is added unconnected, then is
        // 0 so each later point joins the previous one.
        int numPoints = 1;
        // Both plots are emptied before redrawing so old points do not pile up across recomputes.
        potentialPlot.clear( false );

        wfPlot.clear( false );


        double[] range = potentialFunction.getEnergyRange();
        double yval = 0.0;
        // Potential values are clamped to the energy range widened by 10% on each side; for a
        // range of 0 to 64, delta is 6.4, so values are kept between -6.4 and 70.4.
        double delta = .1 * ( ( range[1] - range[0] ) );
        double ymin = range[0] - delta;
        double ymax = range[1] + delta;

        double wfth = 0;

        // Data set 0 is the potential and data set 1 the wavefunction on the same x values; after
        // the loop, data set 3 draws the energy as a horizontal segment across the x range and
        // data set 4 draws vertical lines at the two intersection points, each pair starting
        // unconnected.
        for( i = 0; i < numDataPoints; i++ ) {
            yval = y[i];
            yval = Math.min( Math.max( yval, ymin ), ymax );
            ( (Plot) potentialPlot ).addPoint( 0, x[i], yval, numPoints == 0 );
            ( (Plot) wfPlot ).addPoint( 1, x[i], wf1[i], numPoints == 0 );

            numPoints = 0;
            if( debug ) {
                System.out.println( "pf( " + x[i] + ") = " + y[i] );
            }
        }

        ( (Plot) potentialPlot ).addPoint( 3, potentialFunction.getXRange()[0], getEnergy(), false );
        ( (Plot) potentialPlot ).addPoint( 3, potentialFunction.getXRange()[1], getEnergy(), true );

        ( (Plot) potentialPlot ).addPoint( 4, intersect[0], potentialFunction.getEnergyRange()[0], false );
        ( (Plot) potentialPlot ).addPoint( 4, intersect[0], potentialFunction.getEnergyRange()[1], true );

        ( (Plot) potentialPlot ).addPoint( 4, intersect[1], potentialFunction.getEnergyRange()[0], false );
        ( (Plot) potentialPlot ).addPoint( 4, intersect[1], potentialFunction.getEnergyRange()[1], true );

        // Half-height of the wavefunction plot is the larger magnitude of wf1min and wf1max on the
        // shared Computation; for -0.3 and 0.8 this is 0.8.
        wfth = Math.max( Math.abs( computation.wf1min ), Math.abs( computation.wf1max ) );

        double lt = wfth;
        // Clamped into 1e-6 to 1e6 so an all-zero wavefunction still gets a nonzero range: 0
        // becomes 1e-6 and the plot spans -1e-6 to 1e-6.
        lt = Math.min( Math.max( lt, 1.0e-6 ), 1.0e+6 );

        // Vertical markers at the intersection points on the wavefunction plot
        ( (Plot) wfPlot ).addPoint( 4, intersect[0], -lt, false );
        ( (Plot) wfPlot ).addPoint( 4, intersect[0], lt, true );

        ( (Plot) wfPlot ).addPoint( 4, intersect[1], -lt, false );
        ( (Plot) wfPlot ).addPoint( 4, intersect[1], lt, true );

        ( (PlotBox) wfPlot ).setYRange( -lt, lt );

        // Repaints both plots only after all points and ranges are in place.
        potentialPlot.repaint();

        wfPlot.repaint();

        if( debug ) {
            System.out.println( "Shooter.updatePlot()...Done!" );
        }
    } // updatePlot()

    /**
     * main
     */
    public static final void main( String[] argv )
    {

        // Five slots each, indexed like the function Choice.
        Image[] icons = new Image[5];
        Image[] equations = new Image[5];
        // A failure while loading leaves later slots null but still goes on to build the window;
        // catching Error also covers failures that are not Exceptions.
        try {
            System.out.print( "loading images..." );

            icons[0] = ImageCanvas.loadImage( "shooter/images/squarewell_icon.gif" );
            icons[1] = ImageCanvas.loadImage( "shooter/images/blank_icon.gif" );
            icons[2] = ImageCanvas.loadImage( "shooter/images/harmonic_icon.gif" );
            icons[3] = ImageCanvas.loadImage( "shooter/images/coulomb_icon.gif" );
            icons[4] = ImageCanvas.loadImage( "shooter/images/blank_icon.gif" );

            equations[0] = (Image) null;
            equations[1] = (Image) null;
            equations[2] = ImageCanvas.loadImage( "shooter/images/harmonic_eqn.gif" );
            equations[3] = ImageCanvas.loadImage( "shooter/images/coulomb_eqn.gif" );
            equations[4] = (Image) null;

            System.out.println( "Done!" );
        } catch( Exception e ) {
            System.out.println( "Error! " + e );
            e.printStackTrace();
        } catch( Error e ) {
            System.out.println( "Error! " + e );
        }

        // The constructor selects the first function, so the panel is fully drawn data before the
        // window is shown.
        Shooter sp = new Shooter( icons, equations );
        Frame f = new Frame( "Schrödinger Shooter" );
        f.setLayout( new BorderLayout() );
        f.add( "Center", sp );
        f.setSize( 800, 600 );
        f.setLocation( 16, 16 );
        f.show();
        f.addWindowListener(
            new WindowAdapter()
            {
                public void windowClosing( WindowEvent e )
                {
                    // Closing the window ends the program.
                    System.exit( 0 );
                }
            }
        );
    }
} // Shooter
