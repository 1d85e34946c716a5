package edu.bu.qsad.app.shooter;

import java.awt.Graphics;
import java.awt.Image;

import ptolemy.plot.Plot;

/**
 * PtPlotCanvas is a Plot which draws onto an offscreen buffer.
 * The getters in this class pass through to protected PlotBox fields.
 */
public class PtPlotCanvas extends Plot {

   // offscreen buffer for double buffering
   Image bbuf;
   Graphics bbufG;

   /**
    * These return the PlotBox fields as last stored. Nothing is recomputed here.
    */
   public int getUlx() {
      return _ulx;
   }   
   public int getUly() {
      return _uly;
   }   
   public int getLrx() {
      return _lrx;
   }   
   public int getLry() {
      return _lry;
   }   
   public double getXmin() {
      return _xMin;
   }   
   public double getYmin() {
      return _yMin;
   }   
   public double getXscale() {
      return _xscale;
   }   
   public double getYscale() {
      return _yscale;
   }   

    /**
     * Skipping the default background clear avoids flicker, because the buffer copy covers the
     * whole component.
     */
    public void update(Graphics g) {
      // paint without clearing the background
      paint(g);
    }

   public void paint(Graphics g) {

      // The buffer is kept between paints and recreated only when the component size changes.
      if (null == bbuf || bbuf.getWidth(null)!= getBounds().width ||
	    bbuf.getHeight(null) != getBounds().height) {
	 bbuf = createImage(getBounds().width, getBounds().height);
      }
      bbufG = bbuf.getGraphics();
      super.paint(bbufG);

      g.drawImage(bbuf, 0, 0, getBounds().width, getBounds().height, this);
   }

}
