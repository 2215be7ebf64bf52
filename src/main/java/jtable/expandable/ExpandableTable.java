package jtable.expandable;

public interface ExpandableTable {
}
