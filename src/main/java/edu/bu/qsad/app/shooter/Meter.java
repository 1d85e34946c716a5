package edu.bu.qsad.app.shooter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import lava.LavaVersion;
import lava.math.ScientificNotationBigDecimal;

import qsad.components.ScalarEvent;
import qsad.components.ScalarListener;
import qsad.components.TextUtil;

public class Meter extends Component implements MouseListener,MouseMotionListener, KeyListener, FocusListener, ScalarListener {
	
	// FocusTraversable Functionality
	protected boolean is_focus_trav = false;
	protected double keyincrement = 1.0;
	
	public void setFocusTraversable(boolean b){

		setFocusTraversable(b,true);
	}
	
	public void setFocusTraversable(boolean b, boolean updateListeners) {
		is_focus_trav = b;
		if (updateListeners) {
			if (is_focus_trav) {
				addKeyListener(this);
				addFocusListener(this);
			} else {
				removeKeyListener(this);
				removeFocusListener(this);
			}
		}
	}
	
	public boolean isFocusTraversable() {
		return is_focus_trav;
	}
	
	public void focusGained(FocusEvent e) {
		repaint();
	}
	public void focusLost(FocusEvent e) {
		repaint();
	}
	
	public double getKeyIncrement(){
		return keyincrement;
	}

	public void setKeyIncrement(double incr){
		this.keyincrement = incr;
	}
	
	public void keyPressed(KeyEvent ke) {
		switch (ke.getKeyCode()) {
			case (KeyEvent.VK_UP):
				setValue(getValue()+getKeyIncrement());
				
				break;
			case (KeyEvent.VK_DOWN):
				setValue(getValue()-getKeyIncrement());
				
				break;
			case (KeyEvent.VK_RIGHT):
				this.setKeyIncrement(getKeyIncrement()/10);
				break;
			case (KeyEvent.VK_LEFT):
				this.setKeyIncrement(getKeyIncrement()*10);
				break;
		}
	}
	
	public void keyReleased(KeyEvent ke) {
		
	}
	
	public void keyTyped(KeyEvent ke) {
		
	}
	
	// END - FocusTraversable Functionality

	/** indicates vertical/horizontal layout. */
	public static final int VERTICAL = 0;
	/** indicates vertical/horizontal layout. */
	public static final int HORIZONTAL = VERTICAL + 1;
	
	/** indicates location of labels/text. */
	public static final int LEFT = HORIZONTAL + 1;
	/** indicates location of labels/text. */
	public static final int RIGHT = LEFT + 1;
	/** indicates location of labels/text. */
	public static final int TOP = RIGHT + 1;
	/** indicates location of labels/text. */
	public static final int BOTTOM = TOP + 1;
	
	protected int orientation = VERTICAL;
	protected int label_location = LEFT;
	
	
  static {
    LavaVersion.disableExpiration();
  }		
	
	// user changeable properties
	boolean isFilled = true;
	boolean showSlider = false;
	protected double value = 0;
  protected double startValue = 0;
	protected boolean enableSetValue = false;

  protected boolean snapToGrid = false;
  protected double grid = 1.0;

	protected boolean enableSetZoom = false;
	protected Color barColor = new Color(254, 12, 12);	
	
	protected static final int trackWidth = 10;// width of track in pixels
	protected static final int majorTicWidth = 8;
	protected static final int minorTicWidth = 4;

	protected Rectangle trackRect = new Rectangle(trackWidth, trackWidth, trackWidth, trackWidth);
	protected boolean showMajorTics = true;
	protected boolean showMinorTics = true;
	protected boolean showLabels = true;
	protected boolean showStandardLabels = true;
	protected boolean showUserDefinedLabels = true;
	protected double majorTicSpacing = 25;
	protected double minorTicSpacing = 5;
	protected int[] majorticlist = new int[0]; ;
	protected int[] minorticlist = new int[0];
	protected int labelWidth = 0;
	protected int labelHeight = 0;
	
	// start position for text
	protected int textstart = 0;
	
	// text style/alignment code passed to TextUtil.drawStringInBox
	protected int textstyle = 4;
	
	// offset screen of top...allows for spacing above tracks.
	protected int screenoffset = 30;
	
	protected double valmax = 100;
	protected double valmin = -100;
	protected boolean use_fixed_width_labels = true;
		
