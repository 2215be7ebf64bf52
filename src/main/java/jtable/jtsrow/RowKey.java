package jtable.jtsrow;

/** The key a table keeps a row's overlines and inline editors under; a row may be marked (flagged). */
public class RowKey {
    private boolean marked;

    public boolean isMarked() {
        return marked;
    }
}
