package com.ib.chart.settings.gui;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * A page of chart settings.
 */
public abstract class SettingsPage {
    /** Space around a page's content */
    protected static final Border pageBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);

    /** Shows the current values again, dropping unapplied changes */
    public abstract void reload();
}
