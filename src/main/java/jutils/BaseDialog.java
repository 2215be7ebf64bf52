package jutils;

public class BaseDialog {
    public BaseDialog(Object d) {
    }
    public BaseDialog(Object parent, Object arg1) {
    }
    public BaseDialog(Object arg0, boolean arg1, Object arg2) {
    }
    public BaseDialog(Object frame, boolean arg1, Object arg2, boolean arg3) {
    }
}
