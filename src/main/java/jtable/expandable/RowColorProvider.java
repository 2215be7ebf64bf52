package jtable.expandable;

import java.awt.Color;

/** The background colours of an expandable table's rows. */
public interface RowColorProvider extends RowExpander {
    /** The table's plain background. */
    Color getBackground();

    /** The background of the row, given the colour it would have and whether rows are coloured per account. */
    Color getRowBackground(int row, Color rowBackground, boolean colorRowPerAccount);
}
