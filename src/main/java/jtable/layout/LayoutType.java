package jtable.layout;

public class LayoutType {
}
