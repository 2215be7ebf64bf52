package jclient;

import jtable.layout.LayoutFilter;

/** The position rows of a table. */
public class PositionsFilter implements LayoutFilter {
    public boolean accept(RowContext row) {
        return row instanceof PositionRow;
    }
}
