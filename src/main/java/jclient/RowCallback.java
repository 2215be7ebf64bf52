package jclient;

/** Tells each visited row that its layout changed (RowList.ROW_VISITOR). */
public class RowCallback implements LayoutListener {
    public void applyLayout(RowContext row) { row.onLayoutChanged(); }
}