	Vector userDefinedLabels = new Vector();
	Vector standardLabels = new Vector();
	private Vector eventListeners = new Vector();
	public int pref_size=100;
	protected boolean dragging = false;
	protected boolean start_drag = false;
	protected int click_x = -1;
	protected int click_y = -1;
		
	
	public int getScreenSize() {
		Dimension d = getSize();
		int w = d.height;
		int h = d.width;
		int offset = 2*getScreenOffset();
		int screen_size = 0;
		if (orientation==VERTICAL) {
			screen_size = Math.max(0,w - offset);
		} else {
			screen_size = Math.max(0,h - offset);
		}	
		return screen_size;
	}
	
	public int getScreenOffset() {
		return screenoffset;
	}
	
	public void setScreenOffset(int offset) {
		screenoffset = offset;
	}
	
	public void setScreenSize(int w) {
		Dimension d = getPreferredSize();
		if (orientation==VERTICAL) {
			d.height = w;
		} else {
			d.width = w;
		}
		
		setSize(d);
	}
	
	public double screenToWorld( int sv ){
		int screen_size = getScreenSize();
		if (screen_size<=0) {
			return (valmax - valmin)/2.0;
		}
		double qd = (valmax - valmin)/(double)screen_size;
		double r = sv - getScreenOffset();
		if (orientation==VERTICAL)
			r = screen_size - r;
		r = r*qd + valmin;
		return r;
	}
	
	public int worldToScreen( double v ) {
		if (Double.isNaN(v)) {
			return worldToScreen(startValue);
		}
		if (Double.isInfinite(v)) {
			return getScreenOffset();
		}
		double qd = getScreenSize()/(valmax - valmin);
		double r = (v-valmin)*qd;
		if (orientation==VERTICAL)
			r = getScreenSize() - r;
		return (int)Math.round(r + getScreenOffset());
	}
	
	public double getValue() {
		return value;
	}
	
  public void setValue(double v) {
    setValue( v, true );  
  }
	
  public void setValue(double v, boolean postvalue) {
    setValue(v, postvalue, false);  
  }
  

	private void setValue(double v, boolean postvalue, boolean is_dragging) {	
    if( snapToGrid ) {
		  v = Math.round(v*(1/grid))*grid;
    }
		value = v;
		repaint();
    if( postvalue ) {
      postValue(is_dragging);
    }  
  }
  
  public void postValue( boolean is_dragging ) {
    ScalarEvent se = new ScalarEvent( this , getValue(), is_dragging );
    Vector tmplist = null;
    synchronized(this) {
      tmplist =  (Vector)eventListeners.clone();
    }
    for (int i = 0, n = tmplist.size(); i < n; i++) {
      ScalarListener L = (ScalarListener)tmplist.elementAt(i);
      if( L != this ) {
        L.valueChanged( se );
      }
    }
  }

  public void setStartValue( double v ) {
    startValue = v;
  }

  public void setSnapToGrid( boolean snapToGrid, double grid ) {
    this.snapToGrid = snapToGrid;
    this.grid = grid;
  }
	
	public void setRange(double minval, double maxval) {
    if( minval == maxval ) {
      System.err.println("Error in qsad.components.Meter.setRange( "+ minval + ", "+ maxval +");");
      System.err.println("\tmin must not equal max.");
      minval = maxval - 1;
    }
		valmin = minval;
		valmax = maxval;
		invalidate();
		if (value< valmin )
			setValue(valmin);
		else if (value>valmax)
			setValue( valmax);
		else
			repaint();
	}
	
	public double getMinVal() { return valmin; }
	
	public double getMaxVal() { return valmax; }
	
	public void setIsFilled( boolean isFilled) {
		this.isFilled = isFilled;
	}
	public boolean getIsFilled() {
		return this.isFilled;
	}
	
	public void setShowSlider( boolean show) {
		this.showSlider = show;
	}
	
	public boolean getShowSlider() {
		return this.showSlider;
	}
	
	public void setBarColor( Color c ) {
		barColor = c;
	}
	public Color getBarColor( ) {
		return this.barColor;
	}
	
	public boolean getShowLabels() {
		return showLabels;
	}
	public void setShowLabels( boolean v ) {
		showLabels = v;
		invalidate();
	}
	public boolean getShowMajorTics() {
		return showMajorTics;
	}
	
	public void setShowMajorTics(boolean show) {
		showMajorTics = show;
		invalidate();
	}
	
	public boolean getShowMinorTics() {
		return showMinorTics;
	}
	
	public void setShowMinorTics(boolean show) {
		showMinorTics = show;
		invalidate();
	}
	
	public void setOrientation( int orientation ) {
		this.orientation = orientation;
		validate();	
		invalidate();
	}
	
