package jtable.expandable;

public interface RowColorProvider {
}
