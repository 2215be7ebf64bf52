package jcolumn;

/**
 * Told when a layout changed.
 */
public interface LayoutChangeListener {
    void onLayoutChanged(Layout layout);
}
