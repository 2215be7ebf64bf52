package trader.option.data;

import jclient.RowList;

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
}
