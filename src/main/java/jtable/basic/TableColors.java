package jtable.basic;

import java.awt.Color;

/** Colours of the program's tables. */
public class TableColors {
    /** Text of a cell that has no colour of its own. */
    public static final Color DEFAULT_TEXT = Color.BLACK;
    /** Grid lines of a table that shows them. */
    public static final Color GRID = new Color(192, 192, 192);
}
