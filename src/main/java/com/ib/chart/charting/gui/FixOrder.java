/*
 * An empty public class whose only member is an empty nested static class.
 */
package com.ib.chart.charting.gui;

public class FixOrder {
    public static class ScalePriceType {
    }
}
