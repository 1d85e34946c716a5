// Part of a stand-in for VTK's old Java wrapping (package vtk), not the real library.
// An AWT Canvas owning a vtkRenderWindow with one vtkRenderer; it renders nothing and only
// paints the component's own background (black if none is set).
package vtk;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

public class vtkPanel extends Canvas {
    private static final long serialVersionUID = 1L;

    protected vtkRenderWindow rw = new vtkRenderWindow();
    protected vtkRenderer ren = new vtkRenderer();

    public vtkPanel() {
        rw.AddRenderer(ren);
        setSize(200, 200);
    }

    public vtkRenderer GetRenderer() {
        return ren;
    }

    public vtkRenderWindow GetRenderWindow() {
        return rw;
    }

    /** There is no mouse interaction here: a no-op. */
    public void InteractionModeRotate() {
    }

    public Dimension getPreferredSize() {
        Dimension d = getSize();
        if (d.width <= 0 || d.height <= 0) {
            return new Dimension(200, 200);
        }
        return d;
    }

    public void paint(Graphics g) {
        Color c = getBackground();
        if (c == null) {
            c = Color.black;
        }
        g.setColor(c);
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    public void update(Graphics g) {
        paint(g);
    }
}
