package jclient;

import java.util.HashSet;
import java.util.Set;

/** The quote rows the session has live; a row leaves it when it is removed. */
public class QuoteRowRegistry implements RowRegistry {
    private final Set rows = new HashSet();

    public synchronized int register(RowContext row) {
        rows.add(row);
        return rows.size();
    }

    public synchronized int unregister(RowContext row) {
        rows.remove(row);
        return rows.size();
    }

    public synchronized boolean isRegistered(RowContext row) {
        return rows.contains(row);
    }
}
