package jutils;

public class OkCancelDialog {
    public OkCancelDialog(Object owner) {
    }
    public OkCancelDialog(Object parent, boolean arg1) {
    }
}
