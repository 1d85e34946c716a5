/*
 * Colours signed values by sending negatives, made positive, to one inner mapper and other values
 * to a second. The two inner mappers differ only in hue; both use full saturation and a brightness
 * ramp. The setters and build pass through to both so their counts and ranges match.
 */
package edu.bu.qsad.viewer2d;

public class ColorMapperAmp extends ColorMapper {

	protected ColorMapper neg = new ColorMapper();
	protected ColorMapper pos = new ColorMapper();

	public ColorMapperAmp() {
		super();
		setNegHue(0.83333f);
		setPosHue(0.33333f);
	}
	
	public int mapValue(double value) {
		// For example, -1 maps as 1 through the negative mapper, and 0 maps through the positive
		// one.
		if (value < 0) return neg.mapValue(-value);
		else                return pos.mapValue(value);
	}

	public void setNumberOfColors(int num) {
    neg.setNumberOfColors(num);
    pos.setNumberOfColors(num);
	}

	public int getNumberOfColors() {
		// The negative mapper stands for both, since the two always get the same count here.
		return neg.getNumberOfColors();
	}

	public int[] getLookupTable() {
		return neg.getLookupTable();
	}
	
	public void setRange(float min, float max) {
		neg.setRange(min, max);
		pos.setRange(min, max);
	}
	
	public void setNegHue(float neghue) {
    neg.setHueRange(neghue, neghue);
    neg.setSaturationRange(1.f, 1.f);
    neg.setBrightnessRange(0.f, 1.f);

	}

	public void setPosHue(float poshue) {
    pos.setHueRange(poshue, poshue);
    pos.setSaturationRange(1.f, 1.f);
    pos.setBrightnessRange(0.f, 1.f);
	}

	public void build() {
		neg.build();
		pos.build();
	}

}
