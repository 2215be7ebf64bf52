/*
 * A class with no fields or methods, so its instances carry no state.
 */
package com.ib.chart.charting.tooltip;

public class TooltipModel {
}
