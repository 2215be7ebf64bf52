package jtable.layout;

public class LayoutScope {
}