	public int getOrientation() {
		return orientation;
	}
		
	public void setLabelLocation( int location ) {
		label_location = location;
		validate();
		invalidate();
	}
	
	public int getLabelLocation() {
		return label_location;
	}
	
	public void useNarrowLabels() {
		use_fixed_width_labels = false;
	}
	
	protected void computeLabels() {
		FontMetrics fm = this.getFontMetrics(this.getFont());
		labelHeight = TextUtil.getMaxValueHeight(this.getFont());
		labelWidth = TextUtil.getMaxValueWidth(this.getFont());
		if (!use_fixed_width_labels) {
			labelWidth = fm.stringWidth( "-000" );
		}
	}
	
	protected void computeTics() {
		
		double[] tmptics = new double[0];
		
		double r1 = screenToWorld(getScreenOffset());
		double r2 = screenToWorld(getScreenOffset()+50);
		if (Double.isNaN(r1) || Double.isNaN(r2)) {
			majorTicSpacing = valmax - valmin;
			minorTicSpacing = valmax - valmin;
		} else {
			
		  ScientificNotationBigDecimal td = new ScientificNotationBigDecimal(Math.abs(r1 - r2));
		  // round to a power of 10 ..
		  majorTicSpacing = Math.pow(10,td.exponent + 1);
		  minorTicSpacing = 2*Math.pow(10,td.exponent);
		}
		
		if (showMinorTics) {
			double[] dtmp = getTics( this.startValue, valmin, valmax, minorTicSpacing );
			int c = dtmp.length;
			minorticlist = new int[c];
			for ( int i = 0 ; i < c ; i ++ ) {
				minorticlist[i] = worldToScreen(dtmp[i]);
			}
		} else {
			minorticlist = new int [0];
		}
		
		if (showMajorTics) {
			double[] dtmp = getTics( this.startValue, valmin, valmax, majorTicSpacing );
			int c = dtmp.length;
			majorticlist = new int[c];
			for ( int i = 0 ; i < c ; i ++ ) {
				majorticlist[i] = worldToScreen(dtmp[i]);
			}
		} else {
			majorticlist = new int [0];
		}
		
		if (showStandardLabels) {
			double[] dtmp = getTics( this.startValue, valmin, valmax, majorTicSpacing );
			standardLabels.removeAllElements();
			int c = dtmp.length;
			for ( int i = 0 ; i < c ; i ++ ) {
				LabelPair Q = new LabelPair(dtmp[i]);
				standardLabels.addElement(Q);
			}
		}
		
	}
	
	protected double[] getTics( double startval, double lowerlimit, double upperlimit, double incr ) {
		// get labels at even spacing...
	
			if( (startval < lowerlimit) || (startval > upperlimit) ) {
				startval = lowerlimit; 
				
			}
			Vector tmplist = new Vector(10,10);
		
			Double D = new Double(startval);
			tmplist.addElement(D);
			
			double V = startval - incr;
			while (V > lowerlimit ) {
				D = new Double(V);
				tmplist.addElement(D);
				V -= incr;
				
			}
			D = new Double(lowerlimit);
			tmplist.addElement(D);
			
			V = startval + incr;
			while (V < upperlimit ) {
				D = new Double(V);
				tmplist.addElement(D);
				V += incr;
			}
			D = new Double(upperlimit);
			tmplist.addElement(D);
			int c = tmplist.size();
			double[] dtmp = new double[c];
			
			for (int i = 0 ; i < c ; i ++ ) {
				D = (Double)tmplist.elementAt(i);
				dtmp[i] = D.doubleValue();
			}
			D = null;
			return dtmp;
		
		
	}
	
	public synchronized void removeAllLabels() {
		userDefinedLabels.removeAllElements();
		repaint();
	}
	
	public synchronized void addLabel(double v) {
		LabelPair Q = new LabelPair(v);
		Q.setUnits("eV");
		userDefinedLabels.addElement(Q);
		repaint();
	}
	
	public synchronized void removeLabel(double v) {
		userDefinedLabels.removeElement(new LabelPair(v));
		repaint();
	}
	
	class LabelPair {
		protected double value;
		protected String label;
		protected String units = "";
		protected Color boxcolor;
		protected Color textcolor;
		protected Color bordercolor;
		
		public LabelPair(double v) {
			value = v;
			label = TextUtil.format(value) + " " + units;
		}
		
