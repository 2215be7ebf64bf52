package trader.option.data;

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
}
