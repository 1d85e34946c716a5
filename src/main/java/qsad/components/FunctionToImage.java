package qsad.components;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;

import qsad.math.Fxyz;

// .NAME FunctionToImage - convert a 2D function to an AWT/Java Images image
// .SECTION Description
// Converts 2D scalar functions to images using a color mapper to map
// scalar values into colors. 
//

public class FunctionToImage{
  /**
   * Function
   */
  Fxyz f = null;
  /**
   * Pixel color mapper
   */
  ColorMapper mapper = null;
  /**
   * Settings for how to sample the function
   */
  StructuredPoints dataset = null;
  /**
   * Plane to look at.
   */
  int plane = 0;
  /**
   * Pixels describing a colored image of the plane
   */
  int pixels[] = new int[0];
  /**
   * Image that gets updated after pixels filled in 
   */
  MemoryImageSource imageProducer;
  Image image;
  /**
   * Stores the color model
   */
  static final ColorModel colorModel = ColorModel.getRGBdefault();

  /** 
   * Sweeping plane. Plane can be either 0 (y-z plane), 1 (x-z plane), or 2 (x-y plane). 
   * The 2D dataset must be one of these planes.
   */

  public void setDataset( StructuredPoints ds ){
    dataset = ds;
    // One pixel per sample point; for a 2D dataset this is n1 * n2.
    pixels = new int[ dataset.getNumberOfPoints() ];
    // Figure out which plane we're sweeping by looking for a dimension equal to one
    int dim[] = dataset.getDimensions();
    dataset.getSpacing();
    int n1=0, n2=0;
    int nx, ny, nz;
    nx = dim[0]; ny = dim[1]; nz = dim[2];
    // The first dimension equal to one picks the plane. For example, dimensions {1, 40, 30} give
    // plane 0 with a 30-wide, 40-high image.
    if( nx == 1){
      plane = 0; n1 = nz; n2 = ny;
    }else if( ny == 1){
      plane = 1; n1 = nz; n2 = nx;
    }else if( nz == 1){
      plane = 2; n1 = nx; n2 = ny;
    }else{
      // With no unit dimension, plane keeps its previous value and the image is 0 by 0.
      System.err.println( "FunctionToImage: must take in 2D dataset." );
    }
    // image production stuff
    imageProducer = new MemoryImageSource( n1, n2, colorModel, pixels, 0, n1 );
    // The image reads from the pixels array that execute fills.
    image = Toolkit.getDefaultToolkit().createImage( imageProducer );
  }

  /** Choose function to visualize */
  public void setFunction( Fxyz vf ){
    f = vf;
  }

  /**
   * Choose lut
   */
  public void setMapper(ColorMapper map){
    mapper = map;
  }

  /** 
   * Get pixels from an integer array.
   */
  public int[] getPixels(){
    return pixels;
  }
  
  public Image getImage(){
    return image;
  }

  /**
   * Fill in pixel data
   */
  public void execute(){

    /*
     * The origin of this plot is in the upper left corner of the math function,
     * with y up and x to the right.
     * ----> + x
     * |
     * v
     *  + y
     *
     * The normal computer graphics/vision origin is in the upper left
     * corner with y down and x to the right, so we really need to reflect
     * about the x axis for normal images.
     * 
     *  O--> +x
     *  |
     *  v
     *  +y
     */

    double x, y;
    double dx, dy, dz;
    // setDataset, setFunction and setMapper must all be called first.
    double origin[] = dataset.getOrigin();
    double ox = origin[0], oy = origin[1], oz = origin[2];
    int dim[] = dataset.getDimensions();
    int nx = dim[0], ny = dim[1], nz = dim[2];
    double spacing[] = dataset.getSpacing();
    double dsx = spacing[0], dsy = spacing[1], dsz = spacing[2];
    int idx = 0; // Index into pixel list

    if( plane == 2){
      dz = oz; dx = ox;
      // Rows start at the top y and step down. With oy = 0, ny = 3 and dsy = 0.5, rows sample y =
      // 1.0, 0.5, 0.0.
      dy = oy + (ny-1)*dsy; // reverse y axis only
      for(int i=0; i<ny; i++){
        x = dx;
        for(int j=0; j<nx; j++){
          double fval = f.f( x, dy, dz );
          pixels[idx++] =mapper.mapValue( fval );
          x = x + dsx;
        }
        dy -= dsy;
      }
    }else if( plane == 0 ){
      // x is held at the plane's origin; columns run along z and rows down y.
      dx = ox;
      dy = oy + (ny-1)*dsy;
      for(int i=0; i<ny; i++){
        y = oz;
        for(int j=0; j<nz; j++){
          double fval = f.f( dx, dy, y );
          pixels[idx++] =mapper.mapValue( fval );
          y = y + dsz;
        }
        dy -= dsy;
      }
    }else if( plane == 1 ){
      dy = oy;
      // y is held at the origin; columns run along z and rows step down x from its top.
      dx = ox + (nx-1)*dsx; // reverse x axis only
      for(int i=0; i<nx; i++){
        y = oz;
        for(int j=0; j<nz; j++){
          double val = f.f( dx, dy, y );
          pixels[idx++] = mapper.mapValue( val );
          y = y + dsz;
        }
        dx -= dsx;
      }
    }
  }

} // class FunctionToImage
