package jclient;

import javax.swing.SwingUtilities;

/**
 * Shows the session's messages without holding up the caller: each is shown on the event thread,
 * after the events already queued (the session's own showMessage waits for the user).
 */
public class MessageCenter {
    private final AppContext context;

    MessageCenter(AppContext context) {
        this.context = context;
    }

    public void showMessage(final String key) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                context.showMessage(key);
            }
        });
    }

    /** The messages the center keeps for the charts to list; it shows each message and keeps none, so the iterator is empty. */
    public solleza.MessageIterator getMessages() {
        return new solleza.MessageIterator();
    }
}
