package jcolumn;

public class ColumnIds {
}
