package jfix;

public class FlagCodes {
    /** The text of a contract's flag code: the code character itself, none for 0. */
    public static String toText(char code) {
        return code == 0 ? "" : String.valueOf(code);
    }
}
