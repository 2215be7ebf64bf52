package com.ib.chart.settings.gui;

import com.ib.chart.gui.ChartPanel4;

import solleza.indicator.StudyItem;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import ji18n.Language;

import belvalio.chart.GraphKey;

/**
 * The drawings pane of the chart settings dialog, opened on a drawing or on the graph it was
 * drawn on. Drawings are edited on the chart itself, so the pane holds no pending change.
 */
public class DrawingSettingsPanel extends JPanel implements IndexComparisonsPage {
    private final ChartSettingsDialog owner;
    private final ChartPanel4 chartPanel;
    private StudyItem selectedItem;
    private GraphKey selectedGraph;

    public DrawingSettingsPanel(ChartSettingsDialog owner, ChartPanel4 chartPanel) {
        super(new BorderLayout());
        this.owner = owner;
        this.chartPanel = chartPanel;
        setBorder(SettingsPanelBase.emptyBorder);
    }

    public void selectItem(StudyItem item) {
        this.selectedItem = item;
    }

    public void selectGraph(GraphKey key) {
        this.selectedGraph = key;
    }

    public String getTitle() {
        return Language.getText("Drawings");
    }

    public JComponent getComponent() {
        return this;
    }

    public void validateInput() {
    }

    public void apply() {
    }

    public void refreshPanels() {
    }

    public void onIndexDataUpdated() {
    }

    public void cancel() {
    }
}
