package jtable.basic;

import javax.swing.table.TableColumnModel;

public class RowContext {
    public RowContext(Object model, TableColumnModel m) {
    }
}
