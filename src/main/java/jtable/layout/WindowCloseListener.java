package jtable.layout;

public class WindowCloseListener {
}
