package jalrotor;

import jalrotor.def.AccountSpec;

import java.awt.Color;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jfa.groups.Group;

/**
 * The account a table shows: its id, and whether its data has been loaded. DEFAULT stands for no
 * particular account.
 */
public class Account {
    public static final Account DEFAULT = new Account(null);

    private final String id;
    private boolean loaded;
    // The account's values by key, and the contracts it holds positions in.
    private final Map values = new HashMap();
    private final Set conIds = new HashSet();
    // The colour the account's linked rows are drawn on; null keeps the table's own background.
    private Color linkColor;

    public Account(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean equals(Object o) {
        if (!(o instanceof Account)) {
            return false;
        }
        String other = ((Account) o).id;
        return id == null ? other == null : id.equals(other);
    }

    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public String toString() {
        return id == null ? "" : id;
    }

    /**
     * The advisor group the id names (a table may show a group as its account), null when it
     * names none.
     */
    public Group group() {
        return new AccountSpec(id).getGroup();
    }

    /** The account code: the id the account is known by. */
    public String getCode() {
        return id;
    }

    /** The account name, as orders name their account: the id. */
    public String getName() {
        return id;
    }

    /** The account's value under a key; Double.MAX_VALUE when it has none (position books skip it). */
    public synchronized double getValue(String key) {
        Double value = (Double) values.get(key);
        return value == null ? Double.MAX_VALUE : value.doubleValue();
    }

    public synchronized void setValue(String key, double value) {
        values.put(key, Double.valueOf(value));
    }

    /** The keys the account holds values under. */
    public synchronized Set getSymbols() {
        return new HashSet(values.keySet());
    }

    /** The contract ids (Integer) the account holds positions in. */
    public synchronized Set getConIds() {
        return new HashSet(conIds);
    }

    public Color getLinkColor() {
        return linkColor;
    }
}
