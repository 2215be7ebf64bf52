/*
 * A public interface that declares no methods and serves only as a type.
 */
package com.ib.chart.charting.gui;

public interface ChartViewport {
}
