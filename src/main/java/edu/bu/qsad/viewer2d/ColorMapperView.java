/*
 * Standalone test that builds a 48-color ColorMapper with a fixed hue of 0.25 and brightness
 * rising from 0 to 1. It shows each color as a ColorButton, stacked in one column of a black
 * frame, and closing the window exits the JVM.
 */
package edu.bu.qsad.viewer2d;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ColorMapperView {

  final static int NUM = 16;

  Color[] lut = new  Color[NUM];
  double[] vals = new double[NUM-1];

  final static public void main(String[] args) {
    ColorMapper mapper = new ColorMapper();
    mapper.setHueRange(.25f, .25f);
    mapper.setBrightnessRange(0.f, 1.f);
    // 3*NUM gives 48 table entries.
    mapper.setNumberOfColors(3*NUM);
    mapper.setRange(.01f, 0.1f);
    mapper.build();
    int[] lut = mapper.getLookupTable();

    Frame frame = new Frame("ColorTest");
    frame.setBackground(Color.black);
    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    frame.setLayout(gb);

    for (int i=0; i < lut.length; i++) {
      Color c = new Color(lut[i]);
      ColorButton btn = new ColorButton(c);
      frame.add(btn);
      // Column 0 with row i stacks the buttons in table order, so the black first entry is at the
      // top and the brightest at the bottom.
      gbc.gridx = 0;
      gbc.gridy = i;
      gb.setConstraints(btn, gbc);
    }
    frame.pack();
    frame.show();
    frame.addWindowListener(new WindowAdapter() {
				    public void windowClosing(WindowEvent e) {System.exit(0);}            
			    });

  
  }

}
