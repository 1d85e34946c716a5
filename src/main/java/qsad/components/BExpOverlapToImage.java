/*
 * Renders one plane of a 2D grid as an image of the pointwise product of two atomic orbitals,
 * whose sign shows where they reinforce or cancel. setDataset must run first to size the pixel
 * buffer, pick the fixed axis and wrap the buffer in an image source. setOrbital, setLocation and
 * setMapper must give non-null inputs before execute fills the buffer.
 */
package qsad.components;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;

import qsad.math.AtomicOrbital;
import qsad.math.Complex;
import qsad.math.Point3D;

/**

Populate an image of AO1 and AO2 for a molecular orbital setup
*/

public class BExpOverlapToImage {

  /* the orbitals to overlap */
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
   * The fixed axis (0 for x, 1 for y, 2 for z), which selects execute's loop order.
   */
  int plane = 0;

  /* pixel buffer and the image drawn from it */
  int pixels[] = new int[0];
  MemoryImageSource imageProducer = null;
  Image image = null;
  static final ColorModel colorModel = ColorModel.getRGBdefault();

  public BExpOverlapToImage() {}  
  
  public void setDataset(StructuredPoints sp) {
    dataset = sp;
    // A new array on each call; arrays returned earlier by getPixels are left detached from the
    // new image.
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
      // w and h stay 0 here and plane is left unchanged.
      System.err.println("BExpOverlapToImage: must take in 2D dataset.");
    }
	 
	 
    // Row width w must match the inner loop of execute in planes 0 and 2 and the dimx stride in
    // plane 1.
    imageProducer = new MemoryImageSource(w, h, colorModel, pixels, 0, w);
    image = Toolkit.getDefaultToolkit().createImage(imageProducer);
  }
  
  
  public void setOrbital(AtomicOrbital ao1, AtomicOrbital ao2) {     
    this.ao1 = ao1;
    this.ao2 = ao2;
  }
  
  
  /**
   * Stored by reference; each orbital is evaluated at offsets from its own centre.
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
    // The live buffer behind the image source.
    return pixels;
  }
  public Image getImage() {     
    return image;
  }
  
  /* each pixel is the product AO1 * AO2 */
  public void execute() {      
    int i;
    int j;
    Complex c1 = new Complex();
    // Two buffers keep both orbital values alive for the product; orb is never used.
    Complex c2 = new Complex();
    Complex orb = new Complex();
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
      // Cell-centred sampling: in-plane axes start half a spacing past the origin.
      re = y0+0.5*dimyd;
      for (i=0;i<dimy;i++) {
        double ce = x0+0.5*dimxd;
        for (j=0;j<dimx;j++) {
          ao1.psi(c1,ce-loc1.x,re-loc1.y,le-loc1.z); 
          ao2.psi(c2,ce-loc2.x,re-loc2.y,le-loc2.z); 
          // Only real parts are multiplied, so opposite signs give a negative value. For example,
          // 0.2 * -0.5 = -0.1.
          pixels[cnt]    = mapper.mapValue(c1.re*c2.re);
          cnt++;
		 
          ce+=dimxd;
        }
		 
        re+=dimyd;
      }
    } else if( plane == 0) {
      le = x0;
      re = y0+0.5*dimyd;
      for (i=0;i<dimy;i++) {
        double ce = z0+0.5*dimzd;
        for (j=0;j<dimz;j++) {
          ao1.psi(c1,le-loc1.x,re-loc1.y,ce-loc1.z); 
          ao2.psi(c2,le-loc2.x,re-loc2.y,ce-loc2.z); 

          pixels[cnt]    = mapper.mapValue(c1.re*c2.re);
          cnt++;
          ce+=dimzd;
        }
		 
        re+=dimyd;
      } 
    } else if( plane == 1) {
      // Outer x, inner z; pixels are written at row j, column i.
      le = y0;
      re = x0+0.5*dimxd;
      for (i=0;i<dimx;i++) {
        double ce = z0+0.5*dimzd;
        for (j=0;j<dimz;j++) {

          ao1.psi(c1,re-loc1.x,le-loc1.y,ce-loc1.z); 
          ao2.psi(c2,re-loc2.x,le-loc2.y,ce-loc2.z); 

          // For example, with dimx 40, z index 1 and x index 5 go to 45.
          pixels[j*dimx+i] = mapper.mapValue(c1.re*c2.re);
		 
          ce+=dimzd;
        }
		 
        re+=dimxd;
      } 
    }
  }
}
