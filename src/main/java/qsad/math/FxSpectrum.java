package qsad.math;

import java.awt.Color;
import java.io.Serializable;
import java.util.Observable;

/** A computed spectra of some sort, e.g. absorption, emission, etc. */
public class FxSpectrum extends Observable implements Serializable, Fx {

  /** The starting wavelength (nm) of the spectrum. */
  double start  = 380;
  /** The ending wavelength (nm) of the spectrum. */
  double stop   = 720;
  /** Wavelength differential. */
  double delta  = 5;
  /** Number of points in the spectrum.  This is initially calculated on construction. */
  int N = ( int )Math.floor( ( stop - start ) / delta + 1 );
  /** The spectrum values, indexed by wavelength / delta. */
  public double[] is;
  
  /**
   * execute() sets these to the raw extremes of is before normalize rescales it; normalize reads
   * them and does not update them.
   */
  public double imax=1, imin=0; // set in execute()
  
  protected boolean auto_normalize = true;
  
  public double startWavelength( ) { return start; }
  public double stopWavelength( ) { return stop; }
  public double wavelengthIncrement( ) { return delta; }
  public int numPoints( ) { return N; }
  /**
   * Here N is round((stop-start)/delta), with no +1. For example, 380 to 720 at 5 nm gives 68
   * points. The array is then reallocated and refilled.
   */
  public void setWavelengthRange( int start, int stop ) { this.start = start; this.stop = stop; N = ( int )Math.round((stop-start)/delta);is=new double[N];execute(); }
  public void setAutoNormalize( boolean auto_normalize ) { this.auto_normalize = auto_normalize; }
  
  
  /**
   * This gives 69 samples from 380 nm at 5 nm steps, so stop becomes 380 + 69*5 = 725.
   */
  public FxSpectrum() { this(380, 5, 69); }
  
  /** Construct a new FxSpectrum with the given parameters. 
   *@param start Starting wavelength in nm.
   *@param delta The wavelength increment between samples.
   *@param n The number of samples.
   */
  public FxSpectrum( double start, double delta, int n ) {
    this.start = start;
    this.delta = delta;
    this.N = n;
    // stop lies one step past the last sample, at start + N*delta.
    stop  = this.start + N*this.delta;
    is = new double[ n ];
    // This calls f from the constructor. A subclass override of f runs before that subclass's own
    // field initializers have run.
    execute();
  }
  
  /** Fill in the spectrum. */
  public void execute() {
    // The extremes start at the infinities so that the first sample sets both of them.
    imax = Double.NEGATIVE_INFINITY;
    imin = Double.POSITIVE_INFINITY;
    
    double lambda = start;
    for( int i=0;i<N;i++) {
      is[i] = f(lambda);
      imax = Math.max( imax, is[i] ); imin = Math.min( imin, is[ i ] );
      // lambda accumulates delta, so sample i sits at start + i*delta, up to floating rounding.
      lambda += delta;
    }
    
    // normalize uses the extremes found in the loop above, so it must follow the loop.
    if( auto_normalize ) normalize( );
    
    // notify observers
    this.setChanged(); this.notifyObservers();
  }
  
  /** Normalize the spectra to [0..1] */
  public void normalize() {
    // A flat spectrum (imax == imin) has imin subtracted from every value. Otherwise values map
    // onto [0,1]. For example, with imin 2 and imax 6, a value of 4 becomes 0.5.
    double d=(imax==imin)?1.0/imax:1.0/(imax-imin);
    for(int i=0;i<N;i++) {
      is[i] -= imin;
      is[i] *= d;
    }
  }
  
  /** Abstract function to perform computaion at a given wavelength. 
   * The default implementation returns constant value of 1.
   *@return The corresponding spectrum element.
   */
  public double f( double lambda ) { return 1; }
  
  /** Given a wavelength in nm, find index of spectrum array containing value.  The value is bound to the ends of the array, if out-of-range. */
  public int getIndex( double wavelength ) { 
    // A wavelength below start clamps to index 0, and one at or past stop clamps to N-1. For
    // example, with start 380 and delta 5, 392 gives floor(12/5) = 2.
    if( wavelength < start ) return 0;
    if( wavelength >= stop ) return N-1;
    return (int)Math.floor( ( wavelength - start )/ delta );
  }
  

  
  
