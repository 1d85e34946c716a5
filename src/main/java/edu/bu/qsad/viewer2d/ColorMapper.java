package edu.bu.qsad.viewer2d;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.io.Serializable;

/**
 * ColorMapper is a class that maps a value to a color.  It is initialized with
 * a minimum and maximum value, and also with an HBS color range.  When mapping
 * occurs, a simple linear interpolation of values from the min to the max value
 * is made onto the color range.
 */
public class ColorMapper implements Serializable {
  
  /** The default number of colors in this mapper. */
  public static int    DEFAULT_NUM = 256;
  
  /** The look-up table containing the color mappings. */
  protected int[]      lut    = new int[0];
  
  /** The minimum (non-inclusive) value represented. */
  protected float      vmin   = 0;

  /** The maximum (non-inclusive) value represented. */
  protected float      vmax   = 1;
  
  /** The minimum hue value. */
  protected float      hmin   = 0;

  /** The maximum hue value. */
  protected float      hmax   = .66667f;

  /** The minimum saturation. */
  protected float      smin   = 1;

  /** The maximum saturation. */
  protected float      smax   = 1;

  /** The minimum brightness.  */
  protected float      bmin   = 1;

  /** The maximum brightness.  */
  protected float      bmax   = 1;
  
  /** Creates a mapper with an empty color lookup table.*/
  public ColorMapper() {
  }
  
  /** 
   * Creates a mapper with a maximum and minimum value.
   * @param vmin the minimum value.
   * @param vmax the maximum value.
   */
  public ColorMapper(float vmin, float vmax) {
    // The lookup table stays empty until setNumberOfColors and build are called.
    setRange(vmin, vmax);
  }
  
  /**
   * Maps a value to a color.  For values outside of the range, resulting colors
   * are either the min or max value of the color lookup table.
   * @param value the value.
   * @return the color.
   */ 
  public int mapValue(double value) {
    // Needs a non-empty table: with zero colors every path indexes past the end and throws.
    if (value <= vmin)           return lut[0];
    if (value >= vmax)           return lut[lut.length-1];
    // Example: 256 colors, range 0..1, value 0.5 gives round(128.0) = 128. Values near vmax round
    // up to length, and the clamp below pulls them back.
    int idx = (int)Math.round(lut.length*(value-vmin)/(vmax - vmin));
    if (idx < 0)                idx = 0;
    if (idx >= lut.length-1)    idx = lut.length-1;
    return lut[idx];
  }
  
  /**
   * Maps a value to a color.  For values outside of the range, resulting colors
   * are either the min or max value of the color lookup table.
   * @param value the value.
   * @return the color.
   */ 
  public Color mapValueToColor(double value) {
    return new Color(mapValue(value));
  }
  
  /**
   * Sets the look-up table to the specifed lookup table.
   * @param table the lookup table.
   */
  public void setLookupTable(int[] table) {
    // Keeps the given array itself. getLookupTable also hands out this same array, so outside
    // changes show up in mapping.
    lut = table;  
  }
  
  /**
   * Gets the lookup table.
   * @return the table.
   */
  public int[] getLookupTable() {
    return lut;  
  }
  
  /**
   * Sets the number of colors in the lookup table.
   * @param num the number of colors.
   */
  public void setNumberOfColors(int num) {
    // The new table is all zeros (black) until build runs.
    lut = new int[num];  
  }
  
  /**
   * Gets the number of colors in the lookup table.
   * @return the number of colors.
   */
  public int getNumberOfColors() {
    return lut.length;  
  }
  
  /**
   * Sets the range of this color mapper.
   * @param vmin the min value.
   * @param vmax the max value.
   */
  public void setRange(float vmin, float vmax) {
    // Read on every mapValue call, so no rebuild is needed after a range change.
    this.vmin = vmin;
    this.vmax = vmax;
  }
 
