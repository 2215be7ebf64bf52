/*
 * Orders two rows by the owning column's formatted text through SortSupport.compareStrings, so
 * sorting follows what the cell shows rather than the underlying value. Any object that is not a
 * DividendPaymentData takes part as a null string. While AppFlags.flag is true, each comparison
 * also raises the shared compareCount that switches the column code's paths.
 */
package feature.dividends.column;

import feature.dividends.DividendPaymentData;

import java.util.Comparator;

import jcolumn.sort.SortSupport;

import obtator.jutils.AppFlags;

/** Compares dividends by the column's formatted text. */
class DividendsColumnComparator implements Comparator {

	/**
	 * The column whose formatValue supplies the sort strings.
	 */
	final AbstractDividendsColumn column;

	DividendsColumnComparator(AbstractDividendsColumn col) {
		column = col;
	}

	public final int compare(Object o1, Object o2) {
		String str1 = o1 instanceof DividendPaymentData ? column.formatValue((DividendPaymentData) o1) : null;
		String str2 = o2 instanceof DividendPaymentData ? column.formatValue((DividendPaymentData) o2) : null;
		int c = SortSupport.compareStrings(str1, str2);
		if ( AppFlags.flag) {
			// Once this is nonzero, formatting, rendering and editing in every dividend column
			// take their alternate paths.
			++AbstractDividendsColumn.compareCount;
			}
		return c;
	}
}
