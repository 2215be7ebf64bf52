package jcolumn;

public class CellDecorator {
}
