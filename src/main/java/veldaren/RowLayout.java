package veldaren;

import java.awt.FlowLayout;

/** Lays a panel's components out in one row, left to right at their preferred sizes, with no gaps of its own. */
public class RowLayout extends FlowLayout {
    public RowLayout() {
        super(LEFT, 0, 0);
    }
}
