/*
 * Renders one plane of a 2D grid as an image showing how a molecular orbital's density differs
 * from the average of two atomic densities. setDataset must run first: it sizes the pixel buffer,
 * picks which axis is fixed and wraps the buffer in an image source. setOrbital, setLocation and
 * setMapper must then supply non-null inputs before execute fills the buffer.
 */
package qsad.components;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;

import qsad.math.AtomicOrbital;
import qsad.math.Complex;
import qsad.math.MolecularOrbital;
import qsad.math.Point3D;

/**

Populate an image of AO1 , AO2, and MO.
*/

public class BExpGlueToImage {

  /* the orbitals to combine */
  MolecularOrbital mo = null;
  AtomicOrbital ao1 = null;
  AtomicOrbital ao2 = null;

  /* characteristics of the locations */
  /* ideally, this would be in the ao class itself.*/
  Point3D loc1 = new Point3D();
  Point3D loc2 = new Point3D();

  /* maps values to colors */
  ColorMapper mapper = null;

  /* the sampled 2D grid */
  StructuredPoints dataset = null;
  /**
   * Which axis is held constant: 0 for x, 1 for y, 2 for z. setDataset sets it and execute reads
   * it to choose the loop order.
   */
  int plane = 0;

  /* pixel buffer and the image drawn from it */
  int pixels[] = new int[0];
  MemoryImageSource imageProducer = null;
  Image image = null;
  static final ColorModel colorModel = ColorModel.getRGBdefault();

  public BExpGlueToImage() {}  
  
  public void setDataset(StructuredPoints sp) {
    dataset = sp;
    // One int per grid point, in a fresh array on each call, so an array taken earlier from
    // getPixels no longer backs the new image.
    pixels = new int[ dataset.getNumberOfPoints() ];
    
    int []      dims = dataset.getDimensions();
    int w   = 0;
    int h   = 0;
    double[] spacing = dataset.getSpacing();
    double   aspect  = 0.0;
	 
    int dimx = dims[0];
    int dimy = dims[1];
    int dimz = dims[2];
	 
    // plane 0: x fixed, 1: y fixed, 2: z fixed
    if (dimx==1) {
      plane  = 0;
      w = dimz;
      h = dimy;
    } else if (dimy==1){
      plane = 1;
      w = dimx;
      h = dimz;
    } else if (dimz==1) {
      plane = 2;
      w = dimx;
      h = dimy;
    } else {
      // With no axis of size 1, w and h stay 0 and plane keeps its previous value, so execute
      // still runs with that old plane.
      System.err.println("BExpGlueToImage: must take in 2D dataset.");
    }
	 
	 
    // The scanline length is w, so execute must write rows of w pixels: x-wide rows for planes 1
    // and 2, z-wide rows for plane 0.
    imageProducer = new MemoryImageSource(w, h, colorModel, pixels, 0, w);
    image = Toolkit.getDefaultToolkit().createImage(imageProducer);
  }
  
  public void setOrbital(MolecularOrbital mo, AtomicOrbital ao1, AtomicOrbital ao2) {
    this.mo=mo;
    
    this.ao1=ao1;
    this.ao2=ao2;
  }
  
  
  /**
   * Centres of the two atomic orbitals; the references are stored, not copied.
   */
  public void setLocation(Point3D loc1, Point3D loc2) {
    this.loc1 = loc1;
    this.loc2 = loc2;
  }
  

  public void setMapper(ColorMapper mapper) {
    this.mapper = mapper;
  }
  /* allows direct access to the pixel array */
  public int []getPixels() {     
    // The same array the image source reads, not a copy.
    return pixels;
  }
  public Image getImage() {     
    return image;
  }
  
  /* each pixel is |MO|^2 - 0.5*|AO1|^2 - 0.5*|AO2|^2 */
  public void execute() {      
    int i;
    int j;
    // One Complex is reused for all three psi calls, so each real part must be used before the
    // next call overwrites it.
    Complex c1 = new Complex();
    double le = 0.0;
    double re = 0.0;

    /* obtain data  */
    double[] start = dataset.getOrigin();
    double x0 = start[0];
    double y0 = start[1];
    double z0 = start[2];
    
    int []      dims = dataset.getDimensions();
    int         dimx = dims[0];
    int         dimy = dims[1];
    int         dimz = dims[2];
    

    double[] spacing = dataset.getSpacing();
    double   dimxd  = spacing[0];
    double   dimyd  = spacing[1];
    double   dimzd  = spacing[2];
	 
    int cnt=0;

	 
    if( plane == 2) {
      le = z0;
      // Samples sit at cell centres, half a spacing in from the origin on both in-plane axes,
      // while the fixed axis uses the origin itself.
      re = y0+0.5*dimyd;
      for (i=0;i<dimy;i++) {
        double ce = x0+0.5*dimxd;
        for (j=0;j<dimx;j++) {
          double orb = 0.0;
          // Atomic orbitals are evaluated relative to their own centres and the MO at absolute
          // coordinates; only real parts count. For example, MO 0.3, AO1 0.2 and AO2 0.4 give 0.09
          // - 0.02 - 0.08 = -0.01.
          ao1.psi(c1,ce-loc1.x,re-loc1.y,le-loc1.z); 
          orb += (-0.5) * c1.re * c1.re;
          ao2.psi(c1,ce-loc2.x,re-loc2.y,le-loc2.z); 
          orb += (-0.5) * c1.re * c1.re;

          mo.psi(c1,ce,re,le);           
          orb += c1.re * c1.re;
		  
          pixels[cnt]    = mapper.mapValue(orb);
          cnt++;
		 
          ce+=dimxd;
        }
		 
        re+=dimyd;
      }
    } else if( plane == 0) {
      // Rows step along y and columns along z, matching w = dimz.
      le = x0;
      re = y0+0.5*dimyd;
      for (i=0;i<dimy;i++) {
        double ce = z0+0.5*dimzd;
        for (j=0;j<dimz;j++) {
          double orb = 0.0;
          ao1.psi(c1,le-loc1.x,re-loc1.y,ce-loc1.z); 
          orb += (-0.5) * c1.re * c1.re;
          ao2.psi(c1,le-loc2.x,re-loc2.y,ce-loc2.z); 
          orb += (-0.5) * c1.re * c1.re;

          mo.psi(c1,le,re,ce);           
          orb += c1.re * c1.re;
			
          pixels[cnt]    = mapper.mapValue(orb);
          cnt++;
          ce+=dimzd;
        }
		 
        re+=dimyd;
      } 
    } else if( plane == 1) {
      // The outer loop walks x and the inner loop walks z, so each pixel is placed at row j,
      // column i instead of by a running counter.
      le = y0;
      re = x0+0.5*dimxd;
      for (i=0;i<dimx;i++) {
        double ce = z0+0.5*dimzd;
        for (j=0;j<dimz;j++) {
          double orb = 0.0;
          ao1.psi(c1,re-loc1.x,le-loc1.y,ce-loc1.z); 
          orb += (-0.5) * c1.re * c1.re;
          ao2.psi(c1,re-loc2.x,le-loc2.y,ce-loc2.z); 
          orb += (-0.5) * c1.re * c1.re;

          mo.psi(c1,re,le,ce);           
          orb += c1.re * c1.re;
			
          // This is a row-major index with row width dimx. For example, with dimx 50, z index 2
          // and x index 3 land at 103.
          pixels[j*dimx + i]    = mapper.mapValue(orb);
		 
          ce+=dimzd;
        }
		 
        re+=dimxd;
      } 
    }
  }
}
