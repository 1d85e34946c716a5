/*
 * Draws a signed dipole value as a red arrow from the panel centre on black, with its size printed
 * in a box. computationFinished derives the value from a MoleculeComputation's dipole vector, and
 * setDipole stores it for paint and repaints.
 */
package qsad.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;

import qsad.math.Point3D;

public class DipoleViewer2D extends Panel
   implements ComputationListener
{
   protected double dipole = 0.0;

   public void computationStarted(ComputationEvent event)
   {
   }

   public void computationFinished(ComputationEvent event)
   {
      if (event.getSource() instanceof MoleculeComputation)
      {
         MoleculeComputation computation =
            (MoleculeComputation) event.getSource();
         
         Point3D dipole = computation.getDipoleMoment();
         
         // This is the vector length, signed by the z component. For example, (3, 0, -4) gives 5
         // times -1, that is -5, which is drawn pointing left.
         setDipole(Math.sqrt(dipole.x*dipole.x+
                             dipole.y*dipole.y+
                             dipole.z*dipole.z)*(dipole.z>=0?1.0:-1.0));
      }
   }

   public void computationKilled(ComputationEvent event)
   {
   }

   public void setDipole(double dipole)
   {
      this.dipole = dipole;

      repaint();
   }

   public Dimension getPreferredSize()
   {
      return new Dimension(200,50);
   }

   int [] arrx = new int[3];
   int [] arry = new int[3];

   public void paint(Graphics g)
   {
      g.setColor(Color.black);

      g.fillRect(0,0,getSize().width,getSize().height);

      g.setColor(Color.red);

      int xc = getSize().width/2;
      int yc = getSize().height/2;

      float onscreen = (float) Math.abs(dipole);
      // Twelve Debye maps to half the width, capped 15 pixels short of the edge. In a 200-wide
      // panel a value of 6 gives 50 pixels, while 20 is held at 85.
      int dw = Math.min(Math.round(0.5f*getSize().width*(onscreen/12f)),xc-15);

      // Values within 0.0001 of zero draw no arrow, only the label.
      if (dipole < -0.0001)
      {
         g.fillRect(xc-dw,25,dw,10);
         // The arrowhead tip sits 12 pixels past the bar end, and its 20-pixel base is centred on
         // row 30, the middle of the bar.
         arrx[0] = xc-dw-12;
         arry[0] = 30;
         arrx[1] = arrx[0]+12;
         arry[1] = arry[0]-10;
         arrx[2] = arrx[1];
         arry[2] = arry[0]+10;
         g.fillPolygon(arrx, arry, 3);
      }
      else if (dipole > 0.0001)
      {
         g.fillRect(xc,25,dw,10);
         arrx[0] = xc+dw+12;
         arry[0] = 30;
         arrx[1] = arrx[0]-12;
         arry[1] = arry[0]-10;
         arrx[2] = arrx[1];
         arry[2] = arry[0]+10;
         g.fillPolygon(arrx, arry, 3);
      }
      String label = "dipole: "+TextUtil.format(onscreen)+" Debye";

      TextUtil.drawStringInBox
         (g,label,xc,4,
          2, Color.black, Color.white, Color.black);
   }
}
