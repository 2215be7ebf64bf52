package jtable.expandable;

import belvalio.IContentProvider;
import jtable.basic.ColumnTableModel;

public class ExpandableCellRenderer {
    public ExpandableCellRenderer(IContentProvider cp, String prefix, RowExpander expander, ColumnTableModel model, TableSorter sorter) {
    }
}
