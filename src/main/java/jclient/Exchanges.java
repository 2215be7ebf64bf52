package jclient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jconnection.service.ServiceCallback;

/**
 * The exchanges the session may get data from, as the server names them, with the callbacks that
 * wait for that list to change.
 */
public class Exchanges {
    private final Set eligible = new HashSet();
    private final List listeners = new ArrayList();

    /** Whether the session may use any exchange at all. */
    public synchronized boolean anyEligible() {
        return !eligible.isEmpty();
    }

    public synchronized void addListener(ServiceCallback listener) {
        listeners.add(listener);
    }
}
