package jtable.layout;

public class LayoutChangedTask {
}
