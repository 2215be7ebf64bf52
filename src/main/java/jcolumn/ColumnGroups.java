package jcolumn;

public class ColumnGroups {
}
