package com.ib.chart.settings.gui;

import javax.swing.JComponent;

import trader.common.ValidationException;

/**
 * One pane of the chart settings dialog: shown as a tab (or alone), validated, applied or
 * cancelled together with the other panes.
 */
public interface IndexComparisonsPage {
    /** Tab title of the pane, also the dialog title when it is the only pane */
    String getTitle();

    /** The component shown for the pane */
    JComponent getComponent();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    /** Checks the entered values; the exception's user message tells what is wrong */
    void validateInput() throws ValidationException;

    /** Writes the entered values to the settings */
    void apply();

    /** Refreshes the pane's panels after the values were taken */
    void refreshPanels();

    /** The index data changed after the settings were applied */
    void onIndexDataUpdated();

    /** The dialog was cancelled: drops the pane's changes */
    void cancel();
}
