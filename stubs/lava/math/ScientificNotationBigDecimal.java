// Stand-in for the lava library's lava.math.ScientificNotationBigDecimal
// (lava is served by no registry). Only the members this project calls:
// a number with its decimal exponent, floor(log10|x|), and 0 for x = 0.
package lava.math;

public class ScientificNotationBigDecimal {

    public int exponent;
    private final double value;

    public ScientificNotationBigDecimal(double x) {
        value = x;
        exponent = (x == 0.0 || Double.isNaN(x) || Double.isInfinite(x)) ? 0
            : (int) Math.floor(Math.log10(Math.abs(x)));
    }

    public String toString() {
        return (value / Math.pow(10, exponent)) + "E" + exponent;
    }
}
