/*
 * Compares news rows by their item's date in milliseconds, turning a missing or non-positive date
 * into Double.MAX_VALUE.
 */
package jcolumn.news;

import java.util.Comparator;
import java.util.Date;

import jclient.DataRow;

import jcolumn.sort.SortSupport;

import obtator.jutils.AppFlags;

class NewsTimeComparator implements Comparator {

    public final int compareDates(DataRow row1, DataRow row2) {
        boolean checked = AbstractNewsColumn.sortToggle == 0;
        Date date1 = AbstractNewsColumn.resolveNewsItem(row1).getDate();
        Date date2 = AbstractNewsColumn.resolveNewsItem(row2).getDate();
        // Example: times of 1000 and missing give 1000 against MAX_VALUE, so the undated row holds
        // the largest key.
        double val1 = checked && (date1 == null || date1.getTime() <= 0)
                ? Double.MAX_VALUE : date1.getTime();
        double val2 = checked && (date2 == null || date2.getTime() <= 0)
                ? Double.MAX_VALUE : date2.getTime();

        int retVal = SortSupport.compareDoubles(val1, val2, false);
        // When sortToggle is non-zero, each comparison also flips the global AppFlags.invertSort.
        if (!checked) AppFlags.invertSort = !AppFlags.invertSort;
        return retVal;
    }
    
    public int compare(Object o1, Object o2) {
        return compareDates(
                (DataRow)o1, (DataRow)o2);
    }
}
