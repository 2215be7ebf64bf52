package com.ib.chart.timesales.columns;

import chart.settings.IConfigurableColumn;

/**
 * Something done to each column of a column set.
 */
public interface ColumnAction {
    void apply(IConfigurableColumn column);
}
