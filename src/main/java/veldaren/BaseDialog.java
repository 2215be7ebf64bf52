package veldaren;

public class BaseDialog {
    public BaseDialog(Object arg0) {
    }
    public BaseDialog(Object frame, Object arg1) {
    }
    public BaseDialog(Object parent, Object title, boolean arg2) {
    }
    public BaseDialog(Object arg0, String tag, Object arg2, String tag3, boolean arg4) {
    }
}
