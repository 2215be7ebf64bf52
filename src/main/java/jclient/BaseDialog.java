package jclient;

public class BaseDialog {
    public BaseDialog(Object arg0, String arg1, Object arg2) {
    }
}
