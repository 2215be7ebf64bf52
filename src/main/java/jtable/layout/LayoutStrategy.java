package jtable.layout;

public class LayoutStrategy {
}
