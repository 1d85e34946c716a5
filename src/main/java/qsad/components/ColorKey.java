package qsad.components;

import java.awt.Color;

/**
 * One entry of a colour key: a name and the colour that stands for it,
 * e.g. a class of elements and its colour in the periodic table.
 *
 * @see        qsad.types.PeriodicTable#getTableColorKey()
 */
public class ColorKey {

    private final String name;
    private final Color color;

    public ColorKey(String name, Color color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public Color getColor() {
        return color;
    }
}
