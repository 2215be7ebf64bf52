package jtable.layout;

public class LayoutMode {
}
