package jalrorio;

/**
 * The definition of a combination contract: its key and the store its combo data is kept in,
 * where a window saving the combo looks its data up.
 */
public class ComboDefinition {
    private final ComboDataStore dataStore;
    private final Object key;

    public ComboDefinition(ComboDataStore dataStore, Object key) {
        this.dataStore = dataStore;
        this.key = key;
    }

    public ComboDataStore getDataStore() {
        return dataStore;
    }

    public Object getKey() {
        return key;
    }
}
