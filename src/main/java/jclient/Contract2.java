package jclient;

public class Contract2 extends Instrument2 {
    public Contract2(Object arg0, Object arg1, Object arg2) {
    }
}
