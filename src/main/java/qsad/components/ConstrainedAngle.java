/*
 * Holds one angle in radians and, when limits are switched on, clamps values written through
 * setRad or setDeg into a min-max range. getMin and getMax report the limits in whole degrees for
 * drawing, or 0 and 360 when no limits apply. units is a display flag read by the dial classes;
 * the stored value stays in radians.
 */
package qsad.components;

/**
 * Class to store an angle, which ranges only over an allowed set.
 */
class ConstrainedAngle
{
  
  /**
   * Conversion factors between radians and degrees.
   */
  public static final float RADTODEGREE = 57.295776f;
  public static final float DEGREETORAD = 0.017453292f;

  public static final int NOMAXMIN=0, MAXMIN=1;

  public static final int DEGREES = 2;
  public static final int RADIANS = 3;

  private  float val;
  public int units = DEGREES;
  private  int constraints = 0;
  private  float maxVal = (float)(Math.PI*2);
  private  float minVal = 0;
  
  public ConstrainedAngle()
  {   
    val = 0;
  }

  public boolean setRad(float v) 
  {
    boolean valid = true;
    if (this.constraints == MAXMIN ) {
      if (v < minVal) {v = minVal;valid = false;}
      if (v > maxVal) { 
        // A value past the max but above 1.5π is treated as a small negative angle that wrapped
        // around, so it snaps to the min; with limits 0 to π, an input of 1.9π becomes 0 while
        // 1.2π becomes π.
        if(v > (float)(1.5f*Math.PI)) v = minVal;
        else v = maxVal;  
      valid = false;
      }
    }
    val = v;
    // false means the value was clamped.
    return valid;
  }

  public boolean setDeg(float ang)
  {    
    return setRad(DEGREETORAD*ang);
  }

  public float  getRad() {
    return val;
  }

  public float getDeg() {
    return RADTODEGREE*val;
  }

  public void setConstraints(int c)
  {
    // Any code other than NOMAXMIN or MAXMIN falls back to no limits.
    if ((c<0) ||  (c>1)) c = 0;
    this.constraints = c;
  }

  public void setMin(float v)
  {
    minVal = v;
  }

  public void setMax(float v)
  {
    maxVal = v;
  }

  public int getMin()
  {
    // The cast truncates toward zero, so a limit of 0.5 radians reports 28 degrees.
    if (constraints==MAXMIN)
    return (int)(RADTODEGREE*minVal);
    else return 0;
  }

  public int getMax()
  {
    if (constraints==MAXMIN)
    return (int)(RADTODEGREE*maxVal);
    else return 360;
  }





}
