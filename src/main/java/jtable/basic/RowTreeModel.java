package jtable.basic;

public class RowTreeModel {
    /** Set when an edit of a tree row was cancelled. */
    public static boolean editCancelled;
}
