package qsad.components;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import ptolemy.plot.Plot;
import ptolemy.plot.PlotBox;

import qsad.math.FxBlackBody;
import qsad.math.FxSpectrum;

/**
 * A null-layout container with a 50-pixel detector strip of coloured bars on top and a
 * PtPlotCanvas below it. It observes its input spectrum and redraws whenever the spectrum notifies
 * it.
 */
public class SpectrumDetector extends Container implements Observer {

    FxSpectrum spectrum = null; // input data

    PtPlotCanvas spectrumPlot = null; // canvas for plotting spectra

    protected boolean showSpectroscope = true;
    protected boolean showGraph = true;

    // wavelength parameters
    protected double start = 0;      // 0-1600 nm
    protected double stop  = 1600;
    protected double delta = 5;
    protected int N; 

    protected double imax = 1; // recomputed from the input spectrum in redrawGraph()
    protected double imin = 0;

    protected boolean on = true; // if false, only plots axes

        // offscreen buffer for the plot
    Image plotbuf = null;
    Graphics plotG = null;

    /**
     * Construct a spectrum detector with no input spectrum.
     */
    public SpectrumDetector() {

        // Counts both ends of the range: (1600-0)/5+1 = 321 samples, from 0 to 1600 nm.
        N = (int)(Math.floor((stop-start)/delta+1));

        // setBounds() places the inner plot by hand, at y=50 below the strip.
        setLayout(null); // we set our ownbounds manually


        setBackground(ColorUtil.background);

        setForeground(ColorUtil.foreground);
	
        setFont(new Font("SansSerif", Font.PLAIN, 10));


        spectrumPlot = new PtPlotCanvas();
        add(spectrumPlot);

    }



    /**
     * Get the start wavelength.
     */
    public double getStartWavelength () {
        return start;
    }

    /**
     * Get the stop wavelength.
     */
    public double getStopWavelength () {
        return stop;
    }

    /**
     * Get the wavelength increment.
     */
    public double getWavelengthIncrement () {
        return delta;
    }

    /**
     * Get the number of points in the wavelength range.
     */
    public int getNumPoints () {
        return N;
    }

    /**
     * Set the wavelength range.
     */
    public void setWavelengthRange(int start_val, int stop_val) {
        start = start_val;
        stop = stop_val;
        // Rounds without the +1 used in the constructor. For 400..700 at 5 nm this gives 60
        // samples, 400 to 695 nm. delta is left unchanged.
        N = (int)(Math.round((stop-start)/delta));
    }

    /**
     * If <code>tr</code> then draw spectrum, else do not
     * draw spectrum (only plot axes).
     */
    public void setOn(boolean tr) {
        on = tr;
    }

    /**
     * Set the input spectrum. 
     */
    public void setInput(FxSpectrum spectrum) {
        // Detach from the old spectrum first so it no longer triggers redraws here. A null input
        // is allowed and leaves an empty plot.
        if(this.spectrum!=null)
          this.spectrum.deleteObserver(this);
        this.spectrum = spectrum;
        if(this.spectrum!=null)
          this.spectrum.addObserver(this);
        redrawGraph();
    }

   /**
     * Get the spectrum input.
     */
    public FxSpectrum getInput() {
        return spectrum;
    } 

    /**
     * Update, as called by the input spectrum, and
     * respond by calling redrawGraph() appropriately.
     * Gets called from within the Observer interface.
     */
    public void update(Observable o, Object arg) {
       redrawGraph();
    }

    /**
     * Draw the spectrum plot, then the detector.
     */
    public void redrawGraph() {

        ((Plot)spectrumPlot).clear(true); // erase the previous plot

        // Double.MIN_VALUE is the smallest positive double, so imax never ends up below it.
        imax = Double.MIN_VALUE;
        imin = Double.MAX_VALUE;

        double x = start;
        ((Plot)spectrumPlot).setImpulses(true);
        // With a null spectrum no points are added, and imax/imin keep their starting extremes.
        for(int i=0; spectrum!=null && i<N; i++) {

            double y = spectrum.f(x);
            // A NaN would otherwise pass through Math.max/Math.min and spoil imax/imin.
            if(Double.isNaN(y)) // happens from 1/0
              y = 0;

            imax = Math.max(y, imax);
            imin = Math.min(y, imin);
            ((Plot)spectrumPlot).addPoint(0, x, y, false);

            x += delta;
        }

        ((PlotBox)spectrumPlot).setXLabel("Wavelength (nm)");
        ((PlotBox)spectrumPlot).setYLabel("Intensity");
        ((PlotBox)spectrumPlot).setTitle("Spectrum Plot");

        repaint();
    }




