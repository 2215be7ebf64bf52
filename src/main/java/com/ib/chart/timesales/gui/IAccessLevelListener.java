/*
 * An interface with no methods, holding only an empty static nested class.
 */
package com.ib.chart.timesales.gui;

public interface IAccessLevelListener {
    public static class Action {
    }
}
