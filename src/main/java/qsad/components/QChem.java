package qsad.components;

import java.awt.BorderLayout;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import qsad.comp3d.AvtkFunctionFrame;
import qsad.comp3d.IsosurfaceFilterParams2;
import qsad.math.AtomicOrbital;
import qsad.math.Famplitude;
import qsad.math.FamplitudeList;
import qsad.math.Fdensity;
import qsad.math.FdensityList;
import qsad.math.Fsubshell;
import qsad.math.Ftotal;
import qsad.math.Fxyz;
import qsad.math.Orbital;
import qsad.types.ElectronConfiguration;
import qsad.types.Plane;
import qsad.types.Subshell;

/**
 * This class implements the main frame.  It is essentially a
 * main user interface mediator, and it manages the appearance of a
 * "Slice Data" renderer, and an energy level diagram (EnergyLevelDiagram)
 * renderer.  Either of these may be made visible or invisible.
 */
public abstract class QChem extends Frame
implements PlaneListener
{

// package access
static final String version = "2.17";

static 
{
// Printed once, when the class is loaded.
System.out.println( "Quantum Explorer v."+QChem.version+",  May, 2002" );
}

public static String getVersion() { return version; }
public boolean enableDebug = false;

// amplitude, total density
public static final int TYPE_AMPLITUDE = 0;
public static final int TYPE_DENSITY = 1;
public static final int TYPE_TOTAL = 2;
public static final int TYPE_GLUE = 3;
public static final int TYPE_OVERLAP = 4;

protected ElectronConfiguration config = null;
protected StructuredPoints sliceData = null;
protected ColorMapper colorMapper = null;
protected AmplitudeColorMapper ampMapper = null;
protected AmplitudeColorMapper glueMapper = null;
protected AmplitudeColorMapper overlapMapper = null;
protected ColorMapper densityMapper = null;


/*------------------------------------------------------------
 Graphical User Interface components
 ------------------------------------------------------------
 */

// energy level diagram
Panel energyPanel;
Panel slicePanel;
Panel sliderPanel;
ScrollPane eldScrollPane;
EnergyLevelDiagram eld;
protected Label eldLabel = new Label("Energy Level Diagram");

// slice view
SliceView sv;
ScrollPane svScrollPane;
Panel selectionPanel;
protected Plane plane = new Plane();
protected PlaneEditor planeEditor = new PlaneEditor(plane);

protected boolean scaleManual = false;
protected boolean scaleFitToScreen = false;
protected boolean scaleFitToScale = true;

// subclasses may have extra components

// isosurface representation of orbital data
protected FunctionToImage orbitalFilter = new FunctionToImage();

/**
  Parameters for isosurface representation.
 */
IsosurfaceFilterParams2 params2 = new IsosurfaceFilterParams2();

// menus
protected Menu fileMenu = null;
protected Menu editMenu = null;
protected Menu viewMenu = null;
protected Menu prefsMenu = null;
protected Menu intensityMenu = null;
protected Menu displayMenu = null;
protected Menu planeMenu = null;
protected Menu energyMenu = null;
protected Menu sliceMenu = null;
	
// checkbox menu items
protected CheckboxMenuItem displayAmplitudeItem =
	new CheckboxMenuItem( "Amplitude", true );
protected CheckboxMenuItem displayDensityItem =
	new CheckboxMenuItem( "Density", false );
protected CheckboxMenuItem displayGlueItem =
	new CheckboxMenuItem( "Glue", false );
protected CheckboxMenuItem displayOverlapItem =
	new CheckboxMenuItem( "Overlap", false );
protected ItemListener displayItemListener = new ItemListener() {
	 public void itemStateChanged( ItemEvent e ) {
		// The setType methods set the check marks themselves, so the clicked item is checked again
		// even on an uncheck. Unknown sources return before the slice is redrawn.
		if ( e.getSource() == displayAmplitudeItem )
			setTypeAmplitude();
		else if ( e.getSource() == displayDensityItem )
			setTypeDensity();
		else if ( e.getSource() == displayGlueItem )
			setTypeGlue();
		else if ( e.getSource() == displayOverlapItem )
			setTypeOverlap();
		else		
			return;
			
		if ( orbitalSlicePrefs != null )
			orbitalSlicePrefs.reset();
		updateSlice();
		}
	};

protected CheckboxMenuItem showIndividualItem =
	new CheckboxMenuItem( "Show Orbital", true );
protected CheckboxMenuItem showSubshellItem =
	new CheckboxMenuItem( "Show Subshell", false );
protected CheckboxMenuItem showAddedItem =
	new CheckboxMenuItem( "Show Added Orbitals", false );
protected CheckboxMenuItem showTotalItem =
	new CheckboxMenuItem( "Show Total Density", false );
protected ItemListener showItemListener = new ItemListener() {
	public void itemStateChanged( ItemEvent e ) {
		// Keeps at most one of the four items checked; it changes only menu state, not the
		// display.
		if ( e.getSource() == showIndividualItem ) {
			showSubshellItem.setState( false );
			showAddedItem.setState( false );
			showTotalItem.setState( false );
			}
		else if ( e.getSource() == showSubshellItem ) {
			showIndividualItem.setState( false );
			showAddedItem.setState( false );
			showTotalItem.setState( false );
			}
		else if ( e.getSource() == showAddedItem ) {
			showIndividualItem.setState( false );
			showSubshellItem.setState( false );
			showTotalItem.setState( false );
			}
		else if ( e.getSource() == showTotalItem ) {
			showIndividualItem.setState( false );
			showSubshellItem.setState( false );
			showAddedItem.setState( false );
			}
		}
	};
	
protected CheckboxMenuItem scaleManualItem =
	new CheckboxMenuItem( "Scale: Manual", false );
protected CheckboxMenuItem scaleToScaleItem =
	new CheckboxMenuItem( "Scale: To Scale", true );
protected CheckboxMenuItem scaleToScreenItem =
	new CheckboxMenuItem( "Scale: To Screen", false );
protected ItemListener scaleItemListener = new ItemListener() {
	// The mode follows the item clicked, whether the click checked or unchecked it. setState
	// raises no item events, so the calls below do not re-enter this listener.
	public void itemStateChanged( ItemEvent e ) {
		if ( e.getSource() == scaleManualItem ) {
			scaleToScaleItem.setState( false );
			scaleToScreenItem.setState( false );
			scaleManual();
			}
		else if ( e.getSource() == scaleToScaleItem ) {
			scaleManualItem.setState( false );
			scaleToScreenItem.setState( false );
			scaleFitToScale();
			}
		else if ( e.getSource() == scaleToScreenItem ) {
			scaleManualItem.setState( false );
			scaleToScaleItem.setState( false );
			scaleFitToScreen();
			}
		}
	};

/**
 * Upper bounds of the colour map range, one per intensity menu item, indexed by item number minus
 * one: 0.8, 0.08, 0.01, 0.0008 and 0.00008.
 */
float[] ifactors = new float[] { 8.0f*0.1f, 0.08f, 0.01f, 8.0f*0.0001f, 8.0f*0.00001f };

protected boolean displayAtomicRadius = false;
protected boolean displayExpectedRadius = false;

protected CheckboxMenuItem displayNoRadiusItem =
	new CheckboxMenuItem( "No Radius", true );
protected CheckboxMenuItem displayExpectedRadiusItem =
	new CheckboxMenuItem( "Expected Radius", false );
protected CheckboxMenuItem displayAtomicRadiusItem =
	new CheckboxMenuItem( "Atomic Radius", false );
protected ItemListener displayRadiusItemListener = new ItemListener() {
	public void itemStateChanged( ItemEvent e ) {
		// clear all selections
		displayNoRadiusItem.setState( false );
		displayExpectedRadiusItem.setState( false );
		displayAtomicRadiusItem.setState( false );
		if ( e.getSource() == displayNoRadiusItem ) {
			displayNoRadiusItem.setState( true );
			displayAtomicRadius = false;
			displayExpectedRadius = false;
			updateSlice();
			}
		else if ( e.getSource() == displayExpectedRadiusItem ) {
			displayExpectedRadiusItem.setState( true );
			displayAtomicRadius = false;
			displayExpectedRadius = true;
			updateSlice();
			}
		else if ( e.getSource() == displayAtomicRadiusItem ) {
			displayAtomicRadiusItem.setState( true );
			displayAtomicRadius = true;
			displayExpectedRadius = false;
			updateSlice();
			}
		}
	};

// display options
protected boolean showEnergyLevelDiagram = true;
protected boolean showOrbitalSlice = true;

// properties of slice parameters
protected double sd_radius = 16.0;
protected int sd_scalefactor = 5;
protected int sd_N = 81;

protected int sd_type = TYPE_AMPLITUDE;

protected float sd_colormap_min = 0.0f;
protected float sd_colormap_max = 0.02f;

protected int sd_dimensions[] = new int[] { sd_N, sd_N, sd_N };

protected double sd_origin[] =
	new double[] { -sd_radius, -sd_radius, -sd_radius };
/**
 * Initializers run in textual order, so sd_N and sd_radius are already set here; the default
 * spacing is 2*16/80 = 0.4.
 */
protected double sd_spacing[] =
	new double[] {
		(2.0*sd_radius/(sd_N-1)),
		(2.0*sd_radius/(sd_N-1)),
		(2.0*sd_radius/(sd_N-1)) };


OrbitalSlicePrefsD orbitalSlicePrefs = null;
/**
 A list of OrbitalListener classes that should be notified
 when an orbital event occurs.  These might be slices, isosurfaces,
 etc.
 */
protected Vector orbitalListeners = new Vector();


/*------------------------------------------------------------
 Methods and constructors
 ------------------------------------------------------------
 */

/**
 * Overide to make sure that the size of the frame fits on the screen.
 */
public void setBounds( int x, int y, int width, int height ) {

	// extract screen size
	Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

	// make sure frame height and width fit on screen
	width = Math.min( d.width-1, width );
	height = Math.min( d.height-1, height );
	super.setBounds( x, y, width, height );
	}


/*
 ----------------------------------------
 Constructors and such
 */

public QChem() {

// create frame
super( "QChem" );

// properties
setBackground( ColorUtil.background );
setForeground( ColorUtil.foreground );
setFont( new Font("SansSerif", Font.PLAIN, 10 ) );

// build sliceData
setSliceData();

// initialize colormaps; needed to set ranges
setColorMapper();

/*------------------------------------------------------------
 Create Components
 */


// create the energy level diagram

// set the energy level diagram to something silly
// because the real instance will be declared by the
// subclass
eld = new EnergyLevelDiagram( (ElectronConfiguration) null,
	-1, -14.0, 0.0, 380  );

// put the diagram into a scroll pane
eldScrollPane = new ScrollPane();
eldScrollPane.add( eld );

// put a label on the diagram
Container eldPanel = new Panel();
eldPanel.setLayout( new BorderLayout() );

eldPanel.add( "North", eldLabel );
eldPanel.add( "Center", eldScrollPane );

// create selection panel; subclasses will populate this
selectionPanel = new Panel();
selectionPanel.setForeground( ColorUtil.foreground );
selectionPanel.setBackground( ColorUtil.background );

// put the selection panele and the scroll-enclosed eld together
energyPanel = new Panel();
energyPanel.setLayout( new BorderLayout() );
energyPanel.add( "Center", eldPanel );
energyPanel.add( "South", selectionPanel );

// create the slice view
sv = new SliceView();
sv.setInput( sliceData );
sv.setScaleFactor( sd_scalefactor );
sv.setShowNuclei( true );
sv.setShowOrigin( false );
sv.setNucleiColor( Color.red );

// enclose the slice view in the panel
slicePanel = new Panel();
slicePanel.setLayout( new BorderLayout() );
slicePanel.add( "Center", sv );
slicePanel.add( "South", planeEditor );
slicePanel.setBackground( Color.black );
slicePanel.setForeground( Color.white );

// sliderPanel created here, and populated by subclass
sliderPanel = new Panel();
sliderPanel.setBackground( ColorUtil.background );
sliderPanel.setForeground( ColorUtil.foreground );

/*-----------------------------------------------------------
 Setup user interface layout
 */

// structure for left side of the display
Container leftSide = new Panel();
leftSide.setLayout( new BorderLayout() );
leftSide.add( "Center", energyPanel );
leftSide.add( "South", sliderPanel );

// add the left side to the frame
add( "Center", leftSide );

// interface structure for the entire frame
setLayout( new BorderLayout() );
add( "West", leftSide );
add( "Center", slicePanel );

/*------------------------------------------------------------
 Set some initial values
 */

IsosurfaceFilterParams2 params = params2;

// positioning/sizing
float start = -10.0f;
float delta = 1.0f;
int num = 21;
float isovalue = 0.002f;

params.setStart( start, start, start );
params.setDelta( delta, delta, delta );
params.setNum( num, num, num );
params.setIsovalue( isovalue );

// add listener
planeEditor.addPlaneListener( this );

}	// end constructor


/*------------------------------------------------------------
 Scaling methods
 */
public void scaleManual() {
	scaleManual = true;
	scaleFitToScreen = false;
	scaleFitToScale = false;
	scaleConfig();
	}
public void scaleFitToScreen() {
	scaleManual = false;
	scaleFitToScreen = true;
	scaleFitToScale = false;
	scaleConfig();
	}
public void scaleFitToScale() {
	scaleManual = false;
	scaleFitToScreen = false;
	scaleFitToScale = true;
	scaleConfig();
	}

/*------------------------------------------------------------
 Energy level diagram methods
 */

protected void setConfig( ElectronConfiguration config ) {
	// Assigned before scaleConfig, which returns early while config is null.
	this.config = config;
	eld.setConfig( this.config );
	scaleConfig();
	eld.repaint();
	}
protected void setConfig( ElectronConfiguration[] configs ) {
	eld.setConfig( configs );
	// config is read back from the diagram so that it matches what the diagram took from the
	// array.
	this.config = eld.getConfig();
	scaleConfig();
	eld.repaint();
	}

/**
  Change the energy scale to range from range (0.0) to the maximum energy
 of this configuration.
 */
public void scaleConfig() {
	// Nothing to scale until both the diagram and a configuration exist; setConfig assigns config
	// before calling here.
	if ( ( eld == null ) || ( this.config == null ) )
		return;

	// Manual mode leaves the user's meter range and screen size untouched.
	if ( scaleManual )
		return;

	Meter em = eld.getEnergyMeter();
	double eMin = config.getMinEnergyLevel();
	double eMax = config.getMaxEnergyLevel();
	double m_min = em.getMinVal();
	double m_max = em.getMaxVal();
	int len = em.getScreenSize();

	Dimension size_viewport = eldScrollPane.getViewportSize();
	// Usable height is the viewport height minus the meter's offset at top and bottom.
	int len_viewport = size_viewport.height-2*em.getScreenOffset();

	// adjust for zero range
	if ( eMin == eMax ) {
		double dE = 5.0;
		if ( eMin < 0.0 ) {
			eMax = 0;
			}
		else if ( eMin > 0.0 ) {
			eMin = 0.0;
			}
		else {
			eMax += dE;
			eMin -= dE;
			}
		}
	// The top of the scale never lies below zero, so the zero energy line always stays within the
	// range.
	if ( eMax < 0 )
		eMax = 0;


	/*
	  There are three different cases:
	 <ol>
	 <li>scaleFitToScreen -- fit to fill the visible space
	 <li>scaleFitToScale -- set the screen size >= visible space,
	   scroll bars visible if required
	 <li>scaleManual -- user setup scaling
	 </ol>
	 */
	 int lenMin = 0;
	 // Fit to screen maps the whole range onto the visible height, so no vertical scrolling is
	 // needed.
	 if ( scaleFitToScreen ) {
	 		em.setValueRange( eMin, eMax );
			eld.setScreenSize( len_viewport );
			// no change to size of eld
			}
	else if ( scaleFitToScale ) {
		// scale to fit
			lenMin = (int)Math.round(len*(eMax-eMin)/(m_max-m_min));
			// If that height is shorter than the viewport, the range is stretched downward at the
			// same pixels per unit until it fills the viewport. For example, with a viewport of
			// 300 and lenCalc of 200, eMin = 0 - 300*(7/200) = -10.5.
			if ( lenMin < len_viewport ) {
				int lenCalc = lenMin;
				lenMin = len_viewport;
				eMin = eMax - lenMin*((eMax-eMin)/lenCalc);
				}
	        em.setValueRange( eMin, eMax );
			eld.setScreenSize( lenMin );
		}

}	// end scaleConfig()


/**
 * Return a string label for the energy level diagram selection.
 */
public String getLabel() {
	Object[] selectedItems = eld.getSelectedObjects();

	// return string
	return getLabel( selectedItems );
	}
public String getLabel( Object[] items ) {
	String label = "";
	Object[] selectedItems = items;
	int numSelected = selectedItems.length;
	
	// check for no selection
	if ( numSelected <= 0 ) {
		label = "Orbital Slice";
		return label;
		}

	// check class of items in array
	if ( selectedItems[0] instanceof Orbital ) {

		// used for displaying one or multiple functions
		Orbital[] orbitals;

		if ( numSelected == 1 ) {
			// type of function to display
			if ( sd_type == TYPE_AMPLITUDE ) {
				label = "Amplitude for "+selectedItems[0].toString();
				}
			else /* TYPE_DENSITY */ {
				label = "Density for "+selectedItems[0].toString();
				}
			}
		else {
			// create an array of orbitals
			orbitals = new Orbital[ numSelected ];
			System.arraycopy( selectedItems, 0, orbitals, 0, numSelected );
	
			// type of function to display
			if ( sd_type == TYPE_AMPLITUDE ) {
				label = "Sum of Amplitudes for "+orbitals[0].toString()+" ... ";
				}
			else {
				label = "Sum of Density for "+orbitals[0].toString()+" ... ";
				}
			}
		} // end check for orbital
	return label;
}	// end getLabel()


/**
 * Return a function for the energy level diagram selection.
 */
public Fxyz getFunction() {
	Object[] selectedItems = eld.getSelectedObjects();

	// return function
	return getFunction( selectedItems );
	}
public Fxyz getFunction( Object[] items ) {
	Fxyz fxyz = null;
	Object[] selectedItems = items;
	int numSelected = selectedItems.length;
	
	// check class of items in array
	if ( selectedItems[0] instanceof Orbital ) {

		// used for displaying one or multiple functions
		Orbital[] orbitals;

		if ( numSelected == 1 ) {
			// type of function to display
			if ( sd_type == TYPE_AMPLITUDE ) {
				fxyz = new Famplitude( (Orbital) selectedItems[0] );
				}
			else if ( sd_type == TYPE_DENSITY ){
				fxyz = new Fdensity( (Orbital) selectedItems[0] );
				}
			}
		else {
			// create an array of orbitals
			orbitals = new Orbital[ numSelected ];
			System.arraycopy( selectedItems, 0, orbitals, 0, numSelected );
	
			// type of function to display
			if ( sd_type == TYPE_AMPLITUDE ) {
				fxyz = new FamplitudeList( orbitals );
				}
			else {
				fxyz = new FdensityList( orbitals );
				}
			}
		} // end check for orbital
	else if ( selectedItems[0] instanceof Subshell ) {
		if ( numSelected != 1 ) {
			// create an array of subshells
			Subshell[] subshells = new Subshell[ numSelected ];
			for ( int i=0; i<numSelected; i++ ) {
				subshells[i] = (Subshell) selectedItems[i];
				}
			fxyz = new Ftotal( subshells );
			return fxyz;
			}
	
		// single subshell
		Subshell subshell = (Subshell) selectedItems[0];
		fxyz = new Fsubshell( subshell );
		}
	else {
		// Unrecognised items return null.
		System.err.println( "Unknown item selected." );
		}
	return fxyz;

}	// end getFunction()


/*------------------------------------------------------------
 Slice view
 */

/**
 * Reset filters and update scene.
 */
public void updateSlice() {
	displaySelectedRadii();
	displaySelectedOrbitals();
}


/**
 * Stub method.  Subclasses should display radii as appropriate.
 */
public void displaySelectedRadii() {
	}

/**
 * Update the QChem slice representation.
 */
protected void displaySelectedOrbitals() {
	Object[] selectedItems = eld.getSelectedObjects();	
	int numSelected = selectedItems.length;

	// check for no selection
	if ( numSelected <= 0 ) {
		// delete image
		sv.setImage( (Image) null );
		sv.setLabel( "Select an Orbital to Display" );
		sv.repaint();
		return;
		}
	// check sliceData
	if ( sliceData == null ) {
		System.err.println( "sliceData==null." );
		return;
	}

	// select what to display
	setCursor( Cursor.WAIT_CURSOR );

	// function of interest
	Fxyz fxyz = getFunction( selectedItems );
	// Function, mapper and dataset must all be set before execute, which renders the image read
	// back below.
	orbitalFilter.setFunction( fxyz );

	// set color mapper
	orbitalFilter.setMapper( colorMapper );

	// set dataset and execute
	orbitalFilter.setDataset( sliceData );
	orbitalFilter.execute();

	// update screen
	sv.setLabel( getLabel( selectedItems ) );
	sv.setImage( orbitalFilter.getImage() );
	sv.repaint();

	// restore cursor
	setCursor( Cursor.DEFAULT_CURSOR );
	}

/*------------------------------------------------------------
 Isosurface filter
 */

public IsosurfaceFilterParams2 getParams() {
	// params2 is filled in place, and the same object is returned on every call.
	if ( params2 == null )
		params2 = new IsosurfaceFilterParams2();
	getParams( params2 );
	return params2;
	}
public void getParams( IsosurfaceFilterParams2 params ) {
	Object[] selectedItems = eld.getSelectedObjects();	
	int numSelected = selectedItems.length;

	// check for no selection
	if ( numSelected <= 0 )
		return;
	if ( numSelected > 1 ) {
		}

	// convert to orbital
	Orbital orbital = ( selectedItems[0] instanceof Orbital ) ?
		(Orbital) selectedItems[0] : null;

	// positioning/sizing default
	float start = -10.0f;
	float delta = 1.0f;
	int num = 21;
	float isovalue = 0.02f;

	// sizing
	if ( (orbital!=null) && (orbital instanceof AtomicOrbital) ) {
			AtomicOrbital aorbital = (AtomicOrbital) orbital;
			int n = aorbital.getN();
			// Cases 1 to 4 each give a 21-point cube centred on the origin; for example, n = 3
			// spans -20 to 20 in steps of 2.
			switch ( n ) {
				case 1:
				case 2:
					start = -10.0f;
					delta = 1.0f;
					num = 21;
					isovalue = 0.02f;
					break;
				case 3:
					start = -20.0f;
					delta = 2.0f;
					num = 21;
					isovalue = 0.008f;
					break;
				case 4:
					start = -40.0f;
					delta = 4.0f;
					num = 21;
					isovalue = 0.002f;
					break;
				// For n above 4, the cube is sized from the slice grid. start is the most negative
				// origin component and never rises above zero. With an origin of -16 on two axes,
				// start = -16 and delta = 32/20 = 1.6.
				default:
					if ( sliceData != null ) {
						start = 0;
						for ( int i=0; i<sliceData.getOrigin().length; i++ )
							start = (float) Math.min( start, sliceData.getOrigin()[i] );
						}
					num = 21;
					delta = -2.0f*start/((float)num-1.0f);
					isovalue = (float) (2.0*Math.pow( 10.0, -n ));
				}
		} // end atomic orbitals
	// set the values
	params.setStart( start, start, start );
	params.setDelta( delta, delta, delta );
	params.setNum( num, num, num );
	}

/**
 * Display the isosurface representation.
 */
public void displayIsosurface() {

	Fxyz fxyz;
	Object[] selectedItems = eld.getSelectedObjects();
	int numSelected = selectedItems.length;

	// check for no selection
	if ( numSelected <= 0 )
		return;

	// generate orbital data corresponding to selection
	fxyz = getFunction( selectedItems ) ;
	params2.setFunction( fxyz );

	// display label
	String label = getLabel( selectedItems );

	// amplitude or density
	switch ( sd_type ) {
		case TYPE_AMPLITUDE:
			params2.computeAmplitude();
			break;
		case TYPE_DENSITY:
		case TYPE_TOTAL:
			params2.computeDensity();
			break;
		default:
			params2.computeAmplitude();
		}

	// plane orientation
	params2.setPlane( plane.getOrientation() );

	// display
	AvtkFunctionFrame ofd = new AvtkFunctionFrame( fxyz, params2 );
	ofd.setTitle( label );
	ofd.pack();
	ofd.show();

	}


/*------------------------------------------------------------
 Menu methods
 */
public void setIntensityFactor( int i ) {
	// select the slice range
	int n;
	// min array, menu size
	n = Math.min( ifactors.length, intensityMenu.getItemCount() );

	// deselect all current choices
	for ( int j=0; j<n; j++ ) {
		 MenuItem mi = intensityMenu.getItem( j );
		 if ( mi instanceof CheckboxMenuItem )
			 ((CheckboxMenuItem) mi).setState( false );
	}

	// now determine which one to set
	int index = i - 1;
	 if ( (index>=0) && (index<n)  ) {
		 // Assumes the items at these positions are the checkbox items added by buildMenu.
		 CheckboxMenuItem item = (CheckboxMenuItem) intensityMenu.getItem( index );
		 item.setState( true );
	 	setMapperRange( 0.0f, ifactors[ index ] );
	 	if ( orbitalSlicePrefs != null )
		 	 orbitalSlicePrefs.reset();
	 	}

	}

public void setFileMenu( Menu m ) {
	this.fileMenu = m;
	}

public synchronized void buildMenu() {

	// check menus
	if ( fileMenu == null )
	// only if not specified
	fileMenu = new Menu( "File" );

	if ( viewMenu == null )
		viewMenu = new Menu( "View" );
	if ( prefsMenu == null )
		prefsMenu = new Menu( "Preferences" );
	if ( intensityMenu == null )
		intensityMenu = new Menu( "Intensity" );
	if ( displayMenu == null )
		displayMenu = new Menu( "Display" );
	if ( planeMenu == null )
		planeMenu = new Menu( "Plane" );
	if ( editMenu == null )
		editMenu = new Menu( "Edit" );


	MenuItem item;

	MenuBar menuBar = getMenuBar();
	if ( menuBar == null ) {
		menuBar = new MenuBar();
		setMenuBar( menuBar );
		}

	// add menus
	menuBar.add( fileMenu );
	menuBar.add( editMenu );
	menuBar.add( prefsMenu );
	menuBar.add( intensityMenu );
	menuBar.add( displayMenu );

	/*------------------------------------------------------------
	 Setup menus
	 */

	/*------------------------------------------------------------
	 View menu
	 */

	// view
	CheckboxMenuItem accItem = new CheckboxMenuItem( "Show Energy Level Diagram", true );
	accItem.addItemListener( new ItemListener() {
		 public void itemStateChanged( ItemEvent e ) {
			int state = e.getStateChange();
			boolean show = false;
			if ( state == ItemEvent.SELECTED )
				show = true;
			setShowEnergyLevelDiagram( show );
			}
		 } );
	viewMenu.add( accItem );
	
	// show orbital slice
	accItem = new CheckboxMenuItem( "Show Orbital Slice", true );
	accItem.addItemListener( new ItemListener() {
		 public void itemStateChanged( ItemEvent e ) {
			int state = e.getStateChange();
			boolean show = false;
			if ( state == ItemEvent.SELECTED )
				show = true;
			setShowOrbitalSlice( show );
			}
		 } );
	viewMenu.add( accItem );
	viewMenu.addSeparator();
	
	/*------------------------------------------------------------
	 Energy level diagram menu
	 */
	energyMenu = new Menu( "Energy Level Diagram" );
	prefsMenu.add( energyMenu );
	
	MenuItem zoomItem;
	zoomItem = new MenuItem( "Zoom In" );
	zoomItem.addActionListener( new ActionListener() {
		public void actionPerformed( ActionEvent e ) {
			eld.zoomIn();
			// validate lays the frame out again so the scroll pane takes the diagram's new size.
			validate();
			}
		} );
	energyMenu.add( zoomItem );
	zoomItem = new MenuItem( "Zoom Out" );
	zoomItem.addActionListener( new ActionListener() {
		public void actionPerformed( ActionEvent e ) {
			eld.zoomOut();
			validate();
			}
		} );
	energyMenu.add( zoomItem );
	
	zoomItem = new MenuItem( "Zoom Factor ..." );
	zoomItem.addActionListener( new ActionListener() {
		public void actionPerformed( ActionEvent e ) {
			ZoomDialog zd = new ZoomDialog( eld, QChem.this );
			}
		} );
	energyMenu.add( zoomItem );

	energyMenu.addSeparator();
	energyMenu.add( scaleManualItem );
	energyMenu.add( scaleToScaleItem );
	energyMenu.add( scaleToScreenItem );
	scaleManualItem.addItemListener( scaleItemListener );
	scaleToScaleItem.addItemListener( scaleItemListener );
	scaleToScreenItem.addItemListener( scaleItemListener );

	energyMenu.addSeparator();
	item = new MenuItem( "Orbital Labels" );
	item.addActionListener( new ActionListener() {
		public void actionPerformed( ActionEvent e ) {
		 	setOrbitalLabels();
		 	}
		} );
	energyMenu.add( item );

	/*------------------------------------------------------------
	 Slice menu
	 */
	sliceMenu = new Menu( "Slice" );
	prefsMenu.addSeparator();
	prefsMenu.add( sliceMenu );
	
	MenuItem zoomItem2;
	zoomItem2 = new MenuItem( "Zoom In" );
	zoomItem2.addActionListener( new ActionListener() {
		public void actionPerformed( ActionEvent e ) {
			double r = getRadius();
			// Halving the radius halves the grid spacing; for example, 16 to 8 gives a spacing of
			// 0.2 instead of 0.4.
			setRadius( 0.5*r );
			updateSlice();
			if ( orbitalSlicePrefs != null )
			 	orbitalSlicePrefs.reset();
			}
		} );
	sliceMenu.add( zoomItem2 );
	zoomItem2 = new MenuItem( "Zoom Out" );
	zoomItem2.addActionListener( new ActionListener() {
		public void actionPerformed( ActionEvent e ) {
			double r = getRadius();
			setRadius( 2.0*r );
			updateSlice();
			if ( orbitalSlicePrefs != null )
			 	orbitalSlicePrefs.reset();
			}
		} );
	sliceMenu.add( zoomItem2 );
	sliceMenu.addSeparator();

	// add OrbitalDisplay prefs menu
	MenuItem odMenuItem = new MenuItem( "Surface Settings" );
	odMenuItem.addActionListener( new ActionListener() {
		public void actionPerformed( ActionEvent e ) {
			SurfacePrefsD pd = new SurfacePrefsD(
				params2, new Frame() );
			pd.setForeground( getForeground() );
			pd.setBackground( getBackground() );
			pd.setFont( getFont() );
			pd.showit();
			}
		} );
	prefsMenu.add( odMenuItem );


	// set intensity menu
	class IntensitySetter implements ItemListener {
		protected int ifactor = 0;
		public IntensitySetter( int i ) {
			ifactor = i;
			}
		/**
		 * Fires on uncheck as well. setIntensityFactor checks this item again, so the items behave
		 * as radio buttons.
		 */
		public void itemStateChanged( ItemEvent e ) {
			setIntensityFactor( ifactor );
			if ( orbitalSlicePrefs != null )
			 	orbitalSlicePrefs.reset();
			updateSlice();
			}
		}
	CheckboxMenuItem cbItem1 = new CheckboxMenuItem( "1", true );
	cbItem1.addItemListener( new IntensitySetter( 1 ) );
	intensityMenu.add( cbItem1 );

	CheckboxMenuItem cbItem2 = new CheckboxMenuItem( "2", false );
	cbItem2.addItemListener( new IntensitySetter( 2 ) );
	intensityMenu.add( cbItem2 );

	CheckboxMenuItem cbItem3 = new CheckboxMenuItem( "3", false );
	cbItem3.addItemListener( new IntensitySetter( 3 ) );
	intensityMenu.add( cbItem3 );

	CheckboxMenuItem cbItem4 = new CheckboxMenuItem( "4", false );
	cbItem4.addItemListener( new IntensitySetter( 4 ) );
	intensityMenu.add( cbItem4 );

	CheckboxMenuItem cbItem5 = new CheckboxMenuItem( "5", false );
	cbItem5.addItemListener( new IntensitySetter( 5 ) );
	intensityMenu.add( cbItem5 );

	item = new MenuItem( "Location" );
	item.addActionListener( new ActionListener() {
		public void actionPerformed( ActionEvent e ) {
			setPlaneLocD();
			}
		} );
	planeMenu.add( item );

	// checkboxmenu items added to the menu
	displayMenu.add( displayAmplitudeItem );
	displayMenu.add( displayDensityItem );
	// add listeners
	displayAmplitudeItem.addItemListener( displayItemListener );
	displayDensityItem.addItemListener( displayItemListener );

	displayMenu.addSeparator();
	displayMenu.add( displayNoRadiusItem );
	displayMenu.add( displayExpectedRadiusItem );
	displayMenu.add( displayAtomicRadiusItem );
	// add listeners
	displayNoRadiusItem.addItemListener( displayRadiusItemListener );
	displayExpectedRadiusItem.addItemListener( displayRadiusItemListener );
	displayAtomicRadiusItem.addItemListener( displayRadiusItemListener );

	displayMenu.addSeparator();

	// add entries to the default menu in the menubar
	buildDefaultMenu( getMenuBar() );

	// Runs last, after the intensity items exist. It checks item 3 in place of the initially
	// checked item 1, and sets the range to 0..0.01, replacing the 0.02 field default.
	setIntensityFactor( 3 );

}	// end buildMenu()


protected abstract void buildDefaultMenu( MenuBar menuBar );


protected void setPlaneLocD() {
	// The editor edits this frame's own plane and reports to this frame, so its changes redraw the
	// slice. Each call opens another window.
	final PlaneEditor pe = new PlaneEditor( plane );
	pe.setBackground( Color.black );
	pe.setForeground( Color.white );
	pe.addPlaneListener( this );
	Frame f = new Frame( "Plane" );
	f.setLayout( new BorderLayout() );
	f.add( "Center", pe );
	f.pack();
	f.show();
	}


/*------------------------------------------------------------
 Plane method implementation
 */

/**
 * Set the Plane orientation.
 */
public void orientationChanged( PlaneEvent e ) {
	planeChanged();
	}

/**
 * Set the Plane location.
 */
public void locationChanged( PlaneEvent e ) {
	planeChanged();
	}

/**
 * Plane changed.  Recalculate the StructuredPoints and set it on the
 * SliceView.
 */
protected void planeChanged() {
	// Order matters: the grid is rebuilt for the new plane, handed to the view, and then redrawn.
	setSliceData();
	if ( sv != null )
		sv.setInput( sliceData );
	updateSlice();
	}


/*
 ----------------------------------------
 Viewer attribute methods (using flags)
 */

/**
 * Subclasses implement this method.
 */
public void setShowEnergyLevelDiagram( boolean b ) { };

/**
 * Subclasses implement this method.
 */
public void setShowOrbitalSlice( boolean b ) { };



/*
 ----------------------------------------
 Slice data attribute methods
 */

public void setMapperRange( float newMin, float newMax ) {
	sd_colormap_min = newMin;
	sd_colormap_max = newMax;
	setColorMapper();
	}
public float[] getMapperRange() {
	return new float[] { sd_colormap_min, sd_colormap_max };
}
public void setRadius( double radius ) {
	this.sd_radius = radius;
	// Does not redraw; callers follow up with updateSlice.
	setSliceData();
	if ( sv != null )
		sv.setInput( sliceData );
	if ( params2 != null )
		params2.setRadius( radius );
	}
public double getRadius() {
	return this.sd_radius;
}
public void setPlaneOrientation( int o ){
	plane.setOrientation( o );
	setSliceData();
	if ( sv != null )
		sv.setInput( sliceData );
	}
public Plane getPlane() {
	return plane;
	}

public void setTypeAmplitude() {
	sd_type = TYPE_AMPLITUDE;
	setColorMapper();
	
	// check menu items
	displayAmplitudeItem.setState( true );
	displayDensityItem.setState( false );
	displayGlueItem.setState( false );
	displayOverlapItem.setState( false );
	}
public void setTypeDensity() {
	sd_type = TYPE_DENSITY;
	setColorMapper();
	
	// check menu items
	displayAmplitudeItem.setState( false );
	displayDensityItem.setState( true );
	displayGlueItem.setState( false );
	displayOverlapItem.setState( false );
	}
/**
 * None of these four items stands for total density, so it is shown with the Density check mark.
 */
public void setTypeTotalDensity() {
	sd_type = TYPE_TOTAL;
	setColorMapper();
	
	// check menu items
	displayAmplitudeItem.setState( false );
	displayDensityItem.setState( true );
	displayGlueItem.setState( false );
	displayOverlapItem.setState( false );
	}
public void setTypeGlue() {
	sd_type = TYPE_GLUE;
	setColorMapper();
	
	// check menu items
	displayAmplitudeItem.setState( false );
	displayDensityItem.setState( false );
	displayGlueItem.setState( true );
	displayOverlapItem.setState( false );
	}
public void setTypeOverlap() {
	sd_type = TYPE_OVERLAP;
	setColorMapper();
	
	// check menu items
	displayAmplitudeItem.setState( false );
	displayDensityItem.setState( false );
	displayGlueItem.setState( false );
	displayOverlapItem.setState( true );
	}
public int getType_2() {
	return sd_type;
	}

/**
 * Build the 3d data set (structured points) for the current slice plane.
 */
protected void setSliceData() {
	// The same StructuredPoints object is reused and refilled on every call.
	if ( sliceData == null )
		sliceData = new StructuredPoints();

	// grid spacing along the slice
	double spacing = sd_radius*2.0/(sd_N-1);

	// Fill this in depending on plane orientation
	double r = -sd_radius;
	// The sliced axis gets one point at the plane location with zero spacing, and the other two
	// axes span plus or minus the radius. An unknown orientation keeps whatever the arrays last
	// held.
	switch ( plane.getOrientation() ) {

		// x slice
		case 0:
			sd_dimensions[0] = 1;
			sd_dimensions[1] = sd_N;
			sd_dimensions[2] = sd_N;
			sd_origin[0] = plane.getLoc();
			sd_origin[1] = r;
			sd_origin[2] = r;
			sd_spacing[0] = 0.0;
			sd_spacing[1] = spacing;
			sd_spacing[2] = spacing;
			break;
	
		// y slice
		case 1:
			sd_dimensions[0] = sd_N;
			sd_dimensions[1] = 1;
			sd_dimensions[2] = sd_N;
			sd_origin[0] = r;
			sd_origin[1] = plane.getLoc();
			sd_origin[2] = r;
			sd_spacing[0] = spacing;
			sd_spacing[1] = 0.0;
			sd_spacing[2] = spacing;
			break;
	
		// z slice
		case 2:
			sd_dimensions[0] = sd_N;
			sd_dimensions[1] = sd_N;
			sd_dimensions[2] = 1;
			sd_origin[0] = r;
			sd_origin[1] = r;
			sd_origin[2] = plane.getLoc();
			sd_spacing[0] = spacing;
			sd_spacing[1] = spacing;
			sd_spacing[2] = 0.0;
			break;

		default:
			break;
	}
	sliceData.setDimensions( sd_dimensions );
	sliceData.setOrigin( sd_origin );
	sliceData.setSpacing( sd_spacing );
	// The plane editor's range follows the radius, so locations are offered within the grid's
	// extent.
	planeEditor.setRange( -sd_radius, sd_radius );
}	// end setSliceData()

/**
 * Build the color mappers for the current range and select the one
 * matching the display type.
 */
protected void setColorMapper() {
	// amplitude
	if ( ampMapper == null )
		ampMapper = new AmplitudeColorMapper();
	ampMapper.setNegHue( 0.83333f );
	ampMapper.setPosHue( 0.33333f );
	ampMapper.setNumberOfColors( 48 );
	ampMapper.setRange( sd_colormap_min, sd_colormap_max );
	ampMapper.build();
	// density
	if ( densityMapper == null )
		densityMapper = new ColorMapper();
	densityMapper.setNumberOfColors( 48 );
	densityMapper.setRange( sd_colormap_min, sd_colormap_max );
	densityMapper.setDensity();
	densityMapper.build();
	// glue
	if ( glueMapper == null )
		glueMapper = new AmplitudeColorMapper();
	glueMapper.setNegHue( 0.0f );
	glueMapper.setPosHue( 0.5f );
	glueMapper.setNumberOfColors( 48 );
	glueMapper.setRange( sd_colormap_min, sd_colormap_max );
	glueMapper.build();
	// overlap
	if ( overlapMapper == null )
		overlapMapper = new AmplitudeColorMapper();
	overlapMapper.setNegHue( 0.16667f );
	overlapMapper.setPosHue( 0.66667f );
	overlapMapper.setNumberOfColors( 48 );
	overlapMapper.setRange( sd_colormap_min, sd_colormap_max );
	overlapMapper.build();

	// dependent on sd_type
	switch ( sd_type ) {
		case TYPE_AMPLITUDE:
			colorMapper = ampMapper;
			break;
		case TYPE_DENSITY:
		case TYPE_TOTAL:
			colorMapper = densityMapper;
			break;
		case TYPE_GLUE:
			colorMapper = glueMapper;
			break;
		case TYPE_OVERLAP:
			colorMapper = overlapMapper;
			break;
		default:
			colorMapper = ampMapper;
			break;
	}
}

/*------------------------------------------------------------
 OrbitalEvent methods
 */
/**
 * Allows calling object to establish an OrbitalListener.  Any
 * OrbitalListeners registered with the calling object will be
 * notified whenever significant OrbitalEvents occur.
 */
public void addOrbitalListener( OrbitalListener listener ) {
	// A listener added twice is kept once, so it is notified once per event.
	if ( !orbitalListeners.contains( listener ) )
		orbitalListeners.addElement( listener );
	}

/**
 * Removes the specified listener from the broadcast list.
 */
public void removeOrbitalListener( OrbitalListener listener ) {
	if ( orbitalListeners.contains( listener ) )
		orbitalListeners.removeElement( listener );
	}

/**
 * Removes all OrbitalListeners from the broadcast list.
 */
public void removeAllListeners() {
		orbitalListeners.removeAllElements();
	}

/**
 * Fires a OrbitalEvent change event to all registered listeners.
 */
public void postOrbitalEvent( OrbitalEvent e ) {

	// the events are not sent inside the "synchronized" block,
	// as the event handler may register/deregister listeners.
	// Listeners are notified from a copy of the list instead.
	
	// make a copy of listeners
	Vector copyListeners;
	synchronized ( this ) {
		copyListeners = (Vector) orbitalListeners.clone();
		}

	// do the posting
	int n = copyListeners.size();
	OrbitalListener listener;
	for ( int i=0; i<n; i++ ) {
		// lookup each element
		listener = (OrbitalListener) copyListeners.elementAt( i );
		// call the method matching the event flag
		switch ( e.getFlag() ) {
			case 0:
				listener.orbitalChanged( e );
				break;
			case 1:
				listener.orbitalCreated( e );
				break;
			case 2:
				listener.orbitalDestroyed( e );
				break;
			case 3:
				listener.orbitalSelected( e );
				break;
			case 4:
				listener.orbitalDeselected( e );
				break;
			default:
				break;
			} // end switch

		} // end for

	}	// end postOrbitalEvent()

/*------------------------------------------------------------
 Label modifier methods
 */
/**
 * Set the label modifier of interest (SHORT_LABEL, etc.).
 */
public void setLabelModifiers( int labelModifiers ) {
	if ( eld != null )
		eld.setLabelModifiers( labelModifiers );
	}

/**
 * Get the label modifier of interest (SHORT_LABEL, etc.).
 */
public int getLabelModifiers() {
	// Without a diagram, the modifiers read as 0.
	if ( eld != null )
		return eld.getLabelModifiers();
	else
		return 0;
	}

/*---
 OrbitalView preferences
 */
public void setOrbitalLabels() {
	OrbitalViewPrefsD oap = new OrbitalViewPrefsD( this );
	}

/**
 * Show the orbital slice preferences dialog.
 */
public void setSlicePreferences() {
	// The dialog is created once and reused; reset refreshes it before each showing.
	if ( orbitalSlicePrefs == null ) {
		orbitalSlicePrefs = new OrbitalSlicePrefsD( this );
		orbitalSlicePrefs.setBackground( getBackground() );
		orbitalSlicePrefs.setForeground( getForeground() );
		orbitalSlicePrefs.setFont( getFont() );
		}
	orbitalSlicePrefs.reset();
	orbitalSlicePrefs.showit();
	}

/**
 * Skips the background clearing done by the default update, so repaints go straight to paint.
 */
public void update( Graphics g ) {
	paint( g );
	}

/*------------------------------------------------------------
 Serialization of QChem classes
 ------------------------------------------------------------
 */
private void writeObject( ObjectOutputStream stream )
throws IOException {
	// Only the default field serialization is done.
	stream.defaultWriteObject();
	}
private void readObject( ObjectInputStream stream )
throws IOException, ClassNotFoundException {
	stream.defaultReadObject();
	}

}	// end of QChem
