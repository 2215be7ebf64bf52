package jclient;

public class RequestList {

    private int size;

    public int size() {
        return size;
    }
}
