package jtable.inline;

import jtable.basic.ColumnTableModel;

public class InlineColumnTableModel extends ColumnTableModel {
    public InlineColumnTableModel(Object columnDefinition) {
        super(columnDefinition);
    }
}
