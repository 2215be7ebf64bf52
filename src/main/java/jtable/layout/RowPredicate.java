package jtable.layout;

public interface RowPredicate {
}
