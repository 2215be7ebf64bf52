package jalrorio;

import java.util.Map;

import belvalio.ComboDataKey;

/** The combo data of combination contracts, by combo key. */
public class ComboDataStore {
    private final Map entries;

    public ComboDataStore(Map entries) {
        this.entries = entries;
    }

    /** The data kept under the key, or null when the store holds none. */
    public ComboDataKey lookup(Object key) {
        return (ComboDataKey) entries.get(key);
    }
}
