package qsad.components;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;

import qsad.math.FxSpectrum;

/**
 * A class to convert an <code>FxSpectrum</code> to an
 * <code>Image</code>.
 */
public class SpectrumToImage {

    FxSpectrum spectrum = null;

    int data_w = 3;
    /**
     * A single row; widening comes from data_w.
     */
    int pixSize_h = 1; // keep as 1; let the ImageViewer do the scaling.
    int pixSize_w = 0; // = data_w*spec.numPoints;

    int pixels[] = new int[0]; // = new int[pixSize_w*pixSize_h];

    MemoryImageSource imageProducer = null; 
    static final ColorModel colorModel = ColorModel.getRGBdefault();

    Image image = null;


    public SpectrumToImage () {}


    /* 
    * We need to make sure that we re-init the image
    * when the input spectrum changes.
    */
    public void setSpectrum( FxSpectrum spectrum ) {
        this.spectrum = spectrum;
        // data_w pixels per sample: 321 samples give 963 pixels. A null spectrum fails here.
        pixSize_w = data_w*this.spectrum.numPoints();
        pixels = new int[pixSize_w*pixSize_h];
        imageProducer = new MemoryImageSource(pixSize_w, pixSize_h, colorModel, pixels, 0, pixSize_w);
        // Animated, so the newPixels() call in execute() updates the existing image in place.
        imageProducer.setAnimated(true);
        image = Toolkit.getDefaultToolkit().createImage(imageProducer);

        // execute() needs both spectrum and imageProducer, so setSpectrum() must run before any
        // call to it.
        execute(); // need to do initialization here...
    }

    /*
    * Get the image.
    */
    public Image getImage() {
        return image;
    }


    /**
     * Initialize the image.  This can be called successive times
     * to regenerate the image.
     */
    public synchronized void execute () {

        double lambda0 = spectrum.startWavelength();
        spectrum.stopWavelength();
        double inc     = spectrum.wavelengthIncrement();
        int    N       = spectrum.numPoints();

        double lambda = lambda0;
        int index = 0;
        for( int n=0; n<N; n++ ) {
            Color color = FxSpectrum.wavelengthColor(lambda);
            // Binary: any positive value shows the full wavelength colour, while zero or negative
            // shows black.
            if( spectrum.f(lambda)>0 ) {
                int rgb = color.getRGB();
                for(int i=0; i<data_w; i++)
                    pixels[index++] = rgb;
            }
            else {
                int rgb = Color.black.getRGB();
                for(int i=0; i<data_w; i++)
                    pixels[index++] = rgb;
            }

            lambda += inc;
        }

        // copy across the top row
        int dest = pixSize_w;
        // Copies the first row into every later row. This does nothing while pixSize_h is 1.
        for( int h=1; h<pixSize_h; h++ ) {
            System.arraycopy( pixels, 0, pixels, dest, pixSize_w );
            dest += pixSize_w;
        }
        imageProducer.newPixels();

    }




}
