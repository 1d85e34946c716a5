package edu.bu.qsad.viewer2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

class ColorMapperTestPanel extends Panel {
  
  ColorMapper[]  maps = new ColorMapper[0];
  
  public ColorMapperTestPanel() {
    
    int dcol = 32;
    
    
    ColorMapper enegg = new ColorMapper();
    enegg.setNumberOfColors(dcol);
    enegg.setRange(0.f, .002f);
    enegg.setGlueNeg();
    enegg.build();
    
    ColorMapper eposg = new ColorMapper();
    eposg.setNumberOfColors(dcol);
    eposg.setRange(0.f, .002f);
    eposg.setGluePos();
    eposg.build();
    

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
    maps[0] = enegg;
    maps[1] = eposg;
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
      for (int i=sub.getNumberOfColors()-1; i > -1; i--) {
        g.setColor(new Color(sub.getLookupTable()[i]));
        g.fillRect(x, y, d, d);
        g.setColor(Color.black);
        g.drawRect(x, y, d, d);
        y +=d; 
      }
      x += d;
      y = d; 
    }
  }
}
