/*
 * Test panel that builds five 32-entry ColorMappers, each over the range 0 to 0.002 with a
 * different preset color scheme. It paints each lookup table as one column of 16-pixel squares,
 * with columns in the order the array lists them.
 */
package edu.bu.qsad.viewer2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

class ColorMapperTestPanel extends Panel {
  
  ColorMapper[]  maps = new ColorMapper[0];
  
  public ColorMapperTestPanel() {
    
    int dcol = 32;
    
    
    ColorMapper negglue = new ColorMapper();
    negglue.setNumberOfColors(dcol);
    negglue.setRange(0.f, .002f);
    negglue.setGlueNeg();
    // build must follow setNumberOfColors and the preset setter, since it fills the table the
    // first allocates, using the ranges the second sets.
    negglue.build();
    
    ColorMapper posglue = new ColorMapper();
    posglue.setNumberOfColors(dcol);
    posglue.setRange(0.f, .002f);
    posglue.setGluePos();
    posglue.build();
    

    ColorMapper grey = new ColorMapper();
    grey.setNumberOfColors(dcol);
    grey.setRange(0.f, .002f);
    grey.setGreyScale();
    grey.build();
    
    ColorMapper negamp = new ColorMapper();
    negamp.setNumberOfColors(dcol);
    negamp.setRange(0.f, .002f);
    negamp.setAmplitudeNeg();
    negamp.build();
  
    ColorMapper posamp = new ColorMapper();
    posamp.setNumberOfColors(dcol);
    posamp.setRange(0.f, .002f);
    posamp.setAmplitudePos();
    posamp.build();
    
    
    maps = new ColorMapper[5];
    maps[0] = negglue;
    maps[1] = posglue;
    maps[2] = grey;
    maps[3] = negamp;
    maps[4] = posamp;
  }
  
  public void paint(Graphics g) {
    
    int d = 16;
    int x = 0;
    int y = d; 
    for (int j=0; j < maps.length; j++) {
      ColorMapper sub = maps[j];
      // Walks from the last entry down, so the color for the highest value sits at the top; with
      // 32 colors a column runs from y=16 down to y=528.
      for (int i=sub.getNumberOfColors()-1; i > -1; i--) {
        g.setColor(new Color(sub.getLookupTable()[i]));
        g.fillRect(x, y, d, d);
        g.setColor(Color.black);
        g.drawRect(x, y, d, d);
        y +=d; 
      }
      x += d;
      // Each column restarts one square below the top edge.
      y = d; 
    }
  }
}
