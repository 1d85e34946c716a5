package qsad.components;

import java.awt.Color;

public class ColorUtil {

	// Shared colors
	public static final Color fossilbone = new Color(0xcccc99);
	/**
	 * Colors are given as 0xRRGGBB.
	 */
	public static final Color slategrey = new Color(0x667a99);
	public static final Color boxColor = new Color(0x99ccff);

	// More colors
	
	public static final float HUE_RED = 0.f;
	/**
	 * Hues are fractions of the full circle for Color.getHSBColor, in steps of 1/6. 0.33333 is a
	 * third of the way round, which is green.
	 */
	public static final float HUE_YELLOW = 0.16667f;
	public static final float HUE_GREEN = 0.33333f;
	public static final float HUE_CYAN = 0.5f;
	public static final float HUE_BLUE = 0.66667f;
	public static final float HUE_MAGENTA = 0.83333f;

	/** The color for positive glues. */
	public static final float HUE_POS_GLUE = HUE_CYAN;
	/** The color for negative glues. */
	public static final float HUE_NEG_GLUE = HUE_RED;
	/** The color for positive wave functions. */
	public static final float HUE_POS_PHASE = HUE_GREEN;
	/** The color for negative wave functions. */
	public static final float HUE_NEG_PHASE = HUE_MAGENTA;
	/** The color for positive overlap populations. */
	public static final float HUE_POS_OVERLAP = HUE_BLUE;
	/** The color for negative overlap populations. */
	public static final float HUE_NEG_OVERLAP = HUE_YELLOW;
	
	/** Default color for surface isoplus phase. */
	public static final Color posPhase = Color.getHSBColor(0.5f,1.f,1.f);
	/** Default color for surface isominus phase. */
	public static final Color negPhase = Color.getHSBColor(0.5f,1.f,1.f);
	/** Default color for surface isodensity. */
	public static final Color density = Color.white;
	/** Default color for surface isoplus glue. */
	public static final Color posGlue = Color.getHSBColor(0.5f,1.f,1.f);
	/** Default color for surface isominus glue. */
	public static final Color negGlue = Color.getHSBColor(0.5f,1.f,1.f);
	/** Default color for surface isoplus overlap population. */
	public static final Color posOverlap = Color.getHSBColor(0.5f,1.f,1.f);
	/** Default color for surface isominus overlap population. */
	public static final Color negOverlap = Color.getHSBColor(0.5f,1.f,1.f);
	
	//----------------------------------------

	public static final Color alkaliColor = new Color(0xff6666);
	public static final Color alkalineColor = new Color(0xffff66);
	public static final Color transitionColor = new Color(0x999966);
	public static final Color lanthanideColor = new Color(0xff9933);
	public static final Color actinideColor = new Color(0xcc9966);
	public static final Color halogenColor = new Color(0x8f8fbd);
	public static final Color nobleColor = new Color(0x0066cc);
	public static final Color mainColor = new Color(0xc0d9d9);
	public static final Color metalloidColor = new Color(0x5f9f9f);

	//----------------------------------------

	public static Color background = fossilbone;
	/**
	 * Not final and shared. AtomSelector reads them when it builds its frame, so changes affect
	 * only frames built afterwards.
	 */
	public static Color foreground = Color.black;

	//----------------------------------------

	public static final Color randomColor() {
		// Each component is drawn uniformly from [0,1). randomColor and getRandom behave the same.
		return new Color((float)Math.random(),(float)Math.random(),(float)Math.random());
	}

	//----------------------------------------

	public static final Color getRandom() {
		return new Color((float)Math.random(),(float)Math.random(),(float)Math.random());
	}
}
