/*
 * A legend row paints a filled colour box, a text label to its right and, optionally, a numeric
 * value near the right edge. Size follows the label text and a fixed 12 by 12 box with 4-pixel
 * gaps. Painting goes through an offscreen image by default.
 */
package qsad.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

public class KeyPanel extends java.awt.Component {

	protected Color color = Color.red;
	protected String label = "";
	protected double value = 0;
	protected boolean showValue = true;
	static final int boxWidth = 12, boxHeight = 12;

	public void setLabel(String label) {
		this.label = label;
		// Called for its side effect: it installs the default font if none is set, so size
		// calculations have one.
		getFont();
		invalidate();
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public void setValue(double value) {
		this.value = value;
		repaint();
	}

	public void setShowValue(boolean showValue) {
		this.showValue = showValue;
		invalidate();
		repaint();
	}

	/**
	 * Falls back to a 10-point plain SansSerif and stores it, so later calls return the same font.
	 */
	public Font getFont() {
		Font ret = super.getFont();
		if (ret == null) {
			ret = new Font("SansSerif", Font.PLAIN, 10);
			setFont(ret);
		}
		return ret;
	}


	public Dimension getMinimumSize() { return getPreferredSize(); }
	public Dimension getMaximumSize() { return getPreferredSize(); }

	public Dimension getPreferredSize() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(getFont());
		int textw = fm.stringWidth(label);
		int texth = fm.getHeight()+fm.getLeading();

		Dimension ret = new Dimension();
		// this is based on a 4 pixel wide 'border', and two items to render
		// - the box and the label text
		ret.width = 4 + boxWidth+ 4 + textw + 4;
		if (showValue)
			ret.width += 4;
		// Two pixels above and below the taller of text and box; 13-pixel text gives a height of
		// 17.
		ret.height = 2+ Math.max(texth,boxHeight) + 2;
		return ret;
	}

	/** Overridden to paint directly, without clearing the background first. */
	public void update(Graphics g) {
		// Skipping the default background clear avoids flicker, since paintEverything fills the
		// whole area.
		paint(g);
	}

	/** Overridden to implement my own double buffering*/
	public void paint(Graphics g) {
		if (!double_buffer) {
			paintEverything(g);
			return;
		}

		// handle double buffering now
		int w = getBounds().width;
		int h = getBounds().height;

		// The buffer is reused until the component's size changes.
		if (bbuf == null || bbuf.getWidth(null) != w || bbuf.getHeight(null) != h) {
			bbuf = createImage(w, h);
		}
		bbufG = bbuf.getGraphics();
		paintEverything(bbufG);
		g.drawImage(bbuf, 0, 0, w, h, this);
	}

	/** controls double buffering
	 */
	protected boolean double_buffer = true;

	/** for double buffering
	 */
	Image bbuf;
	/** for double buffering
	 */
        Graphics bbufG;

	public void paintEverything(Graphics g) {
		int w = getSize().width;
		int h = getSize().height;
		int ycenter = h/2;
		g.setColor(getBackground());
		g.fillRect(0,0,w,h);
		g.setColor(color);
		// Box spans x 4 to 16, and the label begins at x 20, matching the gaps counted in
		// getPreferredSize.
		g.fillRect(4, 2, boxWidth, h-4);
		g.setColor(getForeground());
		g.drawRect(4, 2, boxWidth-1, h-5);
		g.setFont(getFont());
		TextUtil.drawString(g,label,20,ycenter,3);
		if (showValue)
			TextUtil.drawString(g,TextUtil.format(value),getSize().width-4,ycenter,4);
	}
}
