package jtable.basic;

public interface GridTable {
}
