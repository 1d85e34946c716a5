/*
 * Small stand-in for PtPlot (ptolemy.plot), written for this project from
 * the way its classes call PlotBox. It is NOT the real Ptolemy PtPlot library.
 */
package ptolemy.plot;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.util.Map;
import java.util.TreeMap;

/**
 * A panel that draws a framed plot area with tick labels, a title, axis
 * labels and a legend. Data drawing is left to {@link Plot}.
 */
public class PlotBox extends Panel {

    // Plot rectangle in pixels (upper-left and lower-right corners), computed by paint.
    protected int _ulx = 1, _uly = 1, _lrx = 100, _lry = 100;
    // Displayed range (log10 units on y when log scale is on), computed by paint.
    protected double _xMin = 0, _xMax = 1, _yMin = 0, _yMax = 1;
    // Pixels per data unit, computed by paint.
    protected double _xscale = 1, _yscale = 1;

    private static final Color[] COLORS = {
        new Color(220, 30, 30), new Color(30, 90, 230), new Color(0, 160, 60),
        new Color(230, 140, 0), new Color(190, 0, 190), new Color(0, 170, 190),
        new Color(150, 100, 40), new Color(120, 120, 120)
    };

    private final Object _formatLock = new Object();
    private String _title, _xLabel, _yLabel;
    private boolean _grid = true, _yLog = false, _buttons = false;
    private boolean _xGiven = false, _yGiven = false;
    private double _xGivenMin, _xGivenMax, _yGivenMin, _yGivenMax;
    private final Map<Integer, String> _legends = new TreeMap<>();
    private Dimension _requestedSize;

    public PlotBox() {
        setBackground(Color.white);
        setForeground(Color.black);
    }

    /** Colour used for a data set (also in its legend entry). */
    protected static Color _colorFor(int dataset) {
        return COLORS[Math.floorMod(dataset, COLORS.length)];
    }

    // ------------------------------------------------------------ settings

    public void setTitle(String title) { _title = title; repaint(); }
    public void setXLabel(String label) { _xLabel = label; repaint(); }
    public void setYLabel(String label) { _yLabel = label; repaint(); }
    public void setGrid(boolean grid) { _grid = grid; repaint(); }
    public void setYLog(boolean yLog) { _yLog = yLog; repaint(); }
    public boolean getYLog() { return _yLog; }
    /** Kept for compatibility; this stand-in shows no buttons. */
    public void setButtons(boolean visible) { _buttons = visible; }

    public void setXRange(double min, double max) {
        synchronized (_formatLock) {
            _xGiven = true; _xGivenMin = min; _xGivenMax = max;
        }
        repaint();
    }

    public void setYRange(double min, double max) {
        synchronized (_formatLock) {
            _yGiven = true; _yGivenMin = min; _yGivenMax = max;
        }
        repaint();
    }

    public void addLegend(int dataset, String legend) {
        synchronized (_formatLock) {
            if (legend == null || legend.isEmpty()) _legends.remove(dataset);
            else _legends.put(dataset, legend);
        }
        repaint();
    }

    /** Clears the plot; with format true the given ranges and log scale are reset too. */
    public void clear(boolean format) {
        if (format) {
            synchronized (_formatLock) { _xGiven = false; _yGiven = false; }
            _yLog = false;
        }
        repaint();
    }

    // ------------------------------------------------------------ sizing

    public void setSize(int width, int height) {
        _requestedSize = new Dimension(width, height);
        super.setSize(width, height);
    }

    public void setSize(Dimension d) {
        _requestedSize = new Dimension(d);
        super.setSize(d);
    }

    public Dimension getPreferredSize() {
        Dimension d = _requestedSize;
        return d == null ? new Dimension(400, 300) : new Dimension(d);
    }

    // ------------------------------------------------------------ hooks for Plot

    /** Extent of the data as {xmin, xmax, ymin, ymax} (y in plotted units), or null if none. */
    protected double[] _dataExtent() { return null; }

    /** Draws the data; the graphics is clipped to the plot rectangle. */
    protected void _drawData(Graphics g) { }

    // ------------------------------------------------------------ painting

