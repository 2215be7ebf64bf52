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

    /** The request of a row that holds an order view: the row gets a placeholder when the instrument comes. */
    public static RequestFactory openOrderView(RequestFactory request) {
        RequestFactory copy = copyOf(request);
        copy.placeholder = true;
        return copy;
    }

    /** The request of a quote row: the instrument is inserted at the row when it comes. */
    public static RequestFactory quote(RequestFactory request) {
        RequestFactory copy = copyOf(request);
        copy.snapshot = true;
        return copy;
    }

    private static RequestFactory copyOf(RequestFactory request) {
        RequestFactory copy = new RequestFactory(request.primaryId, request.secondaryId);
        copy.id = request.id;
        return copy;
    }
}
