package jcolumn;

import java.util.Comparator;

import jclient.RowContext;

import jcolumn.sort.SortComparatorBase;

/**
 * Orders scanner rows by the text their column shows; rows with the same text go to the second
 * comparator when one is given.
 */
public class ScannerComparator extends SortComparatorBase {
    private final Column column;
    private final Comparator tieBreaker;

    public ScannerComparator(Column column, Comparator tieBreaker) {
        this.column = column;
        this.tieBreaker = tieBreaker;
    }

    public String getSortKey(RowContext row) {
        Object value = column.getValue(row);
        return value == null ? null : value.toString();
    }

    public int compare(Object first, Object second) {
        int result = super.compare(first, second);
        return result == 0 && tieBreaker != null ? tieBreaker.compare(first, second) : result;
    }
}
