package feature.optionhedger;

import jtable.basic.ColumnList;

public class BaseTableModel {
    public BaseTableModel(ColumnList columnList) {
    }
}
