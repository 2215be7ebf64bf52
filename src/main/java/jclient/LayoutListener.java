package jclient;

public interface LayoutListener {
    void applyLayout(RowContext row);
}
