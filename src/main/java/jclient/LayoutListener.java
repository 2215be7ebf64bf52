package jclient;

public interface LayoutListener {
    void applyLayout(RowContext row);

    /** A table's walk over its rows visits each one: the layout is applied to it. */
    default void visit(RowContext row) {
        applyLayout(row);
    }
}
