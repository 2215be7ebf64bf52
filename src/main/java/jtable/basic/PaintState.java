package jtable.basic;

public class PaintState {
}
