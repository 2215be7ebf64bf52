package jcolumn.sort;

public interface SortableTable {
}
