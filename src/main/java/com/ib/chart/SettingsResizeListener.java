/*
 * An empty class with no members or behaviour of its own.
 */
package com.ib.chart;

public class SettingsResizeListener {
}
