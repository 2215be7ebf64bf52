/*
 * Orders rows by their underlying display names through compareNumericStrings, falling back to a
 * string comparison.
 */
package jcolumn;

import java.util.Comparator;

import jclient.RowContext;

import jcolumn.sort.SortSupport;

class UnderlyingComparator implements Comparator {
    public int compareRows(RowContext first, RowContext second) {
        String firstName = EditableUnderlyingColumn.getDisplayName(first, true);
        String secondName = EditableUnderlyingColumn.getDisplayName(second, true);
        int numeric = EditableUnderlyingColumn.compareNumericStrings(firstName, secondName);
        int result = numeric;
        if(Column.flowFlag == 0) {
            // A result of Integer.MAX_VALUE from compareNumericStrings is replaced by
            // SortSupport.compareStrings on the same two names.
            result = result != Integer.MAX_VALUE ? numeric : SortSupport.compareStrings(firstName, secondName);
        }

        return result;
    }

    public int compare(Object first, Object second) {
        return this.compareRows((RowContext)first, (RowContext)second);
    }
}
