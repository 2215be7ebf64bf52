package jcolumn.sort;

/**
 * Orders rows by a text key of each row.
 */
public abstract class SortComparator extends SortComparatorBase {
}
