package jcolumn;

public class ColumnListRenderer {
}
