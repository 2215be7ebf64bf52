package feature.dividends;

import jtable.basic.ColumnTableModel;

public class DividendScheduleModel extends ColumnTableModel
{
    public DividendScheduleModel(Object columnDefinition)
    {
        super(columnDefinition);
    }
}
