package jcolumn;

import javax.swing.DefaultListCellRenderer;

/**
 * How the rows of a reorder panel look; DEFAULT shows each row as its text.
 */
public class ReorderOptions extends DefaultListCellRenderer {
    public static final ReorderOptions DEFAULT = new ReorderOptions();
}
