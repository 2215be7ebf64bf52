package com.ib.chart.gui;

/**
 * Marker class.
 */
class ChartPlaceholder {
}
