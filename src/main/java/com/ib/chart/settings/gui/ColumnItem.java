package com.ib.chart.settings.gui;

/**
 * An entry of a column list whose shown flag the list toggles.
 */
public class ColumnItem {
    private boolean shown;

    public boolean shown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
