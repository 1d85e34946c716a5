package qsad.components;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/** A panel drawn with a 3D frame of the given border width
 *  around its contents. */
public class BorderPanel extends Panel {
	private int border;

	//----------------------------------------

	public BorderPanel(int borderSize) {
		border = borderSize;
	}

	/**
	 * Widens every inset by border. With border 4, children are laid out 4 pixels further in on
	 * each side.
	 */
	public Insets insets() {
		Insets i = super.insets();
		i.top += border;
		i.bottom += border;
		i.left += border;
		i.right += border;
		return i;
	}
 
	public void paint(Graphics g) {
		int w = getSize().width;
		int h = getSize().height;
		Color c = g.getColor();
		// The sunken inner rectangle starts one pixel inside the border. With border 4 it sits at
		// (3,3) and measures w-6 by h-6.
		int l = border-1;

		g.setColor(getBackground());
		g.fill3DRect(0,0,w-1,h-1,true);
		g.fill3DRect(l,l,w-l*2,h-l*2,false);
		// Restores the caller's color before the children paint.
		g.setColor(c);
		super.paint(g);
	}
}
