package jtable.layout;

public class LayoutStyle {
}
