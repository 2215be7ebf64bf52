package jfix;

import ji18n.Language;

/** The order sides of tag 54 and their texts. */
public class CharUtils {
    public static final char BUY = '1';
    public static final char SELL = '2';
    public static final char SELL_SHORT = '5';
    public static final char SELL_SHORT_EXEMPT = '6';

    public static boolean isBuy(char side) {
        return side == BUY;
    }

    public static boolean isSell(char side) {
        return side == SELL || side == SELL_SHORT || side == SELL_SHORT_EXEMPT;
    }

    /** A buy order stands on the bid side of the book. */
    public static boolean isBidSide(char side) {
        return isBuy(side);
    }

    /** "BUY", "SELL", "SSHORT" or "SSHORTX"; an unknown side gives "". */
    public static String sideName(char side) {
        switch (side) {
        case BUY:
            return "BUY";
        case SELL:
            return "SELL";
        case SELL_SHORT:
            return "SSHORT";
        case SELL_SHORT_EXEMPT:
            return "SSHORTX";
        default:
            return "";
        }
    }

    public static String toSideText(char side) {
        return sideName(side);
    }

    public static String sideLabel(char side) {
        return sideName(side);
    }

    /** The text with the mnemonic digit in front, as "1 Text". */
    public static String withMnemonic(char mnemonic, String text) {
        return mnemonic + " " + text;
    }

    public static boolean isBlank(char c) {
        return c == 0 || Character.isWhitespace(c);
    }

    /** The side of a filled order as its state names it: "Bought" for a buy, "Sold" for a sell. */
    public static String stateSideLabel(char side) {
        if (isBuy(side)) {
            return Language.get("Bought");
        }
        return isSell(side) ? Language.get("Sold") : "";
    }

    /**
     * The side cell of a trades row: the side's name, the open/close code after it ("BUY O"), and
     * the marker last ("X" for a cross). Nothing in the code shows what the execution type
     * changes in the label, so it changes nothing.
     */
    public static String sideLabel(char side, char openCloseCode, char execType, String marker) {
        StringBuilder label = new StringBuilder(sideName(side));
        if (!isBlank(openCloseCode)) {
            label.append(' ').append(openCloseCode);
        }
        if (marker != null && marker.length() > 0) {
            label.append(' ').append(marker);
        }
        return label.toString();
    }

    /** The side cell of an execution: the side's name with its open/close code after it, when it carries one. */
    public static String formatSide(char side, String secType, char execType,
            norrivio.attribs.OpenCloseAttrib openClose) {
        return sideLabel(side, openClose != null && openClose.isEnabled() ? openClose.getCode() : 0, execType, null);
    }
}
