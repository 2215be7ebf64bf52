package jtable.basic;

/** Set when a data check of a cell failed. */
public class DataCheck {
    public static boolean failed;
}
