package jalrotor;

import jcolumn.Column;

/**
 * A column of amounts that can be shown in the account's base currency (a BaseCurrencyColumn).
 */
public abstract class BaseValueColumn extends Column implements BaseCurrencyColumn {
    public BaseValueColumn(int colId, int key, Object entry) {
        super(colId, key, entry);
    }

    public boolean canShowInBase() {
        return supportsBase();
    }
}
