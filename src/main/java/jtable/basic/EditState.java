package jtable.basic;

/** Set when an edited attribute still has to be saved. */
public class EditState {
    public static boolean dirty;
}
