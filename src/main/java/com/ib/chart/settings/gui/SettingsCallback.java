/*
 * Callback with one argument-free apply method that declares no checked exceptions.
 */
package com.ib.chart.settings.gui;

public interface SettingsCallback {
    void apply();
}
