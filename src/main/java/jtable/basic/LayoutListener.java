package jtable.basic;

public class LayoutListener {
}
