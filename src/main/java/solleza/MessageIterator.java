package solleza;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import solleza.misc.ContractAcceptor;

/**
 * Walks the messages the message center keeps for the charts, in the order they came; each names
 * the chart it came from.
 */
public class MessageIterator {

    private final Iterator messages;

    public MessageIterator() {
        this(new ArrayList());
    }

    public MessageIterator(List messages) {
        this.messages = messages.iterator();
    }

    public boolean hasNext() {
        return messages.hasNext();
    }

    public Message next() {
        return (Message) messages.next();
    }

    /** One message of a chart: the chart a contract can be dropped on. */
    public static class Message {
        private final ContractAcceptor acceptor;

        public Message(ContractAcceptor acceptor) {
            this.acceptor = acceptor;
        }

        public ContractAcceptor getAcceptor() {
            return acceptor;
        }
    }
}
