package feature.clearing;

/**
 * The two forms of an account code in the clearing records: plain, or with a segment suffix
 * ("-S" securities, "-C" commodities, "-F"), as in "U123" and "U123-S". A plain code gets the
 * securities suffix.
 */
public class SymbolUtils {
    private static final String[] SUFFIXES = {"-S", "-C", "-F"};

    public static boolean isSuffixed(String symbol) {
        return suffixOf(symbol) != null;
    }

    public static String stripSuffix(String symbol) {
        String suffix = suffixOf(symbol);
        return suffix == null ? symbol : symbol.substring(0, symbol.length() - suffix.length());
    }

    public static String addSuffix(String symbol) {
        return symbol == null || isSuffixed(symbol) ? symbol : symbol + SUFFIXES[0];
    }

    private static String suffixOf(String symbol) {
        if (symbol == null) {
            return null;
        }
        for (String suffix : SUFFIXES) {
            // A code that is only a suffix has no plain form.
            if (symbol.length() > suffix.length() && symbol.endsWith(suffix)) {
                return suffix;
            }
        }
        return null;
    }
}
