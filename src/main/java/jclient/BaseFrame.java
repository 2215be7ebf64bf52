package jclient;

public class BaseFrame {
    public BaseFrame(Object desktop, Object arg1, Object arg2, Object arg3) {
    }
}
