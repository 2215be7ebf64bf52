/*
 * Holds only the nested ArrowType enum, which declares no constants.
 */
package com.ib.chart.settings.gui;

public class TwsChartAnnotation {
    public static enum ArrowType {
    }
}
