package jclient;

public class CustomTableHeader {
    public CustomTableHeader(Object table) {
    }

    public void updateUI() {}
}
