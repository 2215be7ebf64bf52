package jfix;

/** Sides of tag 54. */
public class FixSides {
    /** Sell short ('5') and sell short exempt ('6'). */
    public static boolean isShortSale(char side) {
        return side == CharUtils.SELL_SHORT || side == CharUtils.SELL_SHORT_EXEMPT;
    }

    /** The side of a text such as "BUY", "SELL", "SSHORT" or of a side code; 0 when unknown. */
    public static char toSide(String text) {
        if (text == null) {
            return 0;
        }
        String t = text.trim();
        char[] sides = { CharUtils.BUY, CharUtils.SELL, CharUtils.SELL_SHORT, CharUtils.SELL_SHORT_EXEMPT };
        for (char side : sides) {
            if (CharUtils.sideName(side).equalsIgnoreCase(t) || t.equals(String.valueOf(side))) {
                return side;
            }
        }
        return 0;
    }
}
