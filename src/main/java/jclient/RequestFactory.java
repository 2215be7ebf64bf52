package jclient;

public class RequestFactory {

    /** The factory for requests that need no ids of their own. */
    public static final RequestFactory DEFAULT = new RequestFactory();

    private int id;
    private int primaryId;
    private int secondaryId;
    private boolean placeholder;
    private boolean snapshot;

    public RequestFactory() {
    }

    public int getId() {
        return id;
    }

    public int getPrimaryId() {
        return primaryId;
    }

    public int getSecondaryId() {
        return secondaryId;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public boolean isSnapshot() {
        return snapshot;
    }

    /** A factory for the given primary and secondary request ids. */
    public RequestFactory(int primaryId, int secondaryId) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

}
