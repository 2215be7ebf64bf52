/*
 * Sort key for MAModelColumn: each row's raw model price, or MAX_VALUE when it has none.
 */
package jcolumn.optionstats;

import jclient.DataRow;
import jclient.RowContext;

import jcolumn.sort.ColumnComparator;

class ModelValueSortKey extends ColumnComparator {
    @Override
    public double getSortValue(RowContext data) {
        return MAModelColumn.getModelValue((DataRow) data);
    }
}
