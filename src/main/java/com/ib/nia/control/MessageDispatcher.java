/*
 * A singleton list of receivers, each added at most once. post hands every message to them in the
 * order they were added.
 */
package com.ib.nia.control;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Hands the messages of the pricing tasks to every receiver registered.
 */
public class MessageDispatcher {
    /** Takes the messages posted. */
    public static interface Receiver {
        void receive(Object message);
    }

    private static final MessageDispatcher INSTANCE = new MessageDispatcher();

    private final List receivers = new ArrayList();

    public static MessageDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void addReceiver(Receiver receiver) {
        if (!receivers.contains(receiver))
            receivers.add(receiver);
    }

    public synchronized void removeReceiver(Receiver receiver) {
        receivers.remove(receiver);
    }

    public void post(Object message) {
        List copy;
        // Copies the list under the lock and calls the receivers outside it. A receiver may
        // therefore add or remove receivers, or block, without holding the dispatcher. A receiver
        // added during a post first gets the next message.
        synchronized (this) {
            copy = new ArrayList(receivers);
        }
        for (Iterator it = copy.iterator(); it.hasNext();)
            ((Receiver) it.next()).receive(message);
    }
}
