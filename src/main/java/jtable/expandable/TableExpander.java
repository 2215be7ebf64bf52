package jtable.expandable;

public class TableExpander {
}
