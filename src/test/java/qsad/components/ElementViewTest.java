package qsad.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static qsad.TestSupport.all;
import static qsad.TestSupport.press;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.TextField;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import qsad.types.PeriodicTable;

public class ElementViewTest {

    @After
    public void close() {
        for (Window w : Window.getWindows()) w.dispose();
    }

    static Frame frame(String title) {
        for (Frame f : Frame.getFrames()) if (f.isShowing() && title.equals(f.getTitle())) return f;
        throw new AssertionError("no frame " + title);
    }

    @Test
    public void theTableHasEachElementInItsCellAndShowsItsData() {
        ElementView.main(new String[0]);
        List<ElementView> views = all(frame("Periodic Table"), ElementView.class);
        assertEquals(PeriodicTable.MAX_ELEMENTS, views.size());
        int[][] cells = { { 1, 1, 1 }, { 2, 18, 1 }, { 11, 1, 3 }, { 26, 8, 4 }, { 35, 17, 4 }, { 54, 18, 5 }, { 57, 3, 6 }, { 80, 12, 6 } };
        for (int[] c : cells) {
            ElementView v = views.get(c[0] - 1);
            GridBagConstraints gc = ((GridBagLayout) v.getParent().getLayout()).getConstraints(v);
            assertEquals("group of Z=" + c[0], c[1], gc.gridx);
            assertEquals("period of Z=" + c[0], c[2], gc.gridy);
        }
        assertTrue(PeriodicTable.isMetal(26) && PeriodicTable.isMetal(11));
        assertFalse(PeriodicTable.isMetal(8) || PeriodicTable.isMetal(54));
        assertEquals(PeriodicTable.getTableColorKey()[2].getColor(), PeriodicTable.getTableColor(26));   // transition metal

        press(views.get(25));
        List<String> fields = new ArrayList<String>();
        for (TextField t : all(frame("Iron"), TextField.class)) fields.add(t.getText());
        assertEquals("26     Fe     Iron", fields.get(0));
        assertEquals("55.845", fields.get(fields.indexOf("Atomic Mass (u)") + 1));
        assertEquals("[Ar] 3d6 4s2", fields.get(fields.indexOf("Ground State Configuration") + 1));
        assertEquals("13.81", fields.get(fields.indexOf("Enthalpy of Fusion (kJ/mol)") + 1));
        assertEquals("340", fields.get(fields.indexOf("Enthalpy of Vaporization (kJ/mol)") + 1));

        ElementDataView data = new ElementDataView(null);               // an empty view, later given an element
        assertEquals(" ", all(data, TextField.class).get(0).getText());
        data.setElement(qsad.types.Element.createInstance(8));
        assertEquals("8     O     Oxygen", all(data, TextField.class).get(0).getText());
    }
}
