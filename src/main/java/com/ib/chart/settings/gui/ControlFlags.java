/*
 * Holds one public static int, a single value any code can read or change.
 */
package com.ib.chart.settings.gui;

public class ControlFlags {
    public static int flag;
}
