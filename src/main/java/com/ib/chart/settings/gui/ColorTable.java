package com.ib.chart.settings.gui;

/**
 * The colour rows of the chart colour settings: each row shows its colour over the chart
 * background, and the table loads, saves and restores all rows together.
 */
public class ColorTable extends ColorSettingsPanel {

    public ColorTable(boolean readOnly) {
        super(true);
        setEnabled(!readOnly);
    }

    /** Shows the stored colours of every row again. */
    public void reload() {
        loadColors();
    }

    /** Stores the edited colours of every row. */
    public void save() {
        saveColors();
    }

    /** Shows the default colours in every row; they are stored by save. */
    public void restoreDefaults() {
        resetColors();
    }
}
