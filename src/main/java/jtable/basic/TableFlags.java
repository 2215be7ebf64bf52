package jtable.basic;

/** Shared flags of the tables. */
public class TableFlags {
    public static boolean silentUpdate;
}
