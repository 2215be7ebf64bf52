package jtable.layout;

public class LayoutKind {
}
