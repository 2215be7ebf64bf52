package jtable.basic;

import javax.swing.table.TableModel;

public class ColumnTableModel implements TableModel {
    public ColumnTableModel(Object columnDefinition) {
    }
}
