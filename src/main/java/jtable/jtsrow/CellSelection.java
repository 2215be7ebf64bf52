package jtable.jtsrow;

public class CellSelection {
}
