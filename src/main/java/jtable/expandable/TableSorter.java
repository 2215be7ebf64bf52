package jtable.expandable;

/**
 * What names the rows of an expandable table (RowKeyProvider).
 */
public interface TableSorter {
}