  /**
   * Gets the range of this color mapper.
   * @return [min, max]
   */
  public double[] getRange() {
    double[] r = new double[2];
    r[0] = (double)vmin; 
    r[1] = (double)vmax; 
    return r;
  }
  
  /**
   * Sets the hue range of the color table.
   * @param hmin the mininum hue value.
   * @param hmax the maximum hue value.
   */
  public void setHueRange(float hmin, float hmax) {
    this.hmin = hmin;
    this.hmax = hmax;  
  }

  /**
   * Sets the brightness range of the color table.
   * @param bmin the minimum brightnesss value.
   * @param bmax the maximum brightness value.
   */
  public void setBrightnessRange(float bmin, float bmax) {
    this.bmin = bmin;
    this.bmax = bmax;  
  }

  /**
   * Sets the saturation range of the color table.
   * @param smin the minimum saturation value.
   * @param smax the maximum saturation value.
   */
  public void setSaturationRange(float smin, float smax) {
    this.smin = smin;
    this.smax = smax;  
  }  
  
  /**
   * Sets the builtin range to grey scale.
   */
  public void setGreyScale() {
    hmin = 0.f;
    hmax = 0.f;
    smin = 0.f; // 0 - gray, 1 - artificial-color
    smax = 0.f; // 0 - gray, 1 - artificial-color
    bmin = 0.f;
    bmax = 1.f;
  }
  
  /**
   * Sets the amplitude neg color range.
   */
  public void setAmplitudeNeg() {
    hmin = .83333f;
    hmax = .83333f;
    smin = 1.f; // 0 - gray, 1 - artificial-color
    smax = 1.f; // 0 - gray, 1 - artificial-color
    bmin = 0.f;
    bmax = 1.f;
    
  }

  /**
   * Sets the amplitude pos color range.
   */
  public void setAmplitudePos() {
    hmin = .33333f;
    hmax = .33333f;
    smin = 1.f; // 0 - gray, 1 - artificial-color
    smax = 1.f; // 0 - gray, 1 - artificial-color
    bmin = 0.f;
    bmax = 1.f;    
  }
  
  /**
   * Sets the builtin range to density.
   */
  public void setDensity() {
    // Density uses the same grey ramp.
    this.setGreyScale();
  }

  /**
   * Sets the gluen pos color range.
   */
  public void setGluePos() {
    hmin = .5f;
    hmax = .5f;
    smin = 1.f; // 0 - gray, 1 - artificial-color
    smax = 1.f; // 0 - gray, 1 - artificial-color
    bmin = 0.f;
    bmax = 1.f;
  }
  
  /**
   * Sets the gluen neg color range.
   */
  public void setGlueNeg() {
    hmin = 0.f;
    hmax = 0.f;
    smin = 1.f; // 0 - gray, 1 - artificial-color
    smax = 1.f; // 0 - gray, 1 - artificial-color
    bmin = 0.f;
    bmax = 1.f;
  }
  
  /**
   * Builds the look-up table using the current hue, brightness, and
   * saturation ranges.
   */
  public void  build() {
    // Each channel steps linearly from min to max over N entries. Example: N=3, brightness 0..1
    // gives 0, 0.5, 1. HSBtoRGB uses only the fractional part of hue. With N=1 the steps divide by
    // zero, but the only entry is written before that and gets the min values.
    int N = lut.length;
    float h = hmin;
    float s = smin;
    float b = bmin;
    float hs = (hmax - hmin)/((float)(N-1));
    float ss = (smax - smin)/((float)(N-1));
    float bs = (bmax - bmin)/((float)(N-1));
    for (int i=0; i < N; i++) {
      lut[i] = Color.HSBtoRGB(h, s, b);
      h += hs;  
      s += ss;  
      b += bs;  
    }
  } 

  /** Test the class.*/
  final static public void main(String[] args) {
    Frame frame = new Frame("Color Mapper Test");
    frame.setLayout(new BorderLayout());
    frame.add("Center", new ColorMapperTestPanel());
    frame.setSize(50,500);
    frame.show(); 
  }


}
