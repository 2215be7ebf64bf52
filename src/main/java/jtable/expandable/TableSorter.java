package jtable.expandable;

public class TableSorter {
}
