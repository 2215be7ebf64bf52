package jclient;

/** Requests collected to go out together (the rows of a combo waiting for its legs). */
public class RequestList extends java.util.Vector {

    public RequestFactory getRequest(int index) {
        return (RequestFactory) get(index);
    }
}
