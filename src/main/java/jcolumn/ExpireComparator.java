/*
 * Orders rows by their expiry time in milliseconds, with the earliest first.
 */
package jcolumn;

import java.util.Comparator;

import jclient.RowContext;

class ExpireComparator implements Comparator {
    /**
     * With Column.flowFlag at 0, a null row counts as Long.MAX_VALUE, so it sorts after every row
     * with a real expiry. For example, expiries 1000 and null compare as 1000 against
     * Long.MAX_VALUE, which gives a negative result.
     */
    public int compareExpiry(RowContext first, RowContext second) {
        int flowFlag = Column.flowFlag;
        RowContext firstRow = first;
        long firstExpiry;
        if(flowFlag == 0) {
            if(firstRow == null) {
                firstExpiry = Long.MAX_VALUE;
            } else {
                firstRow = first;
                firstExpiry = AutoExpireColumn.expireMillis(firstRow);
            }
        } else {
            firstExpiry = AutoExpireColumn.expireMillis(firstRow);
        }

        Long boxedFirst = firstExpiry;
        RowContext secondRow = second;
        long secondExpiry;
        if(flowFlag == 0) {
            if(secondRow == null) {
                secondExpiry = Long.MAX_VALUE;
            } else {
                secondRow = second;
                secondExpiry = AutoExpireColumn.expireMillis(secondRow);
            }
        } else {
            secondExpiry = AutoExpireColumn.expireMillis(secondRow);
        }

        return boxedFirst.compareTo(Long.valueOf(secondExpiry));
    }

    /**
     * Both arguments are cast to RowContext, so any other type throws ClassCastException.
     */
    public int compare(Object first, Object second) {
        return this.compareExpiry((RowContext)first, (RowContext)second);
    }
}
