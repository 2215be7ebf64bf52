package jtable.basic;

/** Set when a cell edit was refused. */
public class CellEditState {
    public static boolean rejected;
}
