package jtable.expandable;

public interface RowKeyProvider {
}
