/*
 * Empty package-private class with no fields, constructors or methods.
 */
package com.ib.chart.charting.gui;

class ChartPlaceholder {

}
