package scanner;

import jtable.basic.ColumnTableModel;

public class ScannerTableModel extends ColumnTableModel
{
    public ScannerTableModel(Object columnDefinition)
    {
        super(columnDefinition);
    }

    private boolean updateInProgress;

    /** True while the scanner replaces the table's rows; the order cells take no clicks then. */
    public boolean isUpdateInProgress()
    {
        return updateInProgress;
    }
}
