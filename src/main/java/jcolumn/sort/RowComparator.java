package jcolumn.sort;

public class RowComparator {
}
