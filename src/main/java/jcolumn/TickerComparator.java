/*
 * Compares rows by the ticker column's sort key for each row.
 */
package jcolumn;

import java.util.Comparator;

import jclient.RowContext;

class TickerComparator implements Comparator {
    final TickerColumn column;

    TickerComparator(TickerColumn tickerColumn) {
        this.column = tickerColumn;
    }

    /**
     * With Column.flowFlag at 0, the result is 0 unless both arguments are RowContext rows, the
     * first key is Comparable and the second key is non-null. Only then are the keys compared with
     * compareTo, so a row compared with a plain String counts as equal.
     */
    public int compare(Object first, Object second) {
        int flowFlag = Column.flowFlag;
        int result = first instanceof RowContext ? 1 : 0;
        if(flowFlag == 0) {
            if(result != 0) {
                result = second instanceof RowContext ? 1 : 0;
                if(flowFlag != 0) {
                    return result;
                }

                if(result != 0) {
                    Object firstKey = this.column.sortKey((RowContext)first);
                    Object secondKey = this.column.sortKey((RowContext)second);
                    result = firstKey instanceof Comparable ? 1 : 0;
                    if(flowFlag != 0) {
                        return result;
                    }

                    if(result != 0) {
                        Object key = secondKey;
                        if(flowFlag != 0) {
                            return ((Comparable)key).compareTo(secondKey);
                        }

                        if(key != null) {
                            key = firstKey;
                            return ((Comparable)key).compareTo(secondKey);
                        }
                    }
                }
            }

            result = 0;
        }

        return result;
    }
}
