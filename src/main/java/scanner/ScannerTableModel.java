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

    private final Scan scanner = new Scan();

    /** The scan whose results the table shows. */
    public Scan getScanner()
    {
        return scanner;
    }

    /** A table's scan: the parameters it was run with; none until they are set. */
    public static class Scan
    {
        private ScanParams params;

        public ScanParams getParams()
        {
            return params;
        }
    }
}
