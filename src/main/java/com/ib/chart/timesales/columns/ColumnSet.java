/*
 * Holds one column object for each entry of TimeSalesColumns.ALL, plus a ColumnCollection that the
 * filter is given together with those columns. The constructor creates the columns once;
 * applyFilter can be called again later to hand the same column objects to the filter.
 */
package com.ib.chart.timesales.columns;

import chart.settings.ArColumnFilter;
import chart.settings.IConfigurableColumn;
import chart.settings.TimeSalesColumns;

import jtable.basic.ColumnCollection;

public class ColumnSet {

    private final IConfigurableColumn[] columns;
    private final ArColumnFilter filter;
    private final ColumnCollection table = new ColumnCollection();

    public ColumnCollection getTable() {
        return table;
    }

    public ColumnSet(ArColumnFilter filter) {
        // The filter must be assigned before applyFilter runs below.
        this.filter = filter;
        columns = createColumns();
        applyFilter();
    }

    public void applyFilter() {
        filter.apply(columns, table);
    }

    /**
     * Visits every created column in TimeSalesColumns.ALL order, whether or not the filter put it
     * in the table; a null from the factory is passed on unchanged.
     */
    public void forEachColumn(ColumnConsumer consumer) {
        for (IConfigurableColumn column : columns) {
            consumer.accept(column);
        }
    }

    private static IConfigurableColumn[] createColumns() {
        IConfigurableColumn[] columns = new IConfigurableColumn[TimeSalesColumns.ALL.length];
        for (int i = 0; i < TimeSalesColumns.ALL.length; i++) {
            IConfigurableColumn column = ColumnFactory.create(TimeSalesColumns.ALL[i]);
            columns[i] = column;
        }
        return columns;
    }
}
