package scanner;

import jtable.basic.ColumnTableModel;

public class ScannerTableModel extends ColumnTableModel
{
    public ScannerTableModel(Object columnDefinition)
    {
        super(columnDefinition);
    }
}
