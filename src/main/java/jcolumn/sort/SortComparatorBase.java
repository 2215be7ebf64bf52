/*
 * Compares two rows by the text key a subclass gives each one, using the shared case-insensitive
 * string comparison.
 */
package jcolumn.sort;

import java.util.Comparator;

import jclient.RowContext;

/**
 * Orders rows by a text key of each row.
 */
public abstract class SortComparatorBase implements Comparator {
    public abstract String getSortKey(RowContext row);

    public int compare(Object first, Object second) {
        // An object that is not a row gets a null key, which sorts before any text.
        String a = first instanceof RowContext ? getSortKey((RowContext) first) : null;
        String b = second instanceof RowContext ? getSortKey((RowContext) second) : null;
        return SortSupport.compareStrings(a, b);
    }
}
