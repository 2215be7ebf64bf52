/*
 * A public interface declaring no methods, so implementing it requires nothing.
 */
package com.ib.chart.timesales.columns;

public interface ColumnVisitor {
}
