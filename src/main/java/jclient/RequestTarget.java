package jclient;

/** Where a request sender hands its request: the sender's id, the request's key and the session. */
public interface RequestTarget {

    void send(String senderId, String requestKey, AppContext context);
}
