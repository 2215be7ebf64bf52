package jcolumn;

import javax.swing.table.TableCellRenderer;

public class RightIconBaseRenderer implements TableCellRenderer {
    public RightIconBaseRenderer(Object arg0) {
    }
}