    public void paint(Graphics g) {

        if(spectrumPlot==null)  return;
           
        int cwidth = spectrumPlot.getBounds().width;
        // The plot canvas starts at y=50 (see setBounds), so only height-50 rows are buffered.
        int cheight = spectrumPlot.getBounds().height -50; // -50 so that 50-pixel plot is visible

        // The buffer is rebuilt only when the size changes. createImage can return null, for
        // example before the canvas is displayable, and then the plot is painted unbuffered.
        if(plotbuf==null || plotbuf.getWidth(null)!=cwidth ||
                            plotbuf.getHeight(null)!=cheight)
            plotbuf = spectrumPlot.createImage(cwidth, cheight); 
         
        if(plotbuf!=null) {
            plotG = plotbuf.getGraphics();
            spectrumPlot.paint(plotG); // draw into offscreen buffer

            g.drawImage(plotbuf, 0, 50, cwidth, cheight, this);
        }
        else
            spectrumPlot.paint(g); // cannot buffer image

        // clear the detector strip and draw its black backdrop
        int loc_x = spectrumPlot.getLocation().x;
        g.setColor(getBackground());
        g.fillRect(0, 0, getSize().width, 50);
        g.setColor(Color.black);
        g.fillRect(loc_x+spectrumPlot.getUlx(), 0, spectrumPlot.getLrx()-spectrumPlot.getUlx(), 50);



        double x = start;
        for(int i=0; spectrum!=null && i<N; i++) {

            int pix_mid, pix_wd;
            // Brightness uses the imin/imax from the last redrawGraph(), so that must have run on
            // the current input.
            Color c = adjustColor(x, spectrum.f(x)); // returns a brightness-adjusted color
            // pix_mid is the left pixel of sample x. pix_wd is ceil(right) - floor(left) of the
            // span x..x+delta. With xmin 0, scale 0.5, x=10, delta=5: 5 and 8-5=3, and the bar is
            // drawn from 5-1 to 7.
            pix_mid = loc_x+spectrumPlot.getUlx() + // note offset
                         (int)Math.floor((x-spectrumPlot.getXmin())*spectrumPlot.getXscale());
            pix_wd = loc_x+spectrumPlot.getUlx() + // note offset
                         (int)Math.ceil((x+delta-spectrumPlot.getXmin())*spectrumPlot.getXscale()) -
                        (loc_x+spectrumPlot.getUlx()    +  (int)Math.floor((x-spectrumPlot.getXmin())*spectrumPlot.getXscale()));

            g.setColor(c);
            g.fillRect(pix_mid-pix_wd/2,
                       0, // note: draws detector *above* graph
                       pix_wd,
                       50);

            x += delta;
        }
       
        // draw "frame" around detector
        g.setColor(Color.white);
        g.drawRect(loc_x+spectrumPlot.getUlx(), 0, 
                   spectrumPlot.getLrx()-spectrumPlot.getUlx()-1, 
                   50-1);
    } 




    /**
     * Compute adjusted color by getting wavelengthColor(lambda), and
     * then adjusting its strength based on amplitude (y).
     * @param lambda wavelength in nanometers
     * @param y amplitude
     */
    public Color adjustColor(double lambda, double y) {
        Color c = FxSpectrum.wavelengthColor((float)lambda);

        double k = y;

        // Normalises y into [0,1] against the last plotted range. If imax equals imin the result
        // is NaN, which Math.round turns into 0, so the colour is black.
        k = Math.max(0, Math.min(1, (k-imin)/(imax-imin)));

        // Because k stays within [0,1], each channel stays within 0..255.
        int r = (int)Math.round(k * (float)c.getRed());
        int g = (int)Math.round(k * (float)c.getGreen());
        int b = (int)Math.round(k * (float)c.getBlue());

        return new Color(r, g, b);
    }





    /**
     * Get the PtPlotCanvas preferred size, then
     * tack on 50 for the color bar.
     */
    public Dimension getPreferredSize() {
        Dimension d = ((PlotBox)spectrumPlot).getPreferredSize();
        d.width += getInsets().left + getInsets().right;
        // Room for the detector strip.
        d.height += 50;
        return d;
    }





    /**
     * Set the bounds of both this component, and
     * the inner PtPlotCanvas. 
     */
    public void setBounds(int x, int y, int width, int height) {

        // The plot is then placed at y=50 with height-50, below the strip.
        super.setBounds(x, y, width, height);

        ((PlotBox)spectrumPlot).setBounds(0, 50, width, height-50);
    }




    /**
     * Demo that shows the detector for an FxBlackBody(10000) and exits when the window is closed.
     */
    public static final void main(String argv[]) {
        SpectrumDetector specdet = null;

        FxBlackBody bb = new FxBlackBody(10000);
        specdet = new SpectrumDetector();
        specdet.setInput(bb);

        final Frame f = new Frame("SpectrumDetector");
        f.add(specdet);
        f.pack();
        f.show();
        f.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {System.exit(0);}
            public void windowOpened(WindowEvent e) {}
            public void windowIconified(WindowEvent e) {}
            public void windowDeiconified(WindowEvent e) {}
            public void windowDeactivated(WindowEvent e) {}
            public void windowClosed(WindowEvent e) {}
            public void windowActivated(WindowEvent e) {}
        });
       
    }



}
