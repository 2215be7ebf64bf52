package jtable.expandable;

public class ExpandableTableModel {
}
