package ixnorel;

/**
 * Holds the store that recorded chart series go to; it is made on first use.
 */
public class StoreFactory {
    private static HistoryStore store;

    public static synchronized HistoryStore getStore() {
        if (store == null) {
            store = new HistoryStore();
        }
        return store;
    }
}
