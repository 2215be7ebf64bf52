package jfix;

/** Times in force: the code of tag 59 and the text the ticket shows. */
public class TifCodes {
    private static final String[][] CODES = {
        { "0", "DAY" }, { "1", "GTC" }, { "2", "OPG" }, { "3", "IOC" }, { "4", "FOK" }, { "6", "GTD" }, { "7", "CLS" } };

    /** The code of a shown text such as "DAY"; the text itself when it is not known. */
    public static String fromDisplay(String display) {
        if (display == null) {
            return null;
        }
        for (String[] c : CODES) {
            if (c[1].equalsIgnoreCase(display.trim())) {
                return c[0];
            }
        }
        return display;
    }

    public static String toDisplay(String code) {
        for (String[] c : CODES) {
            if (c[0].equals(code)) {
                return c[1];
            }
        }
        return code;
    }

    /** The code of a default time in force, given as its code or its shown text; "DAY" when none is set. */
    public static String fromDefault(String tif) {
        if (tif == null || tif.trim().length() == 0) {
            return CODES[0][0];
        }
        return fromDisplay(tif);
    }
}
