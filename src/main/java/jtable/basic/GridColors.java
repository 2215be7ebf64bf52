package jtable.basic;

import java.awt.Color;

/** Colours of table grids. */
public class GridColors {
    /** The grid of a table that shows its lines. */
    public static final Color HIGHLIGHT = TableColors.GRID;
}
