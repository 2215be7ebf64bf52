package jtable.expandable;

public class RowExpander {
}