  /** Returns an RGB color corresponding to a wavelength of light (nm). */
  public final static Color brutonWavelengthColor( float wavelength ) { 
    float   red, green, blue;
    red   = 1.0F;
    green = 1.0F;
    blue  = 1.0F;
    // These are piecewise-linear ramps across the visible bands. At a shared boundary such as 440,
    // the earlier branch is taken, and both branches give the same value there. Outside 380..780
    // all three channels stay 1.
    if        ( ( wavelength >=  380.0F ) && ( wavelength <=  440.0F ) ) {
        red   = ( ( wavelength -  440.0F )   * -1.0F   /  60.0F );
        green = 0;
        blue  = 1.0F;
    } else if ( ( wavelength >=  440.0F ) && ( wavelength <=  490.0F ) ) {
        red   = 0;
        green = ( wavelength -  440.0F ) / 50.0F;
        blue  = 1.0F;
    } else if ( ( wavelength >=  490.0F ) && ( wavelength <=  510.0F ) ) {
        red   = 0;
        green = 1.0F;
        blue  = ( ( wavelength -  510.0F ) * -1.0F  / 20.0F );
    } else if ( ( wavelength >=  510.0F ) && ( wavelength <=  580.0F ) ) {
        red   = ( wavelength -  510.0F ) / 70.0F;
        green = 1.0F;
        blue  = 0;
    } else if ( ( wavelength >=  580.0F ) && ( wavelength <=  645.0F ) ) {
        red   = 1.0F;
        green = ( ( wavelength -  645.0F ) * -1.0F  / 65.0F );
        blue  = 0;
    } else if ( ( wavelength >=  645.0F ) && ( wavelength <=  780.0F ) ) {
        red   = 1.0F;
        green = 0;
        blue  = 0;
    }

    float   intensity = 1.0F;
    // Intensity falls linearly to 0.3 at the edges: it is 0.3 at 380 and 780 and full from 420 to
    // 700. For example, 740 gives 0.3 + 40*0.7/80 = 0.65.
    if      ( ( wavelength <=  780.0F ) && ( wavelength >  700.0F ) )
        intensity = ( ( 780.0F - wavelength )*0.7F / 80.0F ) + 0.3F;
    else if ( ( wavelength < 420.0F ) && ( wavelength >=  380.0F ) )
        intensity = ( ( wavelength -  380.0F )        *  0.7F  / 40.0F ) + 0.3F;

    // Color(float,float,float) rejects components outside [0,1]. The ramps above, times an
    // intensity of at most 1, stay inside that range.
    return new Color( red*intensity, green*intensity, blue*intensity );
  }

  /** Implements the XYZRGB transform. */
  final static float[] Rxyz = {  3.063F, -1.393F, -0.476F };
  final static float[] Gxyz = {  -0.969F,  1.876F,  0.042F };
  final static float[] Bxyz = {  0.068F, -0.229F,  1.069F };
  /**
   * rgb needs room for at least 3 values. Each channel is 255 times one matrix row dotted with
   * (x,y,z), truncated toward zero, then clamped to [0,255].
   */
  public final static void xyzTrgb( double[] rgb, double x, double y, double z ) {
    boolean clipped=false;
    int i;
    // Calculate the RGB values.
    rgb[0]=(int)( 255*( Rxyz[0]*x + Rxyz[1]*y + Rxyz[2]*z ) );
    rgb[1]=(int)( 255*( Gxyz[0]*x + Gxyz[1]*y + Gxyz[2]*z ) );
    rgb[2]=(int)( 255*( Bxyz[0]*x + Bxyz[1]*y + Bxyz[2]*z ) );
    if( rgb[0] < 0 )   {rgb[0]=0;clipped=true;}
    if( rgb[0] > 255 ) {rgb[0]=255;clipped=true;}
    if( rgb[1] < 0 )   {rgb[1]=0;clipped=true;}
    if( rgb[1] > 255 ) {rgb[1]=255;clipped=true;}
    if( rgb[2] < 0 )   {rgb[2]=0;clipped=true;}
    if( rgb[2] > 255 ) {rgb[2]=255;clipped=true;}
  }
  

  /** The start wavelength which is assumed to be colored as spectrum_clut[ 0 ]. */
  public static final int spectrum_start =  400;
  public static final int spectrum_stop  =  700;
  /**
   * This gives 301 entries, one per whole nanometre from 400 to 700 inclusive.
   */
  public static final int spectrum_cnt   = spectrum_stop - spectrum_start + 1;
  /** The visible color spectrum. */
  public static final Color[] spectrum_clut = new Color[spectrum_cnt];
  public static final Color ultraviolet_color = Color.white;
  public static final Color infrared_color = Color.white;
  static {
    // The table is filled once, at class load. Entry c holds the color of wavelength 400 + c nm.
    int c=0;
    for( int wavelength=spectrum_start;wavelength<=spectrum_stop;wavelength+=1 ) {
      spectrum_clut[c]=FxSpectrum.brutonWavelengthColor( wavelength ); // of course, there are differing results possible...
      c++;
    }
  }

  // The algorithm to determine RGB from wavelength is somewhat complicated, so let's keep a lut
  /** Returns a Color for a given wavelength. Currently only [400..700]. */
  public final static Color wavelengthColor( double wavelength ) {
    if( wavelength < spectrum_start ) return ultraviolet_color;
    if( wavelength > spectrum_stop ) return infrared_color;
    // A fractional wavelength takes the entry for the whole nanometre below it. 700 itself maps to
    // the last entry, index 300.
    int i = ( int )Math.floor( wavelength - spectrum_start );
    return spectrum_clut[ i ];
  }
  
  
}
