package com.ib.chart.timesales.columns;

import chart.settings.IConfigurableColumn;

/**
 * Takes each column of a column set in turn.
 */
public interface ColumnConsumer {
    void accept(IConfigurableColumn column);
}
