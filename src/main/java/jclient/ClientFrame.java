package jclient;

public class ClientFrame {
    public ClientFrame(Object arg0, String arg1, Object arg2) {
    }
}
