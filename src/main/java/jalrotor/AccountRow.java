package jalrotor;

import jalrotor.def.AccountSpec;

/**
 * A named account value (key such as NetLiquidation) with the id the portfolio model gives it and
 * the last key received with it.
 */
public class AccountRow extends AccountValue {
    private final String key;
    private String lastKey;
    private int id;

    public AccountRow(AccountSpec spec, String key, String currency, int level, String value, String lastKey, int id) {
        super(spec, currency, level, value);
        this.key = key;
        this.lastKey = lastKey;
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public String getLastKey() {
        return lastKey;
    }

    public void setLastKey(String lastKey) {
        this.lastKey = lastKey;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Position of the key among the currency keys, or -1.
     */
    public int getIndex() {
        return AccountKeys.indexOf(key);
    }

    /**
     * A row of a model inside an account, which the summary shows under its account.
     */
    public boolean isCombo() {
        return getSpec() != null && getSpec().hasModel();
    }

    public String toString() {
        return key + "=" + getValue();
    }

    /** The value's name (its key) under the name the margin table reads it. */
    public String getAccountCode() {
        return key;
    }
}
