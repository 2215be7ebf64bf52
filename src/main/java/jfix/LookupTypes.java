package jfix;

public class LookupTypes {
    /**
     * The lookup a symbol's text asks for: a currency pair written "ABC.XYZ" (base, '.', quote
     * currency, as PairLookupListener splits it) is FX; any other symbol is looked up as a stock;
     * blank text gives NONE, which starts no lookup.
     */
    public static LookupType forName(String name) {
        String text = name == null ? "" : name.trim();
        if (text.length() == 0) {
            return LookupType.NONE;
        }
        if (text.length() == 7 && text.charAt(3) == '.' && isLetters(text.substring(0, 3)) && isLetters(text.substring(4))) {
            return LookupType.FX;
        }
        return LookupType.STOCK;
    }

    private static boolean isLetters(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isLetter(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
