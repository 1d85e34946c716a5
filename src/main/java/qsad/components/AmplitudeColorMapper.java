package qsad.components;

/** <p>An amplitude plotting to colormapper.</p>
*/

public class AmplitudeColorMapper extends ColorMapper {

  /** two mappers; one for positive PSI and the other for negative PSI */
  protected ColorMapper neg = new ColorMapper();
  protected ColorMapper pos = new ColorMapper();

  /** <p>Create an amplitude colormapper with default hues for negative
    and positive values.</p> */
  public AmplitudeColorMapper() {
    setNegHue(0.83333f);
    setPosHue(0.33333f);
  }

  /** <p>Return an int corresponding to the provided argument.  The returned
    int should be interpreted as an RGB value with  8 bits each of red,
    green, blue.</p>
    @param magnitude Input value; negative values use the negative hue. */
  public int mapValue(double magnitude) {
    if (magnitude < 0) {
      return neg.mapValue(-magnitude);
    } else {
      return pos.mapValue(magnitude);
    }
  }

  /** <p>Sets the number of colors used by both mappers.</p>
    @param number The number of colors. */
  public void setNumberOfColors(int number) {
    neg.setNumberOfColors(number);
    pos.setNumberOfColors(number);
  }

  /** <p>Return the number mapped by this mapper.</p>
    @return The number of mapped colors mapped by this mapper. */
  public int getNumberOfColors() {
    return neg.getNumberOfColors();
  }

  /** <p>Return the table of the negative mapper, whose size
    getNumberOfColors gives.</p>
    @return The negative values' RGB table. */
  public int[] getLookupTable() {
    return neg.getLookupTable();
  }

  /** <p>Sets the range of values.  The method build must be executed
    for this change to take effect.</p>
    @param lowerBound The lower bound of input values
    to be mapped.
    @param upperBound The upper bound of input values
    to be mapped. */
  public void setRange(float lowerBound, float upperBound) {
    neg.setRange(lowerBound, upperBound);
    pos.setRange(lowerBound, upperBound);
  }

  /** <p>Sets the hue for negative values.</p> */
  public void setNegHue(float h) {
    neg.setHueRange(h, h);
    neg.setSaturationRange(1.0f, 1.0f);
    neg.setBrightnessRange(0.0f, 1.0f);
  }

  /** <p>Sets the hue for positive values.</p> */
  public void setPosHue(float h) {
    pos.setHueRange(h, h);
    pos.setSaturationRange(1.0f, 1.0f);
    pos.setBrightnessRange(0.0f, 1.0f);
  }

  /** <p>Build this mapper.  Calculate the RGB table and
    save; the resulting RGB table will be used by mapValue for mapping.  A
    CHANGE IN THE NUMERIC RANGE WILL NOT HAVE AN EFFECT
    UNLESS BUILD IS CALLED AFTER THE CHANGE.</p> */
  public void build() {
    neg.build();
    pos.build();
  }

}
