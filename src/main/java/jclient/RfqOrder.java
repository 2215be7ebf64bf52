package jclient;

public class RfqOrder extends Contract2 {
    public RfqOrder(Object arg0, Object arg1, Object arg2) {
        super(arg0, arg1, arg2);
    }
}
