package jcolumn;

import java.util.Comparator;

import jclient.RowContext;

import jcolumn.sort.SortComparatorBase;

/**
 * Orders rows by the description of their contract.
 */
public class DescriptionComparator extends SortComparatorBase implements Comparator {
    public String getSortKey(RowContext row) {
        return DescriptionColumn.getDescription(row, false);
    }
}
