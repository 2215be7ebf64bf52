package jtable.basic;

public interface CellTable {
}
