package feature.optionhedger;

import jtable.basic.ColumnList;

public class RowTableModel {
    public RowTableModel(ColumnList cust) {
    }
}
