package jbasket;

/**
 * Asks the server for the list of index contract ids; the reply goes to IndexManager. It is sent
 * through the Dispatcher as a FixRequest; no body field of it is known.
 */
public class IndexRequest extends jfix.FixRequest {
    private final String requester;

    /** requester names who asks, for the log. */
    public IndexRequest(String requester) {
        this.requester = requester;
    }

    public String toString() {
        return "IndexRequest[" + requester + "]";
    }
}
