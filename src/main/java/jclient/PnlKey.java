package jclient;

public class PnlKey {

    public PnlKey() {
    }

}
