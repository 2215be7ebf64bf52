package feature.company.fundamentals.types;

import feature.company.fundamentals.logic.FundamentalsEvent;

/** Kinds of fundamentals entries and of the updates the summary follows. */
public enum EntryKind {
    /** An entry that runs a similar-products scan. */
    SCANNER,
    /** The update sent when the model's summary items changed. */
    MAP_EVENT;

    /** The model's id of the update of this kind. */
    public static final int MAP_EVENT_ID = 2;

    public boolean matches(FundamentalsEvent event) {
        return this == MAP_EVENT && event != null && event.getId() == MAP_EVENT_ID;
    }
}