		public void setUnits( String u ) {
			units = u;
			label = TextUtil.format(value) + " " + units;
		}
		
		
		public boolean equals( Object O ) {
			if ( !( O instanceof LabelPair )) {
				return false;
			}
			LabelPair L = (LabelPair)O;
			
			return value == L.value;
		}
		
		
		public void update( Graphics g ) {
			paint(g);
		}
		
		public void paint( Graphics g ) {
			paint( g, getBackground(), g.getColor(), getBackground());
		}
		
		public void paint( Graphics g, Color boxcolor, Color textcolor, Color bordercolor ) {
			int sv = worldToScreen(value);
			if (orientation==HORIZONTAL) {
				if (label_location==TOP) {
					g.drawLine(sv,textstart,sv,trackRect.y+trackRect.height);
				}
				TextUtil.drawStringInBox(g, label, sv, textstart, textstyle, boxcolor, textcolor, bordercolor);
			} else {
				if (label_location==LEFT) {
					g.drawLine(textstart,sv,trackRect.x+trackRect.width,sv);
				} else {
					g.drawLine(trackRect.x,sv,trackRect.x+trackRect.width+majorTicWidth,sv);
				}
				TextUtil.drawStringInBox(g, label, textstart, sv, textstyle, boxcolor, textcolor, bordercolor);
			}
		}
		
		
		
	}
	
	public void setEnableSetValue(boolean v) {
		if ( v != enableSetValue) {
			enableSetValue = v;
			if (enableSetValue) {
				this.addMouseListener(this);
				this.addMouseMotionListener(this);
			} else {
				this.removeMouseListener(this);
				this.removeMouseMotionListener(this);
			}
		}
	}
	
	public synchronized void addScalarListener( ScalarListener L ) {
		if (!eventListeners.contains(L)) {
			eventListeners.addElement(L);
		}
	}
	
	public synchronized void removeScalarListener( ScalarListener L ) {
		if (eventListeners.contains(L)) {
			eventListeners.removeElement(L);
		}	
	}
	
	public void valueChanged( ScalarEvent se ) {
		value = se.getValue();
		repaint(); 
	}
	
	protected void computeTrack() {
		if (orientation==VERTICAL) {
			if (label_location==LEFT) {
				trackRect.x = majorTicWidth+ (showLabels?labelWidth:0);
				textstart = showLabels?labelWidth:0;
				textstyle = 4;
			} else {
				trackRect.x = 0;
				textstart = trackWidth+majorTicWidth;
				textstyle = 3;
			}
			trackRect.y = worldToScreen(valmax);
			trackRect.width = trackWidth;
			trackRect.height = Math.abs(worldToScreen(valmin) - worldToScreen(valmax));
		} else {
			if (label_location==TOP) {
				trackRect.y = showLabels?labelHeight:0;
				textstart = 0;
				textstyle = 2;
			} else {
				trackRect.y = 0;
				textstart = trackRect.height + majorTicWidth;
				textstyle = 2;
			}
			trackRect.x = worldToScreen(valmin);
			trackRect.width = Math.abs(worldToScreen(valmax) - worldToScreen(valmin));
			trackRect.height = trackWidth;
		}
	}
	
	public void setPreferredSize( int s ) {
		pref_size = s;
	}
	
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	public Dimension getMaximumSize() {
		return getPreferredSize();
	}

	public Dimension getPreferredSize() {
		Dimension d;		
		if (orientation==VERTICAL) {
			d = getPreferredSizeVertical();
		} else {
			d = getPreferredSizeHorizontal();
		}
		return d;
	}
	
	public Dimension getPreferredSizeVertical() {
		computeLabels();
		computeTrack();
		if (showLabels) {
			return new Dimension( labelWidth + trackWidth + majorTicWidth, labelHeight+pref_size ); 
		} else {
			return new Dimension( trackWidth + majorTicWidth, labelHeight+pref_size ); 
		}

	}
	
	public Dimension getPreferredSizeHorizontal() {
		computeLabels();
		computeTrack();
		return new Dimension( labelWidth+pref_size, labelHeight+trackWidth + majorTicWidth  ); 
	}
		
	public Meter() {
    setFont( new Font("SansSerif", Font.PLAIN, 10) );
		enableSetValue = !enableSetValue;
		setEnableSetValue(!enableSetValue);
	}
	
	public void paint( Graphics g) {
		g.setColor( getBackground() );
		g.fillRect(0,0, getSize().width, getSize().height );
		
		if (orientation==HORIZONTAL) {
			paintHorizontal(g);
		} else {
			paintVertical( g );
		}
	}
	
