package jcolumn.sort;

import java.util.Comparator;

/**
 * Orders the rows of a row collection.
 */
public interface RowComparator extends Comparator {
}
