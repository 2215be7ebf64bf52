package jtable.layout;

public class ColumnLookup {
}
