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
import java.util.List;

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
}
