package veldaren;

public class ListModelBase {
    public ListModelBase() {
    }
    public ListModelBase(Object arg0) {
    }
}
