package feature.description;

import java.util.ArrayList;

import jclient.Contract2;

/**
 * The entries that describe one contract or order.
 */
public class EntryList extends ArrayList {
    public static final EntryList EMPTY = new EntryList();

    private Contract2 contract;

    public EntryList() {
    }

    public EntryList(Contract2 contract) {
        this.contract = contract;
    }

    /**
     * What the entries describe, when they were built for one.
     */
    public Contract2 getContract() {
        return contract;
    }

    /**
     * The first entry the filter accepts, or null.
     */
    public DescriptionEntry find(EntryFilter filter) {
        for (int i = 0; i < size(); i++) {
            DescriptionEntry entry = (DescriptionEntry) get(i);
            if (filter.accept(entry)) {
                return entry;
            }
        }
        return null;
    }
}
