package jtable.basic;

public class CellPaint {
}
