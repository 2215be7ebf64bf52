package jtable.layout;

public class LayoutSettings {
}
