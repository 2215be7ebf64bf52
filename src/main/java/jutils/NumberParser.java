/*
 * Parses int, double and long text, mapping null, blank or unparseable input to the type's
 * MAX_VALUE so that callers get a number in every case.
 */
package jutils;

public class NumberParser {

    public static int parseIntOrMax( String text) {
        final int MAX_VALUE = Integer.MAX_VALUE;

        // Only the blank check trims; Integer.parseInt does not, so " 12" gives MAX_VALUE, as does
        // out-of-range text such as "3000000000".
        if (text == null || text.trim().length() == 0) return MAX_VALUE;
        int res;
        try {
            res = Integer.parseInt(text);
        } catch (NumberFormatException nfe) {
            res = MAX_VALUE;
        }
        return res;
    }


    public static double parseDoubleOrMax( String text) {
        final double MAX_VALUE = Double.MAX_VALUE;

        if (text == null || text.trim().length() == 0) return MAX_VALUE;
        double res;
        try {
            // Unlike the int and long versions, Double.parseDouble ignores surrounding whitespace,
            // so " 1.5" gives 1.5.
            res = Double.parseDouble(text);
        } catch (NumberFormatException nfe) {
            res = MAX_VALUE;
        }
        return res;
    }
    
    public static long parseLongOrMax( final String str) {
        final long MAX_VALUE = Long.MAX_VALUE;
        
        if (str == null || str.trim().length() == 0) return MAX_VALUE;
        long res;
        try {
            res = Long.parseLong(str);
        } catch (NumberFormatException nfe) {
            res = MAX_VALUE;
        }
        return res;
    }    
}
