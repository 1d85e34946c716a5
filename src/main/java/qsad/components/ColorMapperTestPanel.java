/*
 * Builds five 32-entry color maps over the value range 0 to 0.002, one for each of the glue, grey
 * and amplitude presets, and paints each one as a vertical column of swatches so the ramps can be
 * checked by eye side by side.
 */
package qsad.components;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

class  ColorMapperTestPanel extends Panel
{
  ColorMapper[] maps  = new ColorMapper[0];

  public ColorMapperTestPanel()
  {
    int n = 32;
    ColorMapper m0 = new ColorMapper();
    m0.setNumberOfColors(n);
    m0.setRange(0,0.002f);
    m0.setGlueNeg();
    m0.build();

    ColorMapper m1 = new ColorMapper();
    m1.setNumberOfColors(n);
    m1.setRange(0,0.002f);
    m1.setGluePos();
    m1.build();

    ColorMapper m2 = new ColorMapper();
    m2.setNumberOfColors(n);
    m2.setRange(0,0.002f);
    m2.setGreyScale();
    m2.build();

    ColorMapper m3 = new ColorMapper();
    m3.setNumberOfColors(n);
    m3.setRange(0,0.002f);
    m3.setAmplitudeNeg();
    m3.build();

    ColorMapper m4 = new ColorMapper();
    m4.setNumberOfColors(n);
    m4.setRange(0,0.002f);
    m4.setAmplitudePos();
    m4.build();
    


    maps = new ColorMapper[5];        
    maps[0] = m0;
    maps[1] = m1;
    maps[2] = m2;
    maps[3] = m3;
    maps[4] = m4;
  }

  public void paint(Graphics  g)
  {
    int cellsize = 16;
    int x = 0, y = cellsize;
    for (int m=0; m<maps.length; m++)
    {
      ColorMapper map = maps[m];
      // Walks the table from its last entry down, so the max color sits at the top of each
      // 16-pixel column and the min color at the bottom.
      for (int i=map.getNumberOfColors()-1; i>-1; i--)
      {
        g.setColor(new Color(map.getLookupTable()[i]));
        g.fillRect(x,y,cellsize, cellsize);
        g.setColor(Color.black);
        g.drawRect(x,y,cellsize,cellsize);
        y += cellsize;
      }
      x += cellsize;
      // Each new column starts again one cell below the top edge.
      y = cellsize;
    }    
  }
}
