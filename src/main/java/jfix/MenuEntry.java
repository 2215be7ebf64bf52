package jfix;

public class MenuEntry {
    /** The settings version this client writes. */
    public static final int VERSION = 865;
}
