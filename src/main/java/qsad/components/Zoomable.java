package qsad.components;

/**
 *The Zoomable interface defines all the behavior that an
 *object that is Zoomable must have.  Objects which conform
 *to this <tt>Zoomable</tt> interface may be controlled using
 *the ZoomDialog class.
 */
public interface Zoomable {
    /**
     * These are the operations ZoomDialog calls on a zoomable view.
     */
    public void zoomIn();
    public void zoomOut();
    public void magnify(int mag);
    public void reduce(int mag);
    public void setScreenSize(int size);
    public int getScreenSize();
    /**
     * The range is given in the same units as getMinVal() and getMaxVal().
     */
    public void setValueRange(double min, double max);
    public double getMinVal();
    public double getMaxVal();
}
