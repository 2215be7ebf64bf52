package jclient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The accounts of the session by name, as the server announces them.
 */
public class AccountRegistry {
    private final Map accounts = new LinkedHashMap();

    /** Records the account under its name; a later entry of the same name replaces it. */
    public void register(String name, Object entry) {
        accounts.put(name, entry);
    }

    /** Whether the session has the account of this name. */
    public boolean isKnown(String name) {
        return name != null && accounts.containsKey(name);
    }

    /** The accounts by name, in the order they came. */
    public Map getAccounts() {
        return accounts;
    }

    /** The names of the accounts, in the order they came; each may be chosen as a filter. */
    public List names() {
        return new ArrayList(accounts.keySet());
    }

    public Set nameSet() {
        return accounts.keySet();
    }
}
