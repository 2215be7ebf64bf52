package trader.option.data;

import java.util.Vector;

import jclient.Contract2;
import jclient.RowList;

import trader.common.data.table.DataColumn;
import trader.common.data.table.DataTableColumnModel;
import trader.option.OptionContext;

/**
 * The chain data an option chain panel shows: its table reloads its rows from it whenever its
 * listeners are told it changed.
 */
public class OptionDataModel extends OptionChainData {
    private final OptionDataStore dataStore;
    private final OptionContext option;

    public OptionDataModel(OptionDataStore dataStore, OptionContext option) {
        this.dataStore = dataStore;
        this.option = option;
    }

    /** Tells the listeners, the chain table among them, that the chain data changed. */
    public void fireDataChanged() {
        fireStatusChanged(CHANGED);
    }

    /** Has the chain table show its rows again. */
    public void refreshRows() {
        fireStatusChanged(CHANGED);
    }

    /** Adds the rows of the chain table to the list. */
    public void collectRows(RowList rows) {
        if (option.getChainTable() != null) {
            option.getChainTable().addAllTo(rows);
        }
    }

    /** The chain table's rows follow their market data while trading is on, and stop while it is off. */
    public void setTradingMode(boolean on) {
        if (option.getChainTable() != null) {
            option.getChainTable().setActive(on);
        }
    }

    /** Adds the contracts among the rows as chain rows. */
    public void addRows(Vector rows) {
        if (rows == null) {
            return;
        }
        for (Object row : rows) {
            if (row instanceof Contract2) {
                addQuote((Contract2) row);
            }
        }
    }

    /** The chain table takes the column layout of its data store again. */
    public void resetLayout() {
        if (option.getTableView() != null && dataStore.getLayout() != null) {
            option.getTableView().layout(dataStore.getLayout());
        }
    }

    /** The chain table's column at the model index; null when the table shows no column of that index. */
    public DataColumn getColumnInfo(int modelIndex) {
        if (option.getTableView() == null || !(option.getTableView().getColumnModel() instanceof DataTableColumnModel)) {
            return null;
        }
        DataTableColumnModel columns = (DataTableColumnModel) option.getTableView().getColumnModel();
        int index = modelIndex < columns.getColumnCount() ? modelIndex : -1;
        return index < 0 ? null : columns.getColumn2(index);
    }

    /** The first row of the chain table that the filter matches; null when none does. */
    public jclient.RowContext findRow(trader.common.data.table.RowFilter filter) {
        ChainTableModel rows = option.getChainTable();
        for (int i = 0; rows != null && i < rows.getRowCount(); i++) {
            jclient.RowContext row = rows.getRow(i);
            if (row != null && filter.accept(row)) {
                return row;
            }
        }
        return null;
    }
}
