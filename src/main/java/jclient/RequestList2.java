package jclient;

public class RequestList2 {

    private int size;

    public int size() {
        return size;
    }
}
