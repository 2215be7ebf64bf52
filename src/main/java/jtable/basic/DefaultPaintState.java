package jtable.basic;

public class DefaultPaintState extends PaintState {
}