	public void paintVertical(Graphics g) {

		int c = 0;
		int y1 = worldToScreen(valmin);
		int y2 = worldToScreen(valmax);
		computeTics();
		computeLabels();
		computeTrack();
		
		g.setColor(Color.white);
		g.fillRect( trackRect.x, trackRect.y, trackRect.width-1, trackRect.height);
		
		g.setColor(Color.black);
		g.drawRect( trackRect.x, trackRect.y, trackRect.width-1, trackRect.height);
		
		if (isFilled) {
			int bbase = worldToScreen(startValue);
			int btick;
			if (value< valmin ) {
				btick = worldToScreen(valmin);
			} else if (value>valmax) {
				btick= worldToScreen(valmax);
			} else {
				btick = worldToScreen(value);
			}
			g.setColor( barColor );
			g.fill3DRect( trackRect.x+1, Math.min(bbase,btick), trackRect.width-2, Math.abs(bbase-btick), true);
			if (value< valmin) {
				int cent = (trackRect.width-2)/2;
				TextUtil.drawStringInBox(g,"-",trackRect.x+1+cent, btick-2, 1, getBackground(),barColor, getBackground());
			}
			if (value>valmax) {
				int cent = (trackRect.width-2)/2;
				TextUtil.drawStringInBox(g,"+",trackRect.x+1+cent, btick+2, 2, getBackground(),barColor, getBackground());
			}		
		}
		
		if (showSlider) {
			int btick;
			if (value< valmin ) {
				btick = worldToScreen(valmin);
			} else if (value>valmax) {
				btick= worldToScreen(valmax);
			} else {
				btick = worldToScreen(value);
			}
			g.setColor( getBackground() );			
			g.fillRect(trackRect.x+2, btick-5, trackRect.width-4, 10);
			g.setColor(Color.black);
			g.drawRect(trackRect.x+2, btick-5, trackRect.width-5, 9);

			// line...
			g.drawLine(trackRect.x, btick, trackRect.x + trackRect.width-2, btick);
			
		}
		
		if (showMinorTics) {
			g.setColor( getForeground() );
			c = minorticlist.length;
			for ( int i = 0 ; i < c ; i ++ ) {
				g.drawLine(trackRect.x+trackRect.width, minorticlist[i],
								trackRect.x+trackRect.width-4,minorticlist[i]);
				
			}
		}
		
		if (showMajorTics) {
			g.setColor( getForeground());
			c = majorticlist.length;
			for ( int i = 0 ; i < c ; i ++ ) {
				g.drawLine(trackRect.x, majorticlist[i],
								trackRect.x+majorTicWidth,majorticlist[i]);
				
			}
		}
		
		if( showStandardLabels ) {
			g.setFont( getFont() );
			g.setColor( getForeground());
			if (showLabels) {
				LabelPair labels[] = new LabelPair[standardLabels.size()];
				standardLabels.copyInto(labels);
				paintLabels(g, getForeground(), labels);
			}
		}
		
		if (userDefinedLabels.size() > 0) {
			g.setFont( getFont() );
			g.setColor( getForeground());
			if (showLabels) {
				LabelPair labels[] = new LabelPair[userDefinedLabels.size()];
				userDefinedLabels.copyInto(labels);
				paintLabels(g, Color.white, Color.red, Color.black, labels);
			}
		}
		
	}
	
