package jtable.layout;

public class LayoutCollector {
}
