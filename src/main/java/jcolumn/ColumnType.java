package jcolumn;

public class ColumnType {
}
