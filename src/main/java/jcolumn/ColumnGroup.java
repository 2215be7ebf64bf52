package jcolumn;

public class ColumnGroup {
}
