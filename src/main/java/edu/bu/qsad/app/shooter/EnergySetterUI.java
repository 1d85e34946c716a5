package edu.bu.qsad.app.shooter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import lava.LavaVersion;
import lava.math.ScientificNotationBigDecimal;

import qsad.components.DoubleBufferedPanel;
import qsad.components.ScalarEvent;
import qsad.components.ScalarListener;
import qsad.components.TextUtil;

/**
 * EnergySetterUI provides a user interface component useful for the manipulation of
 * a scalar.  The range is set by setRange(). The value is set by setValue()
 * and read by getValue(). The component can be shown either horizontally or vertically.
 * Labels can be turned on or off, and user defined labels can be added.
 */
public class EnergySetterUI extends    Component
			    implements MouseListener,
				      	MouseMotionListener,
				      	KeyListener,
				      	FocusListener,
				      	ScalarListener
{
    // Turn off the library's expiration check
    static
    {
	LavaVersion.disableExpiration();
    }

    // Focus policy
    // ----------------------------------------------------
    protected  boolean is_focus_trav=false;
    
    // Set the policy
    public void setFocusTraversable(boolean is_focus_trav)
    {
	this.is_focus_trav = is_focus_trav;
	if(this.is_focus_trav)
	{
	    addKeyListener(this);
	    addFocusListener(this);
	}
	else
	{
	    removeKeyListener(this);
	    removeFocusListener(this);
	}
    }
    
    // Access the policy
    public boolean isFocusTraversable()
    {
	return is_focus_trav;
    }
    
    public void focusGained( FocusEvent event )
    {
	repaint();
    }
    
    public void focusLost( FocusEvent event )
    {
	repaint();
    }

    // Key Actions
    // ----------------------------------------------------
    public void keyTyped( KeyEvent event )
    {
    }


    protected double keyincrement = 1;
    public double getKeyIncrement()
    {
	return this.keyincrement;
    }
    
    public void setKeyIncrement( double keyincrement )
    {
	this.keyincrement = keyincrement;
    }

    public void keyPressed( KeyEvent event )
    {
	switch( event.getKeyCode() )
	{
	case KeyEvent.VK_DOWN:
	    setValue( getValue() - this.getKeyIncrement() );
	    break;
	case KeyEvent.VK_UP:
	    setValue( getValue() + this.getKeyIncrement() );
	    break;
	case KeyEvent.VK_LEFT:
	    setKeyIncrement( getKeyIncrement() * 10 );
	    break;
	case KeyEvent.VK_RIGHT:
	    setKeyIncrement( getKeyIncrement() / 10 );
	    break;
	}
    }

    public void keyReleased( KeyEvent event )
    {
    }

    protected boolean snapToGrid = false;
    public void setSnapToGrid( boolean snap )
    {
	setSnapToGrid( snap, 1.0 );
    }

    public void setSnapToGrid( boolean snapToGrid, double grid )
    {
	this.snapToGrid = snapToGrid;
	this.setGrid( grid );
    }

    protected double grid = 1.0;
    public void setGrid( double grid )
    {
	this.grid = grid;
	setValue( value );
    }

    // Constructor
    // --------------------------------------------------------------------------
    public EnergySetterUI()
    {
	setFont( new Font("SansSerif", Font.PLAIN, 10) );
	// Toggle the flag first so the setter always takes effect and leaves mouse input disabled
	setEnableSetValue(!(enableSetValue = !enableSetValue));
    }

    // Orientation Choices
    // --------------------------------------------------------------------------
    public static final int VERTICAL    = 0;
    public static final int HORIZONTAL  = 1;

    // Label Location Choices
    // --------------------------------------------------------------------------
    public static final int LEFT        = 2;
    public static final int RIGHT       = 3;
    public static final int TOP         = 4;
    public static final int BOTTOM      = 5;

    // Main Switches
    // --------------------------------------------------------------------------
    protected int orientation = VERTICAL;
    protected int label_location = LEFT;
    boolean isFilled       = true;
    boolean showSlider     = false;

    // Value Variables
    // --------------------------------------------------------------------------
    protected double value = 0.0;
    protected double startValue = 0.0;
    protected boolean enableSetValue = false;

    // Zoom Variables
    // --------------------------------------------------------------------------
    protected boolean enableSetZoom = false;

    // Color Variables
    // --------------------------------------------------------------------------
    protected Color barColor = new Color( 254, 12, 12 );

    // Track Geometry Values
    // --------------------------------------------------------------------------
    protected static final int trackWidth      = 10;
    protected static final int majorTicWidth   = 8;
    protected static final int minorTicWidth   = 4;
    protected Rectangle trackRect = new Rectangle(10,10,10,10);

    // Tic Switches
    // --------------------------------------------------------------------------
    protected boolean showMajorTics     = true;
    protected boolean showMinorTics     = true;

    // Label Switches
    // --------------------------------------------------------------------------
    protected boolean showLabels = true;
    protected boolean showStandardLabels = true;
    protected boolean showUserDefinedLabels = true;

    // Lookup Tables
    // --------------------------------------------------------------------------
    protected double majorTicSpacing = 25;
    protected double minorTicSpacing = 5;

    protected int[] majorticlist = new int[0];
    protected int[] minorticlist = new int[0];

    protected int labelWidth;
    protected int labelHeight;
    protected int textstart = 0;
    protected int textstyle = 4;

    // Misc Variables
    // --------------------------------------------------------------------------
    protected int screenoffset=30;
    protected double valmax = 100;
    protected double valmin = -100;
    protected boolean use_fixed_width_labels=true;

    Vector userDefinedLabels = new Vector();
    Vector standardLabels    = new Vector();
    private Vector eventListeners = new Vector();

    // Utility Functions
    // --------------------------------------------------------------------------

    // Return size of scale in orientation direction
    public int getScreenSize()
    {
	int h = getSize().height;
	int w = getSize().width;
	int o = 2*getScreenOffset();
	int s = 0;

	if( orientation == VERTICAL )
	{
	    h = Math.max( s, h-o );
	    s = h;
	}
	else // horizontal
	{
	    w = Math.max( s, w-o );
	    s = w;
	}

	return s;
    }


    // All scales have an offset, either left, right, top or bottom.
    // It is the distance from the beginning of the canvas.
    public int getScreenOffset()
    {
	return this.screenoffset;
    }


    public void setScreenOffset( int offset )
    {
	this.screenoffset = offset;
    }


    /**
     * Set the screen size along the orientation direction.
     */
    public void setScreenSize( int size )
    {
	Dimension d = getPreferredSize();

	if( orientation == VERTICAL )
	    setSize( d.width, size );
	else
	    setSize( size, d.height );
    }


    /**
     * Convert screen position to world value.  This function will return a
     * valid value, regardless of the range of valmin, valmax, or the width/height.
     */
    public double screenToWorld( int value )
    {
	int screenSize = getScreenSize();
	if( screenSize <= 0 )
	    return (valmax-valmin)/2;

	double range = (valmax - valmin)/(double)screenSize;
	double p = (double)(value - getScreenOffset());

	// Flip top and bottom on vertical orientation.
	if( orientation == VERTICAL )
	    p = screenSize - p;

	return range*p + valmin;
    }


    /**
     * Convert world value to screen position.  If the world value is NaN, this
     * function will return the screen position of startValue. If the world value
     * is infinite, either + or -, this function will return the screen offset.
     */
    public int worldToScreen( double value )
    {
	// Special Cases
	if( Double.isNaN(value) )
	    return worldToScreen( this.startValue );
	if( Double.isInfinite( value ) )
	    return getScreenOffset();
	
	int ss = getScreenSize();
	double range = ss/(valmax-valmin);
	
	double screenpos = (value-valmin)*range;
	
	// Flip top and bottom on vertical orientation.
	if( orientation == VERTICAL )
	    screenpos = ss-screenpos;

	return (int)Math.round(screenpos + getScreenOffset());
    }

    // Current-Value Encapsulation
    // --------------------------------------------------------------------------
    public double getCurrentValue()
    {
	return getValue();
    }

    public void setCurrentValue( double d )
    {
	setValue( d );
    }

    // Actual Value Encapsulation
    // --------------------------------------------------------------------------
    public double getValue()
    {
	return this.value;
    }

    public void setValue( double d )
    {
	setValue( d, false );
    }

    private void setValue( double value, boolean isAdjusting )
    {
	if( snapToGrid ) value = (Math.round(value*(1/grid))*grid);
	this.value = value;
	repaint();
	postValue( isAdjusting );
    }

    public void postValue( boolean isAdjusting )
    {
	// Create an event
	ScalarEvent event = new ScalarEvent(this, getValue(), isAdjusting);

	// Clone the vector, so we can post the event while others are being
	// added or removed elsewhere.
	Vector v;
	synchronized(this)
	{
	    v = (Vector)eventListeners.clone();
	}

	// Call all the listener objects
	int n = v.size();
	for( int i=0; i < n; i++ )
	{
	    ScalarListener el = (ScalarListener)v.elementAt(i);
	    if( el != this )
		el.valueChanged( event );
	}
    }

    public void setStartValue( double val )
    {
	this.startValue = val;
    }

    // Value Range Encapsulation
    // --------------------------------------------------------------------------

    public void setValueRange( double min, double max )
    {
	this.setRange( min, max );
    }

    public void setRange( double min, double max)
    {
	if(min == max)
	{
	    System.err.println("Error in qsad.components.EnergySetterUI.setRange( "+min+", "+max+");");
	    System.err.println("\tmin must not equal max.");
	    min=max-1;
	}

	this.valmin = min;
	this.valmax = max;

	invalidate();

	// Limit value to the range
	if( value < valmin )
	    setValue( valmin );
	else if( value > valmax )
	    setValue( valmax );
	else
	    repaint();
    }

    public double getMinVal()
    {
	return this.valmin;
    }

    public double getMaxVal()
    {
	return this.valmax;
    }

    public void setIsFilled( boolean b )
    {
	isFilled = b;
    }

    public boolean getIsFilled()
    {
	return isFilled;
    }

    public void setShowSlider( boolean b )
    {
	showSlider = b;
    }

    public boolean getShowSlider()
    {
	return showSlider;
    }


    public void setBarColor( Color c )
    {
	this.barColor = c;
    }

    public Color getBarColor()
    {
	return this.barColor;
    }

    public boolean getShowLabels()
    {
	return showLabels;
    }

    public void setShowLabels( boolean v )
    {
	showLabels = v;
	invalidate();
    }

    public boolean getShowMajorTics()
    {
	return showMajorTics;
    }

    public void setShowMajorTics( boolean v )
    {
	showMajorTics = v;
	invalidate();
    }

    public boolean getShowMinorTics()
    {
	return showMinorTics;
    }

    public void setShowMinorTics( boolean v )
    {
	showMinorTics = v;
	invalidate();
    }

    public void setOrientation( int orientation )
    {
	this.orientation = orientation;
	validate();
	invalidate();
    }

    public int getOrientation()
    {
	return orientation;
    }

    public void setLabelLocation( int location )
    {
	this.label_location = location;
	validate();
	invalidate();
    }

    public int getLabelLocation()
    {
	return this.label_location;
    }

    /**
     * Forces the label width to be based on the width of the
     * string "-000".
     */
    public void useNarrowLabels()
    {
	use_fixed_width_labels=false;
    }

    protected void computeLabels()
    {
	FontMetrics fm = getFontMetrics( getFont() );
	// Measure the labels for the current font
	labelHeight = TextUtil.getMaxValueHeight( getFont() );
	labelWidth = TextUtil.getMaxValueWidth( getFont() );
	if(!use_fixed_width_labels)
	    labelWidth = fm.stringWidth("-000");
    }

    protected void computeTics()
    {
	int i;
	double[] a=new double[0];
	
	// Derive the tic spacing from the world span covered by 50 pixels:
	// major tics at the next power of ten, minor tics at twice the
	// power of ten of that span.
	double w = screenToWorld( getScreenOffset() );
	double z = screenToWorld( getScreenOffset()+50 );
	
	if(Double.isNaN(w) || Double.isNaN(z))
	{
	    this.majorTicSpacing = (valmax-valmin);
	    this.minorTicSpacing = (valmax-valmin);
	}
	else
	{
	    ScientificNotationBigDecimal sns = 
		new ScientificNotationBigDecimal( Math.abs(w-z) );
	    this.majorTicSpacing = Math.pow( 10, sns.exponent+1 );
	    this.minorTicSpacing = 2*Math.pow( 10, sns.exponent);
	}

	double[] t;
	if(this.showMinorTics)
	{
	    t = getTics( this.startValue, this.valmin, this.valmax,
			 this.minorTicSpacing );
	    this.minorticlist = new int[t.length];
	    for( i=0; i<t.length; i++)
		this.minorticlist[i] = worldToScreen( t[i] );
	}
	else
	    this.minorticlist = new int[0];

	if(this.showMajorTics)
	{
	    t = getTics( this.startValue, this.valmin, this.valmax,
			 this.majorTicSpacing );
	    this.majorticlist = new int[t.length];
	    for( i=0; i<t.length; i++)
		this.majorticlist[i] = worldToScreen( t[i] );
	}
	else
	    this.majorticlist = new int[0];


	if(this.showStandardLabels)
	{
	    t = getTics( this.startValue, this.valmin, this.valmax,
			 this.majorTicSpacing );
	    this.standardLabels.removeAllElements();
	    for(i=0; i<t.length; i++)
		this.standardLabels.addElement( new LabelPair( t[i] ) );
	}

    }

    protected double[] getTics( double s, double min, double max, double spc )
    {
	if( s < min ||  s > max) s=min;
	Vector list = new Vector(10,10);
	list.addElement( new Double(s) );
	for(double b=s-spc; b > min; b-=spc)
	    list.addElement( new Double(b) );
	list.addElement( new Double(min) );
	for(double b=s+spc; b < max; b+=spc)
	    list.addElement( new Double(b) );
	list.addElement( new Double(max) );

	// Convert the vector to a primitive array
	int n = list.size();
	double[] a = new double[n];
	for( int i=0; i<n; i++ )
	    a[i] = ((Double)list.elementAt(i)).doubleValue();

	return a;
    }

    public synchronized void removeAllLabels()
    {
	this.userDefinedLabels.removeAllElements();
	this.repaint();
    }

    public synchronized void addLabel( double v )
    {
	LabelPair lp = new LabelPair( v );
	lp.setUnits("eV");
	this.userDefinedLabels.addElement( lp );
	this.repaint();
    }

    public synchronized void removeLabel( double v )
    {
	this.userDefinedLabels.removeElement( new LabelPair(v) );
	this.repaint();
    }

    public void setEnableSetCurrentValue( boolean flag )
    {
	setEnableSetValue( flag );
    }

    public void setEnableSetValue( boolean b )
    {
	if(b!=enableSetValue)
	{
	    enableSetValue = b;
	    if(enableSetValue)
	    {
		addMouseListener( this );
		addMouseMotionListener( this );
	    }
	    else
	    {
		removeMouseListener( this );
		removeMouseMotionListener( this );
	    }
	}
    }

    public void setEnableSetZoom( boolean b )
    {
    }

    public boolean getEnableSetZoom()
    {
	return enableSetZoom;
    }

    // *******************************************************************
    // Event Changes
    // *******************************************************************

    public synchronized void addScalarListener( ScalarListener l )
    {
	if(!eventListeners.contains( l ))
	    eventListeners.addElement( l );
    }

    public synchronized void removeScalarListener( ScalarListener l )
    {
	if(eventListeners.contains( l ))
	    eventListeners.removeElement( l );
    }

    // Selection Events
    // ----------------------------------------------
    public void valueChanged( ScalarEvent event )
    {
	this.value = event.getValue();
	this.repaint();
    }

    protected void computeTrack()
    {
	if(orientation==VERTICAL)
	{
	    if(label_location==LEFT)
	    {
		// Track Rectangle Geometry
		trackRect.x = 8+(showLabels?labelWidth:0);
		// Text label placement
		textstart = (showLabels?labelWidth:0);
		textstyle = 4;
	    }
	    else // label is on right
	    {
		// Track Rectangle Geometry
		trackRect.x = 0;
		// Text label placement
		textstart = 18;
		textstyle = 3;
	    }

	    trackRect.y = worldToScreen(valmax);
	    trackRect.width = 10;
	    trackRect.height = Math.abs(worldToScreen(valmin)-worldToScreen(valmax));
	}
	else // HORIZONTAL
	{
	    if(label_location==TOP)
	    {
		// Track Rectangle Geometry
		trackRect.y = (showLabels?labelHeight:0);
		// Text label placement
		textstart = 0;
		textstyle = 2;
	    }
	    else // label is on bottom
	    {
		// Track Rectangle Geometry
		trackRect.y = 0;
		// Text label placement
		textstart = trackRect.height+8;
		textstyle = 2;
	    }

	    trackRect.x = worldToScreen(valmin);
	    trackRect.width = Math.abs(worldToScreen(valmax)-worldToScreen(valmin));
	    trackRect.height = 10;
	}
    }

    public int pref_size = 240;
    public void setPreferredSize( int pref_size )
    {
	this.pref_size = pref_size;
    }

    public Dimension getMinimumSize()
    {
	return getPreferredSize();
    }

    public Dimension getMaximumSize()
    {
	return getPreferredSize();
    }

    public Dimension getPreferredSize()
    {
	if( orientation==VERTICAL )
	{
	    return getPreferredSizeVertical();
	}
	else // Horizontal
	{
	    return getPreferredSizeHorizontal();
	}
    }

    public Dimension getPreferredSizeVertical()
    {
	// This method should recompute the layout
	computeLabels();
	computeTrack();

	if(showLabels)
	    return new Dimension( labelWidth+10+majorTicWidth, labelHeight+this.pref_size);;

	return new Dimension( 18, labelHeight+this.pref_size);
    }

    public Dimension getPreferredSizeHorizontal()
    {
	// This method should recompute the layout
	computeLabels();
	computeTrack();

	return new Dimension( labelWidth+this.pref_size, labelHeight+10+majorTicWidth);
    }


    public void paint( Graphics g )
    {
     	g.setColor( getBackground() );
     	g.fillRect( 0,0, getSize().width, getSize().height );
	if( orientation==HORIZONTAL )
	{
	    paintHorizontal( g );
	}
	else
	{
	    paintVertical( g );
	}
    }

    public void paintVertical( Graphics g )
    {
	int i=0;

	int min_px = worldToScreen(valmin);
	int max_px = worldToScreen(valmax);
	computeTics();
	computeLabels();
	computeTrack();


	// Draw the empty bar
	g.setColor(Color.white);
	g.fillRect( trackRect.x, trackRect.y, trackRect.width-1, trackRect.height );
	g.setColor(Color.black);
	g.drawRect( trackRect.x, trackRect.y, trackRect.width-1, trackRect.height );

	int fillstart, fillend;
	if( isFilled )
	{
	    // Plot the filled bar
	    fillstart = worldToScreen(startValue);
	    fillend = worldToScreen( value );
	    if(value<valmin)	fillend = worldToScreen( valmin );
	    if(value>valmax)	fillend = worldToScreen( valmax );

	    g.setColor( barColor );
	    g.fill3DRect( trackRect.x+1, Math.min(fillstart,fillend),
			      trackRect.width-2, Math.abs(fillstart-fillend),
			      true );
	    
	    if(value<valmin)
	    {
		TextUtil.drawStringInBox( g, "-",
			       trackRect.x+1+(trackRect.width-2)/2, fillend-2,
			       1,
			       this.getBackground(), this.barColor, this.getBackground() );
	    }
	    if(value>valmax)
	    {
		TextUtil.drawStringInBox( g, "+",
			       trackRect.x+1+(trackRect.width-2)/2, fillend+2,
			       2,
			       this.getBackground(), this.barColor, this.getBackground() );
	    }
	}

	// **************
	// Draw the slider
	if(showSlider)
	{
	    int slide = worldToScreen( value );
	    if(value<valmin)	slide = worldToScreen( valmin );
	    if(value>valmax)	slide = worldToScreen( valmax );
	    g.setColor(getBackground());
	    g.fillRect( trackRect.x + 2, slide-5, trackRect.width-4 , 10 );
	    g.setColor(Color.black);
	    g.drawRect( trackRect.x + 2, slide-5, trackRect.width-5, 10-1 );
	    g.drawLine( trackRect.x, slide, trackRect.x+trackRect.width-2, slide );
	}


	// Draw minortics
	if(showMinorTics)
	{
	    g.setColor(getForeground());
	    for(i=0,fillstart=minorticlist.length; i<fillstart; i++)
		g.drawLine( trackRect.x+trackRect.width, minorticlist[i], 
			    trackRect.x+trackRect.width-minorTicWidth,
			    minorticlist[i] );
	}

	// Draw majortics
	if(showMajorTics)
	{
	    g.setColor(getForeground());
	    for(i=0,fillstart=majorticlist.length; i<fillstart; i++)
		g.drawLine( trackRect.x, majorticlist[i], trackRect.x+majorTicWidth,
			    majorticlist[i] );
	}

	if(showStandardLabels)
	{
	    g.setFont(this.getFont());
	    g.setColor(getForeground());
	    if(showLabels)
	    {
		LabelPair[] t = new LabelPair[standardLabels.size()];
		standardLabels.copyInto( t );
		paintLabels( g, getForeground(), t );
		t = null;
	    }
	}

	if(this.userDefinedLabels.size()>0)
	{
	    g.setFont(this.getFont());
	    g.setColor(getForeground());
	    if(showLabels)
	    {
		LabelPair[] t = new LabelPair[userDefinedLabels.size()];
		userDefinedLabels.copyInto( t );
		paintLabels( g, Color.white, Color.red, Color.black, t );
		t = null;
	    }
	}
    }

    public void paintHorizontal( Graphics g )
    {

	int min_px = worldToScreen(valmin);
	int max_px = worldToScreen(valmax);
	computeTics();
	computeLabels();
	computeTrack();



	int fillstart;
	// Draw the empty bar-------------------------------
	g.setColor(Color.white);
	g.fillRect( trackRect.x, trackRect.y, trackRect.width,   trackRect.height   );

	g.setColor(Color.black);
	g.drawRect( trackRect.x, trackRect.y, trackRect.width,   trackRect.height-1 );

	int fillend;
	if( isFilled )
	{
	    // Plot the filled bar
	    fillstart = worldToScreen(startValue);
	    fillend = worldToScreen( value );
	    if(value<valmin)	fillend = worldToScreen( valmin );
	    if(value>valmax)	fillend = worldToScreen( valmax );

	    g.setColor( barColor );
	    g.fillRect( Math.min(fillstart,fillend), trackRect.y+1,
			Math.abs(fillstart-fillend), trackRect.height-2 );
	    
	    if(value<valmin)
	    {
		TextUtil.drawStringInBox( g, "-",
				   fillend+2, trackRect.y+trackRect.height/2,
				   4,
				   getBackground(), barColor, getBackground() );
	    }

	    if(value>valmax)
	    {
		TextUtil.drawStringInBox( g, "+",
				   fillend+2, trackRect.y+trackRect.height/2,
				   3,
				   getBackground(), barColor, getBackground() );
	    }

	}


	// **************
	// Draw the slider
	if( showSlider )
	{
	    int slide;
	    slide = worldToScreen( value );
	    if(value<valmin)	slide = worldToScreen( valmin );
	    if(value>valmax)	slide = worldToScreen( valmax );
	    g.setColor(getBackground());
	    g.fillRect( slide-5, trackRect.y+2, 9, trackRect.height-4 );
	    g.setColor(Color.black);
	    g.drawRect( slide-5, trackRect.y+2, 9, trackRect.height-5 );
	    g.drawLine( slide, trackRect.y, slide, trackRect.y+trackRect.height-1 );
	}

	// Draw minortics------------------------------
	if( showMinorTics )
	{
	    g.setColor(getForeground());
	    for(int i=0,j=minorticlist.length; i<j; i++)
		g.drawLine( minorticlist[i], trackRect.y+trackRect.height-1, 
			    minorticlist[i] , trackRect.y+trackRect.height-1-minorTicWidth );
	}

	// Draw majortics
	if( showMajorTics )
	{
	    g.setColor(getForeground());
	    for(int i=0,j=majorticlist.length; i<j; i++)
		g.drawLine( majorticlist[i], trackRect.y,
			    majorticlist[i], trackRect.y+majorTicWidth);
	}

	if(this.showStandardLabels)
	{
	    g.setFont(this.getFont());
	    g.setColor(getForeground());
	    if(this.showLabels)
	    {
		LabelPair[] t = new LabelPair[standardLabels.size()];
		standardLabels.copyInto( t );
		paintLabels( g, getForeground(), t );
		t = null;
	    }
	}

	if(this.userDefinedLabels.size()>0)
	{
	    g.setFont(this.getFont());
	    g.setColor(getForeground());
	    if(showLabels)
	    {
		LabelPair[] t = new LabelPair[userDefinedLabels.size()];
		userDefinedLabels.copyInto( t );
		paintLabels( g, Color.white, Color.red, Color.black, t );
		t = null;
	    }
	}

    }

    protected void paintLabels( Graphics g, Color boxcolor, LabelPair[] list )
    {
	paintLabels( g, getBackground(), boxcolor, getBackground(), list );
    }

    protected void paintLabels( Graphics g, Color boxcolor, Color textcolor, Color bordercolor, LabelPair[] list )
    {
	int n = list.length;
	g.setColor( textcolor );
	for( int i=0; i < n; i++ )
	    list[i].paint( g, boxcolor, textcolor, bordercolor );
    }

    protected boolean dragging = false;
    public boolean isDragging()
    {
	return this.dragging;
    }

    public void mouseEntered( MouseEvent e ) {
	if(isFocusTraversable()) requestFocus();
    }
    public void mouseExited( MouseEvent e )  {}
    public void mouseMoved( MouseEvent e )   {}
    
    protected boolean start_drag=false;
    protected int click_x=-1, click_y=-1;
    
    public void mouseClicked( MouseEvent e ) 
    {
 	dragging = false;
	start_drag=false;
	click_x = e.getX(); click_y = e.getY(); 
	setValue( Math.max(
 	    Math.min( screenToWorld(orientation==VERTICAL?e.getY():e.getX()) , valmax ), 
	    valmin ) );
    }
    
    public void mousePressed( MouseEvent e ) 
    {
	if(isFocusTraversable())
	    requestFocus();
	start_drag=true;
    }
    
    public void mouseDragged( MouseEvent e )
    {
	if(start_drag)
	{
	    if(this.orientation==VERTICAL)
	    {
		if(Math.abs(click_y-e.getY())<5) return;
		click_y = e.getY();
	    }
	    else
	    {
		if(Math.abs(click_x-e.getX())<5) return;
		click_x = e.getX();
	    }
	    dragging=true;
	    start_drag=false;
	}
	double p;
	if(orientation==VERTICAL)
	    p = screenToWorld(e.getY());
	else
	    p = screenToWorld(e.getX());
	setValue( Math.max( Math.min( p, valmax ), valmin ) , dragging  );
    }
    
    public void mouseReleased( MouseEvent e )
    {
	dragging = false;
	start_drag=false;
	double p;
	if(orientation==VERTICAL)
	    p = screenToWorld( e.getY() );
	else
	    p = screenToWorld( e.getX() );
	setValue( Math.max( Math.min( p, valmax ), valmin ) , dragging );
    }
    
    
    class LabelPair
    {
	protected double value;
	protected String label;
	protected String units = "";
	protected Color boxcolor;
	protected Color textcolor;
	protected Color bordercolor;
	
	public LabelPair( double value ) 
	{ 
	    this.value = value; 
	    this.label = TextUtil.format( this.value )+" "+units;
	}
	
	public void setUnits( String units )
	{
	    this.units = units;
	    this.label = TextUtil.format( this.value )+" "+this.units;
	}
	
	public boolean equals( Object o )
	{
	    if(!(o instanceof LabelPair))
		return false;
	    LabelPair clpo = (LabelPair)o;
	    return value == clpo.value;
	}
	
	public void update( Graphics g ) { paint(g); }
	public void paint( Graphics g )
	{
	    paint( g, getBackground(), g.getColor(), getBackground() );
	}
	
	public void paint( Graphics g, Color boxcolor, Color textcolor, Color bordercolor )
	{
	    int va = worldToScreen( this.value );
	    if(EnergySetterUI.this.orientation==HORIZONTAL)
	    {
		if(EnergySetterUI.this.label_location==TOP)
		{
		    g.drawLine( va, textstart, va, trackRect.y+trackRect.height );
		}
		TextUtil.drawStringInBox( g, label, va, textstart, textstyle, 
					  boxcolor, textcolor, bordercolor );
	    }
	    else
	    {
		if(label_location==LEFT)
		    g.drawLine( textstart, va, trackRect.x+trackRect.width,   va );
		else
		    g.drawLine( trackRect.x, va, trackRect.x+trackRect.width+majorTicWidth, va );


		TextUtil.drawStringInBox( g, label, textstart, va, textstyle, 
					  boxcolor, textcolor, bordercolor );
	    }
	}
    }
    
    
    
    
    // **************************************************************
    
    public static void main( String[] arg )
    {
	final EnergySetterUI center = new EnergySetterUI();
	center.setForeground( Color.black );
	center.setBackground( Color.red );
	center.setRange(0,100);
	center.setOrientation(VERTICAL);
	center.setLabelLocation( LEFT );
	center.setLabelLocation( RIGHT );
	center.setOrientation(HORIZONTAL);
	center.setLabelLocation( BOTTOM );
	center.setLabelLocation( TOP );
	center.setEnableSetValue( true );
	center.setFocusTraversable(true);
	center.setShowSlider( true );
	center.setIsFilled( true );

	final EnergySetterUI north = new EnergySetterUI();
	north.setForeground( Color.black );
	north.setBackground( Color.blue );
	north.setRange(0,24);
	north.setScreenSize( 240 );
	north.setOrientation( HORIZONTAL );
	north.setLabelLocation( TOP );
	north.setIsFilled( true );
	north.setShowLabels( true );
	north.setShowMajorTics( true );
	north.setShowMinorTics( true );
	north.setEnableSetValue( true );
	north.setFocusTraversable(true);
	north.setShowSlider( true );

	final EnergySetterUI east = new EnergySetterUI();
	east.setForeground( Color.black );
	east.setBackground( Color.green );
	east.setRange(-100,100);
	east.setScreenSize( 240 );
	east.setOrientation( VERTICAL );
	east.setLabelLocation( RIGHT );
	east.setIsFilled( true );
	east.setEnableSetValue( false );
	east.setEnableSetZoom( false );
	east.setShowLabels( true );
	east.setShowMajorTics( true );
	east.setShowMinorTics( true );
	east.setEnableSetValue( true );
	east.setFocusTraversable(true);
	east.setShowSlider( true );

	final EnergySetterUI south = new EnergySetterUI();
	south.setForeground( Color.black );
	south.setBackground( Color.yellow );
	south.setRange(0,24);
	south.setScreenSize( 240 );
	south.setOrientation( HORIZONTAL );
	south.setLabelLocation( BOTTOM );
	south.setIsFilled( true );
	south.setEnableSetValue( false );
	south.setEnableSetZoom( false );
	south.setShowLabels( true );
	south.setShowMajorTics( true );
	south.setShowMinorTics( true );
	south.setEnableSetValue( true );
	south.setFocusTraversable(true);
	south.setShowSlider( true );

	final EnergySetterUI west = new EnergySetterUI();
	west.setRange(-100,100);
	west.setScreenSize( 240 );
	west.setOrientation( VERTICAL );
	west.setLabelLocation( LEFT );
	west.setIsFilled( true );
	west.setEnableSetValue( false );
	west.setEnableSetZoom( false );
	west.setShowLabels( true );
	west.setShowMajorTics( true );
	west.setShowMinorTics( true );
	west.setEnableSetValue( true );
	west.setFocusTraversable(true);
	west.setShowSlider( true );

	
	Frame f = new Frame("EnergySetterUI Test");

	f.setFont( new Font("SansSerif", Font.PLAIN, 10) );
	f.setForeground( Color.black );
	f.setBackground( new Color( 204, 204, 153 ) );
	f.setLayout( new FlowLayout() );
	
	f.addWindowListener( new WindowAdapter()  { 
	    public void windowClosing( WindowEvent e )  { System.exit(0); }
	} );
	
	f.addNotify();

	f.setLayout( new BorderLayout() );
	f.add("Center", new DoubleBufferedPanel(center) );
	f.add("North",  new DoubleBufferedPanel(north) );
	f.add("East",   new DoubleBufferedPanel(east) );
	f.add("South",  new DoubleBufferedPanel(south) );
	f.add("West",   new DoubleBufferedPanel(west) );

	f.pack();
	f.show();
    }
}
