package jclient;

public class RequestOwner {

    private final RequestFactory factory;

    public RequestOwner() {
        this(null);
    }

    /** The owner of the requests that the factory's ids name. */
    public RequestOwner(RequestFactory factory) {
        this.factory = factory;
    }

}
