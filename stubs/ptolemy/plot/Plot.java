/*
 * Small stand-in for PtPlot (ptolemy.plot), written for this project from
 * the way its classes call Plot. It is NOT the real Ptolemy PtPlot library.
 */
package ptolemy.plot;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A PlotBox holding numbered data sets, drawn as points, impulses or
 * connected lines. Points may be added from any thread.
 */
public class Plot extends PlotBox {

    private static final class Point {
        final double x, y;
        final boolean connected;
        Point(double x, double y, boolean connected) {
            this.x = x; this.y = y; this.connected = connected;
        }
    }

    private final Object _dataLock = new Object();
    private final Map<Integer, List<Point>> _sets = new TreeMap<>();
    private final Map<Integer, Boolean> _setImpulses = new TreeMap<>();
    private boolean _impulses = false;

    /**
     * Adds a point to a data set. If connected is true, a line joins it to the
     * previous point of the same set.
     */
    public void addPoint(int dataset, double x, double y, boolean connected) {
        synchronized (_dataLock) {
            _sets.computeIfAbsent(dataset, k -> new ArrayList<>()).add(new Point(x, y, connected));
        }
        repaint();
    }

    /** Removes all points; with format true also resets impulses, ranges and log scale. */
    public void clear(boolean format) {
        synchronized (_dataLock) {
            _sets.clear();
            if (format) {
                _impulses = false;
                _setImpulses.clear();
            }
        }
        super.clear(format);
    }

    /** Draws every data set as vertical lines down to y = 0. */
    public void setImpulses(boolean on) {
        synchronized (_dataLock) { _impulses = on; }
        repaint();
    }

    /** Draws one data set as vertical lines down to y = 0. */
    public void setImpulses(boolean on, int dataset) {
        synchronized (_dataLock) { _setImpulses.put(dataset, on); }
        repaint();
    }

    private double plotY(double y) {
        return getYLog() ? (y > 0 ? Math.log10(y) : Double.NaN) : y;
    }

    private static boolean ok(double v) {
        return !Double.isNaN(v) && !Double.isInfinite(v);
    }

    protected double[] _dataExtent() {
        double x0 = Double.POSITIVE_INFINITY, x1 = Double.NEGATIVE_INFINITY;
        double y0 = Double.POSITIVE_INFINITY, y1 = Double.NEGATIVE_INFINITY;
        synchronized (_dataLock) {
            for (List<Point> set : _sets.values()) {
                for (Point p : set) {
                    double y = plotY(p.y);
                    if (!ok(p.x) || !ok(y)) continue;
                    x0 = Math.min(x0, p.x); x1 = Math.max(x1, p.x);
                    y0 = Math.min(y0, y); y1 = Math.max(y1, y);
                }
            }
        }
        return x0 <= x1 ? new double[] {x0, x1, y0, y1} : null;
    }

    private int px(double x) {
        return (int) Math.round(clamp(_ulx + (x - _xMin) * _xscale));
    }

    private int py(double y) {
        return (int) Math.round(clamp(_lry - (y - _yMin) * _yscale));
    }

    private static double clamp(double v) {
        return Math.max(-100000, Math.min(100000, v));
    }

    protected void _drawData(Graphics g) {
        // Copy under the lock so other threads can keep adding points.
        Map<Integer, Point[]> sets = new TreeMap<>();
        Map<Integer, Boolean> impulses;
        boolean allImpulses;
        synchronized (_dataLock) {
            for (Map.Entry<Integer, List<Point>> e : _sets.entrySet()) {
                sets.put(e.getKey(), e.getValue().toArray(new Point[0]));
            }
            impulses = new TreeMap<>(_setImpulses);
            allImpulses = _impulses;
        }
        boolean log = getYLog();
        int baseY = log ? _lry : py(Math.max(_yMin, Math.min(_yMax, 0.0)));
        for (Map.Entry<Integer, Point[]> e : sets.entrySet()) {
            Point[] pts = e.getValue();
            boolean imp = impulses.getOrDefault(e.getKey(), allImpulses);
            g.setColor(_colorFor(e.getKey()));
            int prevX = 0, prevY = 0;
            boolean havePrev = false;
            for (int i = 0; i < pts.length; i++) {
                Point p = pts[i];
                double y = log ? plotY(p.y) : p.y;
                if (!ok(p.x) || !ok(y)) { havePrev = false; continue; }
                int x = px(p.x), yy = py(y);
                if (p.connected && havePrev) {
                    g.drawLine(prevX, prevY, x, yy);
                }
                if (imp) {
                    g.drawLine(x, baseY, x, yy);
                } else {
                    boolean nextJoins = i + 1 < pts.length && pts[i + 1].connected;
                    if (!(p.connected && havePrev) && !nextJoins) {
                        g.fillRect(x - 1, yy - 1, 3, 3);
                    }
                }
                prevX = x; prevY = yy; havePrev = true;
            }
        }
    }
}
