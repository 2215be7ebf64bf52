package com.ib.chart.gui;

import javax.swing.JComponent;

import belvalio.chart.GraphKey;

import com.ib.chart.settings.gui.ChartSettingsDialog;
import com.ib.chart.settings.gui.IndexComparisonsPage;
import com.ib.chart.settings.gui.SecondarySeriesPanel;

import trader.common.TraderException;
import trader.common.ValidationException;

/**
 * The graph pane of the chart settings dialog: the secondary series page of the chart (its graphs
 * besides the main one, each shown or hidden, on its axis and scale, with or without volume; a new
 * graph for a contract; a graph removed).
 */
public class ChartGraphPane implements IndexComparisonsPage {
    private final SecondarySeriesPanel seriesPanel;
    private boolean enabled = true;

    public ChartGraphPane(ChartSettingsDialog owner, ChartPanel4 chartPanel) {
        seriesPanel = new SecondarySeriesPanel(owner, chartPanel, chartPanel.getSettings());
    }

    public String getTitle() {
        return seriesPanel.getTitle();
    }

    public JComponent getComponent() {
        return seriesPanel.getComponent();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        seriesPanel.setActive(enabled);
        seriesPanel.getComponent().setEnabled(enabled);
    }

    /** Each row that adds or edits a graph must be complete: a new graph needs its contract. */
    public void validateInput() throws ValidationException {
        try {
            seriesPanel.apply();
        } catch (TraderException e) {
            throw new ValidationException(e.getUserMessage(), e.getSource());
        }
    }

    /** The dialog's OK, once every pane is valid: the rows' changes go to the chart's graphs and the chart. */
    public void refreshPanels() {
        seriesPanel.applyChanges();
    }

    /** Everything was written when the panes were refreshed. */
    public void apply() {
    }

    /** The chart's graphs changed: the page lists them again. */
    public void onIndexDataUpdated() {
        seriesPanel.reload();
    }

    public void cancel() {
        seriesPanel.release();
    }

    public void selectGraph(GraphKey key) {
        seriesPanel.refreshGraph(key);
    }
}
