package jclient;

public class RequestId {

    public RequestId() {
    }

}
