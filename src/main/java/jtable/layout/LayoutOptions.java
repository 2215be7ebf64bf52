package jtable.layout;

public class LayoutOptions {
}
