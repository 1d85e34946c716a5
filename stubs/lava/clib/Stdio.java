// Stand-in for the lava library's lava.clib.Stdio (lava is served by no registry).
// Only sprintf, for the "%g" conversions this project formats numbers with
// ("%-.3g"), following C's printf rules for %g.
package lava.clib;

import java.math.BigDecimal;
import java.math.MathContext;

public class Stdio {

    /** Replaces the buffer's contents with the format applied to the arguments. */
    public static void sprintf(StringBuffer sb, String format, Object[] args) {
        sb.setLength(0);
        int arg = 0;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c != '%') {
                sb.append(c);
                continue;
            }
            int end = i + 1;
            while (end < format.length() && "-+ #0123456789.".indexOf(format.charAt(end)) >= 0) end++;
            if (end < format.length() && format.charAt(end) == 'g') {
                String spec = format.substring(i + 1, end);
                int dot = spec.indexOf('.');
                int precision = dot < 0 ? 6 : Integer.parseInt("0" + spec.substring(dot + 1));
                sb.append(formatG(((Number) args[arg++]).doubleValue(), precision));
            } else {
                sb.append(format, i, Math.min(end + 1, format.length()));
            }
            i = end;
        }
    }

    /** C's %.<precision>g: fixed or exponent form by the exponent, trailing zeros dropped. */
    static String formatG(double d, int precision) {
        if (Double.isNaN(d)) return "nan";
        if (Double.isInfinite(d)) return d > 0 ? "inf" : "-inf";
        if (precision == 0) precision = 1;
        if (d == 0.0) return "0";
        BigDecimal rounded = new BigDecimal(d).round(new MathContext(precision));
        int exponent = rounded.precision() - rounded.scale() - 1;
        if (exponent < -4 || exponent >= precision) {
            String mantissa = strip(rounded.movePointLeft(exponent).toPlainString());
            String e = String.valueOf(Math.abs(exponent));
            return mantissa + (exponent < 0 ? "e-" : "e+") + (e.length() < 2 ? "0" : "") + e;
        }
        return strip(rounded.toPlainString());
    }

    private static String strip(String s) {
        if (s.indexOf('.') < 0) return s;
        s = s.replaceAll("0+$", "");
        return s.endsWith(".") ? s.substring(0, s.length() - 1) : s;
    }
}
