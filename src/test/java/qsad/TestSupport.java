package qsad;

import java.awt.Button;
import java.awt.CheckboxMenuItem;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qsad.math.Fxyz;

/** Test support: finds components in a window and drives them as a user would; captures output. */
public class TestSupport {

    /** All components of the given type under c, in layout order. */
    public static <T> List<T> all(Component c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(c)) found.add(type.cast(c));
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) found.addAll(all(child, type));
        return found;
    }

    public static Button button(Component c, String label) {
        for (Button b : all(c, Button.class)) if (b.getLabel().equals(label)) return b;
        throw new AssertionError("no button " + label);
    }

    public static void click(Button b) {
        ActionEvent e = new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand());
        for (ActionListener l : b.getActionListeners()) l.actionPerformed(e);
    }

    public static void click(MenuItem m) {
        ActionEvent e = new ActionEvent(m, ActionEvent.ACTION_PERFORMED, m.getActionCommand());
        for (ActionListener l : m.getActionListeners()) l.actionPerformed(e);
    }

    /** A menu item by its path of labels, e.g. "Edit", "Set Atom". */
    public static MenuItem menu(MenuBar bar, String... path) {
        Menu menu = null;
        for (int i = 0; i < bar.getMenuCount(); i++)
            if (bar.getMenu(i).getLabel().equals(path[0])) menu = bar.getMenu(i);
        for (int k = 1; menu != null; k++) {
            MenuItem found = null;
            for (int i = 0; i < menu.getItemCount(); i++)
                if (menu.getItem(i).getLabel().equals(path[k])) found = menu.getItem(i);
            if (k == path.length - 1 || found == null) {
                if (found == null) break;
                return found;
            }
            menu = (Menu) found;
        }
        throw new AssertionError("no menu item " + String.join(" > ", path));
    }

    /** Checks a checkbox menu item, as a mouse selection does. */
    public static void check(CheckboxMenuItem item) {
        item.setState(true);
        ItemEvent e = new ItemEvent(item, ItemEvent.ITEM_STATE_CHANGED, item.getLabel(), ItemEvent.SELECTED);
        for (ItemListener l : item.getItemListeners()) l.itemStateChanged(e);
    }

    /** A mouse click: press and release on the component. */
    public static void press(Component c) {
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 2, 2, 1, false));
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, 2, 2, 1, false));
    }

    /** Runs the body on its own thread, for actions that wait in a modal dialog. */
    public static Thread inBackground(Body body) {
        Thread t = new Thread(() -> {
            try {
                body.run();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        t.start();
        return t;
    }

    /** The dialog with this title, once it shows (within five seconds). */
    public static Dialog dialog(String title) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows())
                if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) return (Dialog) w;
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog " + title);
    }

    /** Types text into a field and presses Enter. */
    public static void enter(TextField t, String text) {
        t.setText(text);
        ActionEvent e = new ActionEvent(t, ActionEvent.ACTION_PERFORMED, text);
        for (ActionListener l : t.getActionListeners()) l.actionPerformed(e);
    }

    /** Picks an item of a choice, as a mouse selection does. */
    public static void choose(Choice c, int index) {
        c.select(index);
        ItemEvent e = new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getItem(index), ItemEvent.SELECTED);
        for (ItemListener l : c.getItemListeners()) l.itemStateChanged(e);
    }

    /** Reads a field of the object, private or not, declared in its class or a superclass. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    public interface Body { void run() throws Exception; }

    /** What the body prints on standard output. */
    public static String stdout(Body body) throws Exception {
        PrintStream saved = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try {
            body.run();
        } finally {
            System.setOut(saved);
        }
        return bytes.toString("UTF-8");
    }

    /** An IndexedFaceSet read back from a VRML file: its points, their colours where it gives them, and its faces. */
    public static class FaceSet {
        public final List<double[]> points = new ArrayList<double[]>(), colors = new ArrayList<double[]>();
        public final List<int[]> faces = new ArrayList<int[]>();

        /** Whether every edge joins exactly two faces. */
        public boolean closed() {
            Map<String, Integer> uses = new HashMap<String, Integer>();
            for (int[] f : faces)
                for (int i = 0; i < f.length; i++)
                    uses.merge(Math.min(f[i], f[(i + 1) % f.length]) + "-" + Math.max(f[i], f[(i + 1) % f.length]), 1, Integer::sum);
            return !uses.isEmpty() && uses.values().stream().allMatch(n -> n == 2);
        }
    }

    /** The IndexedFaceSets of a VRML text, in the file's order. */
    public static List<FaceSet> faceSets(String vrml) {
        List<FaceSet> sets = new ArrayList<FaceSet>();
        String[] parts = vrml.split("IndexedFaceSet");
        for (int k = 1; k < parts.length; k++) {
            FaceSet s = new FaceSet();
            String part = parts[k];
            int color = part.indexOf("color [");
            double[] p = numbers(part, "point ["), c = color >= 0 && color < part.indexOf("coordIndex") ? numbers(part, "color [") : new double[0];
            for (int i = 0; i + 2 < p.length; i += 3) s.points.add(new double[] { p[i], p[i + 1], p[i + 2] });
            for (int i = 0; i + 2 < c.length; i += 3) s.colors.add(new double[] { c[i], c[i + 1], c[i + 2] });
            List<Integer> face = new ArrayList<Integer>();
            for (double i : numbers(part, "coordIndex [")) {
                if (i >= 0) face.add((int) i);
                else {
                    s.faces.add(face.stream().mapToInt(Integer::intValue).toArray());
                    face.clear();
                }
            }
            sets.add(s);
        }
        return sets;
    }

    /** The numbers of the first [ ... ] list after the key. */
    static double[] numbers(String text, String key) {
        int from = text.indexOf(key) + key.length();
        String list = text.substring(from, text.indexOf(']', from)).trim();
        return list.isEmpty() ? new double[0] : java.util.Arrays.stream(list.split("[\\s,]+")).mapToDouble(Double::parseDouble).toArray();
    }

    /** Asserts that f, sampled as the programs sample it, crosses one of the values over the corners of the grid cell (origin o, step d) of each point. */
    public static void assertOnContour(List<double[]> points, Fxyz f, double[] o, double d, double... values) {
        if (points.isEmpty()) throw new AssertionError("no surface");
        for (double[] p : points) {
            double low = Double.MAX_VALUE, high = -Double.MAX_VALUE;
            for (int c = 0; c < 8; c++) {
                double[] q = new double[3];
                for (int a = 0; a < 3; a++) q[a] = o[a] + (Math.floor((p[a] - o[a]) / d) + (c >> a & 1)) * d;
                double v = f.f(q[0], q[1], q[2]);
                if (Double.isNaN(v)) v = 0;                             // as the programs sample it
                low = Math.min(low, v);
                high = Math.max(high, v);
            }
            boolean crossed = false;
            for (double v : values) crossed |= low <= v && v <= high;
            if (!crossed) throw new AssertionError("no contour near " + java.util.Arrays.toString(p));
        }
    }
}
