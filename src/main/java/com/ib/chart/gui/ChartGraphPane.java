package com.ib.chart.gui;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import belvalio.chart.GraphKey;

import com.ib.chart.settings.gui.ChartSettingsDialog;
import com.ib.chart.settings.gui.IndexComparisonsPage;

import ji18n.Language;

import trader.common.ValidationException;

/**
 * The graph pane of the chart settings dialog: the graphs of the chart, one of which is selected.
 */
public class ChartGraphPane implements IndexComparisonsPage {
    private final ChartSettingsDialog owner;
    private final ChartPanel4 chartPanel;
    private final DefaultListModel graphs = new DefaultListModel();
    private final JList graphList = new JList(graphs);
    private final JPanel panel = new JPanel(new BorderLayout());

    public ChartGraphPane(ChartSettingsDialog owner, ChartPanel4 chartPanel) {
        this.owner = owner;
        this.chartPanel = chartPanel;
        panel.add(new JScrollPane(graphList), BorderLayout.CENTER);
        refreshPanels();
    }

    public String getTitle() {
        return Language.getString("Graphs");
    }

    public JComponent getComponent() {
        return panel;
    }

    public boolean isEnabled() {
        return panel.isEnabled();
    }

    public void setEnabled(boolean enabled) {
        panel.setEnabled(enabled);
        graphList.setEnabled(enabled);
    }

    /** The pane only lists the graphs: there is nothing entered to check. */
    public void validateInput() throws ValidationException {
    }

    /** The pane only lists the graphs: there is nothing entered to write. */
    public void apply() {
    }

    /** Lists the chart's graphs again, by key. */
    public void refreshPanels() {
        Object selected = graphList.getSelectedValue();
        graphs.clear();
        for (Iterator it = chartPanel.getSettings().getGraphs().keySet().iterator(); it.hasNext();) {
            graphs.addElement(it.next());
        }
        graphList.setSelectedValue(selected, true);
    }

    public void onIndexDataUpdated() {
        refreshPanels();
    }

    public void cancel() {
    }

    public void selectGraph(GraphKey key) {
        graphList.setSelectedValue(key, true);
    }
}
