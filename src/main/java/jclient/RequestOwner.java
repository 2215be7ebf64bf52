package jclient;

public class RequestOwner {

    public RequestOwner() {
    }

}
