package jcolumn;

import javax.swing.DefaultListCellRenderer;

/**
 * Shows a list of columns, as the column chooser lists them: each column by its header text.
 */
public class ColumnListRenderer extends DefaultListCellRenderer {
}
