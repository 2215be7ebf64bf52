package jclient;

import java.util.HashSet;
import java.util.Set;

/**
 * The requests (by id) whose answers name symbols the session follows, such as a scanner
 * subscription's.
 */
public class SymbolTracker {
    private final Set tracked = new HashSet();

    public synchronized void track(String requestId) {
        tracked.add(requestId);
    }
}
