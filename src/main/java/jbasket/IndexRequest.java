package jbasket;

/**
 * Asks the server for the list of index contract ids; the reply goes to IndexManager.
 */
public class IndexRequest {
    private final String requester;

    /** requester names who asks, for the log. */
    public IndexRequest(String requester) {
        this.requester = requester;
    }

    public String toString() {
        return "IndexRequest[" + requester + "]";
    }
}
