package jcolumn;

public class ColumnSelector {
}
