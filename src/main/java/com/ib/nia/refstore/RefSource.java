package com.ib.nia.refstore;

/**
 * Where reference data in use comes from: the feed (AUTO) or the user's own entries (MANUAL).
 * Secondary data is the user's; every other purpose is the feed's.
 */
public enum RefSource {
    AUTO, MANUAL;

    public static RefSource of(Purpose purpose) {
        return Purpose.SECONDARY.equals(purpose) ? MANUAL : AUTO;
    }
}
