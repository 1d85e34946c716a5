package edu.bu.qsad.viewer2d;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import qsad.components.Computation;
import qsad.components.SelectionMode;
import qsad.math.Famp;
import qsad.math.Fampsqr;
import qsad.math.Fdensity;
import qsad.math.Fxyz;
import qsad.math.WaveFunction;

/**
 * Draw a slice through a wave function.
 */

public class SliceComputation extends Computation implements
    PropertyChangeListener {

  /** Informs me what to compute and display: |\psi|, |\psi|^2, Glue, density... */
  protected SelectionMode selection_mode = new SelectionMode();

  /** Geometry information, like the radius and the position of the plane... */
  protected SlicePreferences prefs = null;

  /**
   * One mapper per display mode. All of them are rebuilt from the current intensity on every
   * computeSlice.
   */
  protected ColorMapper colorMapper = null;
  protected ColorMapperAmp ampMapper = null;
  protected ColorMapperAmp glueMapper = null;
  protected ColorMapperAmp overlapMapper = null;
  protected ColorMapper densityMapper = null;

  /** The f(x,y) values displayed in the rendering;
    * dataset = {{f(-r,-r), f(-r, ...),..., f(-r,r)},
    *            {f( ..., -r), f( ..., ...),..., f( ..., r)},
    *            ...
    *            {f( r,-r),  f( r, ...),..., f( r,r)}}
    */
  double[][] dataset = new double[0][0];
  protected Slice theSlice = null;
  protected WaveFunction selected_items[] = new WaveFunction[0];

  /**
   * Since a change to the appearance of the image/slice involves the same,
   * possibly time consuming computation, using a flag to avoid that computation
   * allows faster rendering of a different possibility.
   */
  protected boolean compute_dataset = true;

  /**
   * Changed only under synchronized add/remove. Dispatch iterates over a clone.
   */
  Vector SliceListeners = new Vector();

  /** Pixels used to draw the slice. */
  int[] pixels = new int[0];

  MemoryImageSource imageProducer = null;
  Image image = null;
  static final ColorModel colorModel = ColorModel.getRGBdefault();

  public SliceComputation() {
    super();
    prefs = new SlicePreferences();
    // Subscribing to its own preferences means any property change fired there calls start().
    prefs.addPropertyChangeListener(this);
    dataset = new double[prefs.getNum()][prefs.getNum()];
  }

  public void propertyChange(PropertyChangeEvent e) {
    String prop = e.getPropertyName();

    // An intensity change only recolors: the cached dataset is reused by runnit. Every other
    // property recomputes, because compute_dataset is true again after each run.
    if (prop.equals("intensity")) {
      compute_dataset = false;
      start();
      return;
    } else if (prop.equals("dimensions")) {
      start();
    } else {
      start();
    }

  }

  public void setSelectionMode(SelectionMode sm_) {
    selection_mode = sm_;
  }

  /**
   * Geometry information, like the radius and the position of the plane...
   */
  public SlicePreferences getSlicePreferences() {
    return prefs;
  }

  public void setSlicePreferences(SlicePreferences sp) {
    prefs = sp;
    prefs.addPropertyChangeListener(this);
  }

  protected void setColorMapper() {

    // The intensity becomes the top of every color range, and the bottom is always 0.
    float minval = 0.0f, maxval = (float) prefs.getIntensity();

    ampMapper = new ColorMapperAmp();
    ampMapper.setNegHue(0.83333f);
    ampMapper.setPosHue(0.33333f);
    ampMapper.setNumberOfColors(48);
    ampMapper.setRange(minval, maxval);
    ampMapper.build();

    densityMapper = new ColorMapper();
    densityMapper.setNumberOfColors(48);
    densityMapper.setRange(minval, maxval);
    densityMapper.setDensity();
    densityMapper.build();

    glueMapper = new ColorMapperAmp();
    glueMapper.setNegHue(0f/360f);
    glueMapper.setPosHue(180f/360f);
    glueMapper.setNumberOfColors(48);
    glueMapper.setRange(minval, maxval);
    glueMapper.build();

    overlapMapper = new ColorMapperAmp();
    overlapMapper.setNegHue(0.16667f);
    overlapMapper.setPosHue(0.66667f);
    overlapMapper.setNumberOfColors(48);
    overlapMapper.setRange(minval, maxval);
    overlapMapper.build();

    // Checked in the same order as computeDataset picks its function. Amplitude squared and
    // density share the density map. An unmatched mode falls back to the amplitude map.
    if (selection_mode.displayAmplitude())
      colorMapper = ampMapper;
    else if (selection_mode.displayAmplitudeSquared())
      colorMapper = densityMapper;
    else if (selection_mode.displayDensity())
      colorMapper = densityMapper;
    else if (selection_mode.displayGlue())
      colorMapper = glueMapper;
    else if (selection_mode.displayOverlap())
      colorMapper = overlapMapper;
    else
      colorMapper = ampMapper;

  }

  public Slice getSlice() {
    return theSlice;
  }

  /**
   * Selections that are not WaveFunction are dropped without notice.
   */
  public void setSelectedItems(Object[] selections) {
    Vector atoms = new Vector();
    for (int i = 0; i < selections.length; i++) {
      if (selections[i] instanceof WaveFunction) {
        atoms.addElement(selections[i]);
      }
    }
    selected_items = new WaveFunction[atoms.size()];
    atoms.copyInto(selected_items);
  }

  /**
   * Compute a slice: the f(x,y) data first and then everything following from
   * that calculation. This member function initiates the complete computation,
   * as well as the rendering of that computation. It's about as basic as it
   * gets.
   */
  public void runnit() {

    double[][] ds = new double[0][0];
    double[][] dsnew = new double[0][0];

    /* the first step */
    if (compute_dataset) {
      // Copied element by element, so dataset shares no rows with the returned array. The row
      // length comes from row 0, and every row built by computeDataset has num entries.
      dsnew = computeDataset();

      //can't assume same number of everything any more
      int xlen = dsnew.length;

      if (xlen != 0) {
        int ylen = dsnew[0].length;

        dataset = new double[xlen][ylen];

        for (int k = 0; k < xlen; k++)
          for (int j = 0; j < ylen; j++)
            dataset[k][j] = dsnew[k][j];
      } else
        dataset = new double[0][0];

      ds = dataset;

    } else {
      ds = dataset;
    }// if

    // computeDataset sets killed when it sees kill. Returning here means neither a slice nor an
    // event is produced from a partial grid.
    if (killed)
      return;

    /*
     * Turns out that if the user goes to select another type of data to display
     * he'll have to wait while the data is re-computed? Think about that...
     */
    compute_dataset = true;

    // compute_dataset was reset above, so only one run after an intensity change skips
    // recomputation.
    computeSlice(ds);

    if (killed)
      return;

    /* let the listeners know about the new slice */
    fireSliceEvent();

  }// run

  /**
   * Register an object who wishes to listen to events fired by this object.
   * Users of this class should call this member to register listeners.
   */
  public synchronized void addSliceListener(SliceListener L) {
    if (!SliceListeners.contains(L))
      SliceListeners.addElement(L);
  }

  /**
   * A listener is unregistered when he/she/it is no longer interested in
   * receiving events fired by this class.
   */
  public synchronized void removeSliceListener(SliceListener L) {
    SliceListeners.removeElement(L);
  }

  /**
   * Fires a SliceEvent carrying the current slice, if any listeners are
   * registered.
   */
  protected void fireSliceEvent() {
    SliceEvent SE;

    // No event object is built when nobody listens.
    if (SliceListeners.size() > 0) {
      SE = new SliceEvent(this, getSlice());
      fireSliceEvent(SE);
    }// if

  }

  /**
   * Call this member function to have every object
   * registered via addSliceListener(...)
   * notified of an event just fired.
   */
  public void fireSliceEvent(SliceEvent SE) {

    Vector list;
    synchronized (this) {
      // The clone is taken under the lock, so listeners may register or unregister during
      // dispatch. The lock is not held while calling them.
      list = (Vector) SliceListeners.clone();
    }

    for (int i = 0, size = list.size(); i < size; i++) {
      SliceListener listener = (SliceListener) list.elementAt(i);

      // A failing listener does not stop the rest; only its message is printed.
      try {
        listener.sliceChanged(SE);
      } catch (Exception e) {
        System.err.println("Error in SliceChanged. " + e.getMessage());
      }// try

    }// for

  }// fire...

  public int[] getPixels() {
    return pixels;
  }

  public Image getImage() {
    return image;
  }

  /**
   * The f(x,y) values in the slice/rendering are computed here, for example
   * {{f(-r,-r), f(-r, ...),..., f(-r,r)}, {f( ..., -r), f( ..., ...),..., f( ..., r)},
   * ..., {f( r,-r), f( r, ...),..., f( r,r)}}
   */
  public double[][] computeDataset() {
    // The grid spans [-radius, radius] in steps of delta. With radius 2 and num 81, delta is 0.05
    // and the last point is -2 + 80*0.05 = 2, give or take float accumulation.
    int num = prefs.getNum();
    double delta = prefs.getDelta();
    double[][] dataset_ = new double[num][num];
    Fxyz fxyz = null;

    // An empty or null selection yields an all-zero num×num grid.
    if (selected_items == null)
      return dataset_;

    if (selected_items.length == 0)
      return dataset_;

    if (selection_mode == null) {
      System.err
          .println("Error in SurfaceComputationVtk.computeDataset(). selection_mode == null");
      return dataset_;
    }

    // things that get computed... |\Psi|, |\Psi|^2 and \rho...
    if (selection_mode.displayAmplitude()) {
      fxyz = new Famp(selected_items);
    }// if 
    else if (selection_mode.displayAmplitudeSquared()) {
      fxyz = new Fampsqr(selected_items);
    }// else if 
    else if (selection_mode.displayDensity()) {
      fxyz = new Fdensity(selected_items);
    }// else if 
    else if (selection_mode.displayGlue()) {
      // no function for glue; the dataset stays zero
    }// else if 
    else if (selection_mode.displayOverlap()) {
      // no function for overlap; the dataset stays zero
    }// else if
    else
      return dataset_;

    double x, y, z;
    // The first index (col) is the horizontal axis: x for orientation 2, z for 1 and 0. An unknown
    // orientation leaves the grid zero.
    switch (prefs.getPlane().getOrientation()) {
    case 2:
      z = prefs.getPlane().getLoc();
      y = -prefs.getRadius();
      for (int row = 0; row < num; row++) {
        // kill is checked once per row, so a stop waits at most one row.
        if (kill) {
          killed = true;
          return dataset_;
        }
        x = -prefs.getRadius();
        for (int col = 0; col < num; col++) {
          double val = 0;
          // Glue and overlap leave fxyz null, so their grid stays zero.
          if (fxyz != null)
            val = fxyz.f(x, y, z);
          dataset_[col][row] = val;
          x += delta;
        }// for
        y += delta;
      }// for
      break;
    case 1:
      y = prefs.getPlane().getLoc();
      x = -prefs.getRadius();
      for (int row = 0; row < num; row++) {
        if (kill) {
          killed = true;
          return dataset_;
        }
        z = -prefs.getRadius();
        for (int col = 0; col < num; col++) {
          double val = 0;
          if (fxyz != null)
            val = fxyz.f(x, y, z);
          dataset_[col][row] = val;
          z += delta;
        }// for
        x += delta;
      }// for
      break;
    case 0:
      x = prefs.getPlane().getLoc();
      y = -prefs.getRadius();
      for (int row = 0; row < num; row++) {
        if (kill) {
          killed = true;
          return dataset_;
        }
        z = -prefs.getRadius();
        for (int col = 0; col < num; col++) {
          double val = 0;
          if (fxyz != null)
            val = fxyz.f(x, y, z);
          dataset_[col][row] = val;
          z += delta;
        }// for
        y += delta;
      }// for
      break;
    }// switch

    return dataset_;
  }

  /**
   * The f(x,y) values/dataset are used in some way to compute color values for
   * the pixels in the image/slice...
   * @param ds
   */
  protected void computeSlice(double[][] ds) {

    // ds is taken as square, and ds.length serves for both sides. An empty ds gives a 0×0 image.
    int dim1 = ds.length;

    int thesize = dim1 * dim1;
    pixels = new int[thesize];

    setColorMapper();

    int count = 0;

    /**
     * Walk the rows from the last one down so the image is oriented with y
     * pointing up.
     */
    for (int j = dim1 - 1; j >= 0; j--) {//y)
      for (int i = 0; i < dim1; i++) {//x)
        // i varies fastest, so each pixel row is one horizontal line. This matches the scansize
        // dim1 given below.
        pixels[count] = colorMapper.mapValue(ds[i][j]);
        count++;
      }// for
    }// for

    imageProducer = new MemoryImageSource(dim1, dim1, colorModel, pixels, 0,
        dim1);
    image = Toolkit.getDefaultToolkit().createImage(imageProducer);

    // SliceImage keeps this prefs object itself, so later changes to prefs show through it.
    theSlice = new SliceImage(image, prefs);

  }// computeSlice

}//SliceComputation
