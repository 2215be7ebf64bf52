package jclient;

public class DetailFrame {

    public DetailFrame() {
    }

}
