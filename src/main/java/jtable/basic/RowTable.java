package jtable.basic;

public interface RowTable {
}
