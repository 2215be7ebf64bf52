package jclient;

/** Brings each visited row up to date (RowList.ROW_ACTION). */
public class RowAction implements LayoutListener {
    public void applyLayout(RowContext row) { row.update(); }
}
