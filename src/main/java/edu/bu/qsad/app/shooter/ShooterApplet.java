/*
 * Builds an applet whose whole display is one Shooter component. It loads five icon images and
 * five equation images from paths relative to the page's document base, hands both arrays to a
 * Shooter and places that in the center of a BorderLayout. The arrays are filled slot by slot, so
 * slot 2 holds the harmonic files and slot 3 the coulomb files in both, while slots 0, 1 and 4
 * have no equation image and stay null. The start, stop and dispose methods do nothing.
 */
package edu.bu.qsad.app.shooter;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Image;

public class ShooterApplet extends Applet {
  
  public ShooterApplet() {}
  

  ////////////////////////////////////////////////////////////////////////////////////////
  //
  // INIT
  //
  ////////////////////////////////////////////////////////////////////////////////////////
  
  public void init() {
    
    // Fixed at five slots, and Shooter receives these arrays as they are, so any entry not
    // assigned below stays null.
    Image[] images = new Image[5];
    Image[] equations = new Image[5];
    
    // Load up all of the images.
    try {
      System.out.print("loading images...");
      // getImage returns at once without loading any pixels, so a missing file is not reported
      // here and only shows when the image is drawn.
      images[0]  = getImage(getDocumentBase(), "resources/shooter/images/squarewell_icon.gif");
      images[1]  = getImage(getDocumentBase(), "resources/shooter/images/blank_icon.gif");
      images[2]  = getImage(getDocumentBase(), "resources/shooter/images/harmonic_icon.gif");
      images[3]  = getImage(getDocumentBase(), "resources/shooter/images/coulomb_icon.gif");
      // Slots 1 and 4 share the same blank icon file.
      images[4]  = getImage(getDocumentBase(), "resources/shooter/images/blank_icon.gif");
    
      // Null marks a slot with no equation image; the cast only types the literal.
      equations[0] = (Image)null;
      equations[1] = (Image)null;
      equations[2] = getImage(getDocumentBase(), "resources/shooter/images/harmonic_eqn.gif");
      equations[3] = getImage(getDocumentBase(), "resources/shooter/images/coulomb_eqn.gif");
      equations[4] = (Image)null;
      System.out.println("Done!");
    } catch (Exception e) {
      System.out.println("Error! " +e);
      e.printStackTrace();
    } catch (Error e) {
      // Errors are caught as well, so init always goes on to build the Shooter; unlike the
      // Exception branch, this one prints no stack trace.
      System.out.println("Error! " +e);
    }
    
    // Create the shooter GUI.
    Shooter shooter = new Shooter(images, equations);
    
    // Create the applet's GUI.
    setLayout(new BorderLayout());
    // No other BorderLayout region is used, so Center gives Shooter the applet's whole area.
    add("Center", shooter);
    
  }
    
  ////////////////////////////////////////////////////////////////////////////////////////
  //
  // START
  //
  ////////////////////////////////////////////////////////////////////////////////////////

  public void start() {
  }
  
 ////////////////////////////////////////////////////////////////////////////////////////
  //
  // STOP
  //
  ////////////////////////////////////////////////////////////////////////////////////////

  public void stop() {  
  }

 ////////////////////////////////////////////////////////////////////////////////////////
  //
  // DISPOSE
  //
  ////////////////////////////////////////////////////////////////////////////////////////

  public void dispose() {  
  }
  
}
