package feature.company.fundamentals.types;

import feature.company.fundamentals.data.EntryType;

/** The statement kind a statements page shows, held by the page under KEY. */
public class EntryTypeFilter {
    public static final String KEY = "entryType";

    private final EntryType entryType;

    public EntryTypeFilter(EntryType entryType) {
        this.entryType = entryType;
    }

    public EntryType getEntryType() {
        return entryType;
    }
}
