package jclient;

public class ArTickerEntry {

    private int size;

    public int size() {
        return size;
    }
}
