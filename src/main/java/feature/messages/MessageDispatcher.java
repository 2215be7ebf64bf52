/*
 * Keeps the current MessageOwner and, when refresh is called while an owner is set, queues a
 * RefreshRunnable on the Swing event thread.
 */
package feature.messages;

import javax.swing.SwingUtilities;

import jutils.MessageHost;

public class MessageDispatcher {

	private MessageOwner current;

	private final MessageHost host;
	/**
	 * One runnable per dispatcher, reused by every refresh.
	 */
	private final Runnable refresher = new RefreshRunnable(this);

    public MessageDispatcher(MessageHost host) {
        this.host = host;
    }

    public void setCurrent(MessageOwner current) {
        this.current = current;
    }

    public void refresh() {
        // With no owner set, refresh queues nothing.
        if (this.current == null) {
            return;
        }
        SwingUtilities.invokeLater(this.refresher);
    }

    static MessageOwner currentOf(MessageDispatcher dispatcher) {
        return dispatcher.current;
    }

}
