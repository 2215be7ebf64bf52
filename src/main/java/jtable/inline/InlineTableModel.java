package jtable.inline;

import jtable.jtsrow.RowTableModel;

public class InlineTableModel extends RowTableModel {
    public InlineTableModel(Object arg0) {
        super(arg0);
    }
}
