package jclient;

import java.util.HashSet;
import java.util.Set;

/** The quote rows the session has live; a row leaves it when it is removed. */
public class RowRegistry {
    private final Set rows = new HashSet();

    public synchronized void register(QuoteRow row) {
        rows.add(row);
    }

    public synchronized void unregister(QuoteRow row) {
        rows.remove(row);
    }

    public synchronized boolean isRegistered(QuoteRow row) {
        return rows.contains(row);
    }
}
