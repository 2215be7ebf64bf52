package jtable.layout;

public class ViewMode {
}
