/*
 * Maps a number to a packed RGB color through a lookup table whose entries are spread evenly
 * between two HSB corner colors. A caller sizes the table with setNumberOfColors, picks the hue,
 * saturation and brightness ranges with a preset or the range setters, then calls build to fill
 * the table. setRange fixes which values land on the first and last entries and can change at any
 * time. mapValue and mapValueToColor only read the table, so they need a table that is non-empty
 * and built.
 */
package qsad.components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.io.Serializable;

/**
* A simple color mapper class.
* A set of colors for a gray scale, the amplitude determines the whiteness of the color
* 
*/
public class ColorMapper implements Serializable
{
  
  public static int DEFAULT_NUM = 256;

  // A table that will be filled with integer color values
  protected int[] lut = new int[0];
 
  /**
   * Values at or below vmin map to the first table entry, and values at or above vmax map to the
   * last.
   */
  protected float vmin = 0, vmax = 1;

  protected float hmin = 0, hmax = 0.66667f;
  protected float smin = 1, smax = 1;
  protected float bmin = 1, bmax = 1;
  
 

  /**
   *  The main constructor.
   */
  public ColorMapper() {}

  public ColorMapper(float min, float max)
  {
    setRange(min,max);
  }  

  /***************************************************************
  *****                  COLOR MAPPING ROUTINES              ***
  ***************************************************************/

  public int mapValue(double v)
  {
    // When vmin equals vmax every value takes one of the first two branches, so the division below
    // never sees a zero span; an empty table fails here on index 0.
    if (v<=vmin) return lut[0];
    else if (v>=vmax) return lut[lut.length-1];
    else {
      // Scales by the table length, not length minus one; with 32 colors and range 0 to 0.002, v =
      // 0.001 gives round(32 × 0.5) = 16.
      int ind = (int)Math.round(lut.length*(v-vmin)/(vmax-vmin));
      if (ind<0) ind = 0;
      if (ind>=lut.length) ind = lut.length-1;
      return lut[ind];
    }
  }

  public Color mapValueToColor(double v)
  {
    return new Color(mapValue(v));
  }

  /**
   * Stores the given array itself, so later changes the caller makes to that array show through.
   */
  public void setLookupTable(int[] lut)
  {
    this.lut = lut;
  }

  public int[] getLookupTable()
  {
    return lut;
  }

  public void setNumberOfColors(int n)
  {
    // The new table is all zeros (black) until build runs.
    lut = new int[n];
  }

  public int getNumberOfColors()
  {
    return lut.length;
  }


  /***************************************************************
  *****                     ROUTINES FOR SETTING COLOR PROPERTIES /
  ***************************************************************/

  public void setRange(float min, float max)
  {
    vmin = min;
    vmax = max;
  }
  
  public double[] getRange()
  {
    return new double[] { vmin, vmax };
  }

  public void setHueRange(float min, float max)
  {
    hmin = min;
    hmax = max;
  }

  public void setBrightnessRange(float min, float max)
  {
    bmin = min;
    bmax = max;
  }

  public void setSaturationRange(float min, float max)
  {
    smin = min;
    smax = max;
  }

  public void setGreyScale()
  {
    // Hue and saturation at zero leave only brightness, which ramps from black to white.
    hmin = 0; hmax = 0;
    smin = 0; smax = 0;
    bmin = 0; bmax = 1;
  }

  public void setAmplitudeNeg()
  {
    hmin = 0.83333f; hmax = 0.83333f;
    smin = 1; smax = 1;
    bmin = 0; bmax = 1;
  }

  public void setAmplitudePos()
  {
    hmin = 0.33333f; hmax = 0.33333f;
    smin = 1; smax = 1;
    bmin = 0; bmax = 1;
  }

  public void setDensity()
  {
    setGreyScale();
  }

  /**
   *  Cyan brightness ramp
   */
  public void setGluePos()
  {
    hmin = 0.5f; hmax = 0.5f;
    smin = 1; smax = 1;
    bmin = 0; bmax = 1;
  }

  /**
   *  Red brightness ramp
   */
  public void setGlueNeg()
  {
    hmin = 0; hmax = 0;
    smin = 1; smax = 1;
    bmin = 0; bmax = 1;
  }

  public void build()
  {
    int n = lut.length;
    // Steps divide by n-1 so the last entry lands on the max corner; with one color the step is
    // infinite or NaN, but only lut[0], written before any step is added, is kept.
    float stepH = (hmax-hmin)/(n-1);
    float stepS = (smax-smin)/(n-1);
    float stepB = (bmax-bmin)/(n-1);
    float h=hmin, s=smin, b=bmin;
    for (int i=0; i<n; i++)
    {
      // Color.HSBtoRGB returns a packed int with full alpha.
      lut[i] = Color.HSBtoRGB(h,s,b);
      h += stepH;
      s += stepS;
      b += stepB;
    }
  }
  

  /**
   *  Test routine
   */
  static public final void main(String[] args)
  {
    // Opens a window showing the five preset ramps drawn by ColorMapperTestPanel.
    Frame f =  new Frame("Color Mapper Test");
    f.setLayout(new BorderLayout());
    f.add("Center", new ColorMapperTestPanel());
    f.setSize(50, 500);
    f.show();
  }

}