    public void paint(Graphics g) {
        Dimension size = getSize();
        if (size.width <= 0 || size.height <= 0) return;
        Font base = getFont() != null ? getFont() : new Font("SansSerif", Font.PLAIN, 11);
        Font titleFont = base.deriveFont(Font.BOLD, base.getSize2D() + 2f);
        Color fg = getForeground(), bg = getBackground();
        g.setColor(bg);
        g.fillRect(0, 0, size.width, size.height);
        g.setFont(base);
        FontMetrics fm = g.getFontMetrics(base);
        FontMetrics tfm = g.getFontMetrics(titleFont);
        int lh = fm.getHeight();

        computeRange();
        Map<Integer, String> legends;
        synchronized (_formatLock) { legends = new TreeMap<>(_legends); }

        // Layout: top/bottom first, then y tick labels decide the left margin.
        _uly = 8 + (_title != null ? tfm.getHeight() + 4 : 0);
        _lry = size.height - (lh + 10) - (_xLabel != null ? lh + 2 : 0);
        if (_lry <= _uly) _lry = _uly + 1;
        double yStep = tickStep(_yMax - _yMin, Math.max(2, (_lry - _uly) / 35));
        int maxYLabel = 0;
        for (double t : ticks(_yMin, _yMax, yStep)) {
            maxYLabel = Math.max(maxYLabel, fm.stringWidth(label(t, yStep, _yLog)));
        }
        _ulx = 8 + maxYLabel + 6 + (_yLabel != null ? lh + 2 : 0);
        int legendWidth = 0;
        for (String s : legends.values()) legendWidth = Math.max(legendWidth, fm.stringWidth(s));
        _lrx = size.width - 12 - (legendWidth > 0 ? legendWidth + 30 : 0);
        if (_lrx <= _ulx) _lrx = _ulx + 1;
        _xscale = (_lrx - _ulx) / (_xMax - _xMin);
        _yscale = (_lry - _uly) / (_yMax - _yMin);

        // Grid, ticks and tick labels.
        Color gridColor = mix(fg, bg, 0.25);
        double xStep = tickStep(_xMax - _xMin, Math.max(2, (_lrx - _ulx) / 60));
        for (double t : ticks(_xMin, _xMax, xStep)) {
            int px = _ulx + (int) Math.round((t - _xMin) * _xscale);
            if (_grid) { g.setColor(gridColor); g.drawLine(px, _uly, px, _lry); }
            g.setColor(fg);
            g.drawLine(px, _lry, px, _lry - 5);
            g.drawLine(px, _uly, px, _uly + 5);
            String s = label(t, xStep, false);
            g.drawString(s, px - fm.stringWidth(s) / 2, _lry + 3 + fm.getAscent());
        }
        for (double t : ticks(_yMin, _yMax, yStep)) {
            int py = _lry - (int) Math.round((t - _yMin) * _yscale);
            if (_grid) { g.setColor(gridColor); g.drawLine(_ulx, py, _lrx, py); }
            g.setColor(fg);
            g.drawLine(_ulx, py, _ulx + 5, py);
            g.drawLine(_lrx, py, _lrx - 5, py);
            String s = label(t, yStep, _yLog);
            g.drawString(s, _ulx - 4 - fm.stringWidth(s), py + fm.getAscent() / 2 - 1);
        }

        // Data, clipped to the plot rectangle.
        Graphics dg = g.create();
        dg.clipRect(_ulx, _uly, _lrx - _ulx + 1, _lry - _uly + 1);
        _drawData(dg);
        dg.dispose();

        g.setColor(fg);
        g.drawRect(_ulx, _uly, _lrx - _ulx, _lry - _uly);

        // Title and axis labels.
        if (_title != null) {
            g.setFont(titleFont);
            g.drawString(_title, (_ulx + _lrx - tfm.stringWidth(_title)) / 2, 6 + tfm.getAscent());
            g.setFont(base);
        }
        if (_xLabel != null) {
            g.drawString(_xLabel, (_ulx + _lrx - fm.stringWidth(_xLabel)) / 2,
                         _lry + lh + 6 + fm.getAscent());
        }
        if (_yLabel != null) {
            int cy = (_uly + _lry) / 2, x = 6 + fm.getAscent();
            if (g instanceof Graphics2D) {
                Graphics2D g2 = (Graphics2D) g.create();
                g2.rotate(-Math.PI / 2, x, cy);
                g2.drawString(_yLabel, x - fm.stringWidth(_yLabel) / 2, cy);
                g2.dispose();
            } else {
                g.drawString(_yLabel, 4, _uly - 2);
            }
        }

        // Legend, to the right of the plot rectangle.
        int ly = _uly + fm.getAscent();
        for (Map.Entry<Integer, String> e : legends.entrySet()) {
            g.setColor(_colorFor(e.getKey()));
            g.fillRect(_lrx + 8, ly - fm.getAscent() / 2 - 1, 14, 3);
            g.setColor(fg);
            g.drawString(e.getValue(), _lrx + 26, ly);
            ly += lh;
        }
    }