	public void paintHorizontal(Graphics g) {

		int c = 0;
		int y1 = worldToScreen(valmin);
		int y2 = worldToScreen(valmax);
		computeTics();
		computeLabels();
		computeTrack();
		
		g.setColor(Color.white);
		g.fillRect( trackRect.x, trackRect.y, trackRect.width, trackRect.height);
		
		g.setColor(Color.black);
		g.drawRect( trackRect.x, trackRect.y, trackRect.width, trackRect.height-1);
		
		if (isFilled) {
			int bbase = worldToScreen(startValue);
			int btick;
			if (value< valmin ) {
				btick = worldToScreen(valmin);
			} else if (value>valmax) {
				btick= worldToScreen(valmax);
			} else {
				btick = worldToScreen(value);
			}
			g.setColor( barColor );
			g.fillRect(Math.min(bbase,btick), trackRect.y+1,  
					Math.abs(bbase-btick), trackRect.height-2);
			if (value< valmin) {
				TextUtil.drawStringInBox(g,"-",btick+2, trackRect.y+trackRect.height/2, 4, getBackground(),barColor, getBackground());
			}
			if (value>valmax) {
				TextUtil.drawStringInBox(g,"+",btick+2, trackRect.y+trackRect.height/2, 3, getBackground(),barColor, getBackground());
			}		
		}
		
		if (showSlider) {
			int btick;
			if (value< valmin ) {
				btick = worldToScreen(valmin);
			} else if (value>valmax) {
				btick= worldToScreen(valmax);
			} else {
				btick = worldToScreen(value);
			}
			g.setColor( getBackground() );			
			g.fillRect(btick-5, trackRect.y+2, 9, trackRect.height-4);
			g.setColor(Color.black);
			g.drawRect(btick-5, trackRect.y+2, 9, trackRect.height-5);
			// line...
			g.drawLine(btick, trackRect.y, btick, trackRect.y + trackRect.height-1);
		}
		
		if (showMinorTics) {
			g.setColor( getForeground() );
			c = minorticlist.length;
			for ( int i = 0 ; i < c ; i ++ ) {
				g.drawLine(minorticlist[i], trackRect.y+trackRect.height-1,
								minorticlist[i],trackRect.y+trackRect.height-1-4);
				
			}
		}
		
		if (showMajorTics) {
			g.setColor( getForeground());
			c = majorticlist.length;
			for ( int i = 0 ; i < c ; i ++ ) {
				g.drawLine(majorticlist[i], trackRect.y, majorticlist[i],
								trackRect.y+majorTicWidth);
			}
		}
		
		if( showStandardLabels ) {
			g.setFont( getFont() );
			g.setColor( getForeground());
			if (showLabels) {
				LabelPair labels[] = new LabelPair[standardLabels.size()];
				standardLabels.copyInto(labels);
				paintLabels(g, getForeground(), labels);
			}
		}
		
		if (userDefinedLabels.size() > 0) {
			g.setFont( getFont() );
			g.setColor( getForeground());
			if (showLabels) {
				LabelPair labels[] = new LabelPair[userDefinedLabels.size()];
				userDefinedLabels.copyInto(labels);
				paintLabels(g, Color.white, Color.red, Color.black, labels);
			}
		}
	}
	
	protected void paintLabels( Graphics g, Color boxcolor, LabelPair[] labels ) {
		paintLabels(g,getBackground(),boxcolor,getBackground(),labels);
	}
	
	protected void paintLabels( Graphics g, Color boxcolor, Color tcolor, Color outlinecolor, LabelPair[] labels ) {
		
		g.setColor(tcolor);
		for ( int i = 0 ; i < labels.length ; i ++ ) {
			LabelPair L = labels[i];
			L.paint(g, boxcolor, tcolor, outlinecolor);
		}
		
		
	}
	
	public boolean isDragging() {
		return dragging;
	}
	
	public void mouseEntered(MouseEvent e) {
		if(isFocusTraversable()) {
			requestFocus();
		}
	}
	public void mouseExited(MouseEvent e) {}
	public void mouseMoved(MouseEvent e) {}
	
	public void mouseClicked(MouseEvent e) {
		dragging = false;
		start_drag = false;
		click_x = e.getX();
		click_y = e.getY();
		double v = screenToWorld(orientation==VERTICAL?e.getY():e.getX());
		v = Math.max(Math.min(v, valmax),valmin);
		setValue(v);
	}
		
	public void mousePressed(MouseEvent e) {
		if(isFocusTraversable()) {
			requestFocus();
		}
		start_drag = true;
	}
		
	public void mouseDragged(MouseEvent e) {
		if ( start_drag ) {
			if (orientation==VERTICAL)  {
				if ( Math.abs(e.getY() - click_y) < 5 ) {
					return;
				} else {
					click_y = e.getY();
				}
			} else {
				if ( Math.abs(e.getX() - click_x) < 5 ) {
					return;
				} else {
					click_x = e.getX();
				}
			}
			dragging = true;
			start_drag = false;
		}
		
		double v;
		if (orientation==VERTICAL)  {
			v = screenToWorld(e.getY());			
		} else {
			v = screenToWorld(e.getX());
		}

		v = Math.max(Math.min(v, valmax),valmin);
		setValue(v, dragging);
	}
		
	public void mouseReleased(MouseEvent e) {
		dragging = false;
		start_drag = false;
		double v;
		if (orientation==VERTICAL)  {
			v = screenToWorld(e.getY());
		} else {
			v = screenToWorld(e.getX());
		}
		v = Math.max(Math.min(v, valmax),valmin);
		setValue(v, dragging);
	}
	

  

}
