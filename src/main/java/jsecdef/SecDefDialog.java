package jsecdef;

public class SecDefDialog {
    public SecDefDialog(Object a_parent, Object arg1) {
    }
}