    /** Sets _xMin.._yMax from the given ranges or, where none is given, from the data. */
    private void computeRange() {
        double[] ext = _dataExtent();
        double x0, x1, y0, y1;
        boolean yPad = false;
        synchronized (_formatLock) {
            if (_xGiven) { x0 = _xGivenMin; x1 = _xGivenMax; }
            else if (ext != null) { x0 = ext[0]; x1 = ext[1]; }
            else { x0 = 0; x1 = 1; }
            if (_yGiven && (!_yLog || (_yGivenMin > 0 && _yGivenMax > 0))) {
                y0 = _yLog ? Math.log10(_yGivenMin) : _yGivenMin;
                y1 = _yLog ? Math.log10(_yGivenMax) : _yGivenMax;
            } else if (ext != null) { y0 = ext[2]; y1 = ext[3]; yPad = true; }
            else { y0 = 0; y1 = 1; }
        }
        if (x0 > x1) { double t = x0; x0 = x1; x1 = t; }
        if (y0 > y1) { double t = y0; y0 = y1; y1 = t; }
        if (!(x1 - x0 > 0) || Double.isInfinite(x1 - x0)) {
            double d = x0 == 0 || Double.isInfinite(x0) ? 1 : Math.abs(x0) * 0.1;
            if (Double.isInfinite(x0) || Double.isNaN(x0)) x0 = 0;
            x1 = x0 + d; x0 = x0 - d;
        }
        if (!(y1 - y0 > 0) || Double.isInfinite(y1 - y0)) {
            double d = y0 == 0 || Double.isInfinite(y0) ? 1 : Math.abs(y0) * 0.1;
            if (Double.isInfinite(y0) || Double.isNaN(y0)) y0 = 0;
            y1 = y0 + d; y0 = y0 - d;
        } else if (yPad) {
            double pad = (y1 - y0) * 0.05;
            y0 -= pad; y1 += pad;
        }
        _xMin = x0; _xMax = x1; _yMin = y0; _yMax = y1;
    }

    private static double tickStep(double range, int maxTicks) {
        double raw = range / maxTicks;
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / mag;
        return (n < 1.5 ? 1 : n < 3 ? 2 : n < 7 ? 5 : 10) * mag;
    }

    /** Tick positions step apart within [min, max] (at most 200). */
    private static double[] ticks(double min, double max, double step) {
        double first = Math.ceil(min / step - 1e-9) * step;
        long n = (long) Math.floor((max - first) / step + 1e-9) + 1;
        if (!(n > 0)) return new double[0];
        double[] t = new double[(int) Math.min(n, 200)];
        for (int i = 0; i < t.length; i++) t[i] = first + i * step;
        return t;
    }

    private static String label(double t, double step, boolean log) {
        if (Math.abs(t) < step * 1e-6) t = 0;
        if (log && step >= 1 && Math.rint(t) == t) return "1e" + (long) t;
        double a = Math.max(Math.abs(t), step);
        if (a >= 1e6 || step < 1e-4) return String.format("%.3g", t);
        int digits = Math.max(0, (int) -Math.floor(Math.log10(step) + 1e-9));
        return String.format("%." + digits + "f", t);
    }

    private static Color mix(Color a, Color b, double wa) {
        return new Color((int) (a.getRed() * wa + b.getRed() * (1 - wa)),
                         (int) (a.getGreen() * wa + b.getGreen() * (1 - wa)),
                         (int) (a.getBlue() * wa + b.getBlue() * (1 - wa)));
    }
}
