package jtable.layout;

public class LayoutMeasure {
}
