package scanner;

import jclient.RowContext;
import jtable.row.BaseRowTable;

public class ScannerRow extends RowContext
{
    public ScannerRow(BaseRowTable baseRowTable)
    {
        super(baseRowTable);
    }
}
