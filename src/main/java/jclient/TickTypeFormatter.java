package jclient;

public class TickTypeFormatter {

    /** The type of a tick route as logs show it: the type code, then ".subtype" where a subtype is set. */
    public static String format(int type, int subType) {
        return subType == 0 ? String.valueOf(type) : type + "." + subType;
    }
}
