package scanner;

import jclient.RowContext;
import jcolumn.Layout;
import jtable.basic.IColumn;
import jtable.row.BaseRowTable;

public class ScannerRow extends RowContext
{
    /** The scan's result for this row's contract: its value, description and the values it is colored by. */
    private ScanResult scanResult;

    public ScannerRow(BaseRowTable baseRowTable)
    {
        super(baseRowTable);
    }

    public ScanResult getScanResult()
    {
        return scanResult;
    }

    /** Scan results are read only. */
    @Override
    public boolean isEditable()
    {
        return false;
    }

    /** A scanner row shows one contract, like a contract row. */
    @Override
    public int getRowType()
    {
        return ROW_TYPE_4;
    }

    @Override
    public void clearValues()
    {
        scanResult = null;
    }

    @Override
    public IColumn createColumn(Layout layout, int index)
    {
        return layout.getColumn(index);
    }
}
