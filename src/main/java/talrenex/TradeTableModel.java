package talrenex;

import belvalio.IPriceFormatter;

import jtable.row.BaseRowTable;

public class TradeTableModel extends BaseRowTable {
    public TradeTableModel(boolean active) {
        super(active);
    }

    /** The execution row shown at the given table row. */
    public ExecRow getRowData(int row) {
        return (ExecRow) getRow(row);
    }

    public IPriceFormatter getPriceFormatter(int row) {
        return getRowData(row).getPriceFormatter();
    }
}
