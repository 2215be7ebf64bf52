package jtable.layout;

public class ColumnFinder {
}
