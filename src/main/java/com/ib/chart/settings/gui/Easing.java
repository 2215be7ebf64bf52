/*
 * Keeps one public static int that all callers share; it starts at zero.
 */
package com.ib.chart.settings.gui;

public class Easing {
    public static int flag;
}
