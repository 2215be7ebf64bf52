package trader.portfolio;

import jalrotor.AccountRow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * Map of account values keyed by name and currency.
 */
public class ValueMap implements jalrotor.CurrencyPosition {
    /**
     * TreeMap need for sorting objects in specific order.
     */
    private final Map values = new TreeMap();
    /**
     * With "!" as separator, a row named "Cash" in USD is stored under "Cash!USD".
     */
    private static final String keySeparator = "!";

    /**
     * Return stored row with the same name and currency as given row
     *
     * @return object or null
     */
    public AccountRow getByKey(AccountRow row) {
        return (AccountRow) this.values.get(keyOf(row));
    }

    /**
     * Adds/replace value in list by given object
     */
    public void put(AccountRow row) {
        this.values.put(keyOf(row), row);
    }

    /**
     * Returns true when list is empty
     */
    public boolean isEmpty() {
        return this.values.isEmpty();
    }

    /**
     * Clears all values in list
     */
    public void clear() {
        this.values.clear();
    }

    /**
     * Cast values to array list
     */
    public ArrayList toList() {
        return new ArrayList(this.values.values());
    }

    private static String keyOf(AccountRow row) {
        return row.getKey() + "!" + row.getCurrency();
    }

    /**
     * Find account value by pure name
     * @return AccountRow or null
     */
    public AccountRow findByName(String name) {
        AccountRow row = null;
        for (AccountRow r : (Collection<AccountRow>) values.values()) {
            if (name.equals(r.getKey())) {
                row = r;
                break;
            }
        }
        return row;
    }

    /**
     * Returns values as array
     */
    public AccountRow[] toArray2() {
        return (AccountRow[]) this.values.values().toArray(new AccountRow[this.values.values().size()]);
    }

    /**
     * Return list iterator
     */
    public ValueCursor iterator() {
        return new ValueIterator(this);
    }

    static Map valuesOf(ValueMap map) {
        return map.values;
    }

    /** The rate of the values' currency to the base, from their ExchangeRate row; Double.MAX_VALUE without one. */
    public double getExchangeRate() {
        AccountRow row = findByName("ExchangeRate");
        if (row == null || row.getValue() == null)
            return Double.MAX_VALUE;
        try {
            return Double.parseDouble(row.getValue());
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }
}
