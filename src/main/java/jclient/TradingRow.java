package jclient;

import jtable.row.BaseRowTable;

public abstract class TradingRow extends RowSubscriber implements CellColoringSource {
    public TradingRow(Object table) {
        super((BaseRowTable) table);
    }

    private boolean needsRefresh;

    public void refreshState() {}

    public boolean needsRefresh() {
        return needsRefresh;
    }

    /** A separator shows no data: its background stays protected. */
    public jtable.basic.IColumn.CellColoringRule getSeparatorColoring() {
        return getProtectedColoringRule();
    }

    /** The underlying's cells follow the row's view (dimmed while it shows frozen data). */
    public jtable.basic.IColumn.CellColoringRule getUnderlyingColoring() {
        return getCellColoringRule();
    }
}
