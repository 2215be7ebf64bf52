package com.ib.chart.settings.gui;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.ChartWindowHost;
import com.ib.chart.gui.ChartModel;

import jclient.ChartContext;
import jclient.Contract2;
import jclient.ContractHolder;

import ji18n.Language;

import jutils.StringUtils;

import trader.common.TraderException;
import trader.common.ValidationException;

/**
 * The graph settings dialog's controller: one graph of the chart (the chart's primary graph
 * unless the dialog hands it another), edited on a contract panel and written back on OK.
 */
public class GraphSettingsController extends SettingsPanelBase implements GraphSettingsProvider, ContractHolder {
    private final GraphSettingsDialog dialog;
    private final ChartWindowHost host;
    private final ChartModel chart;
    private final TwsChartSettings chartSettings;
    private final JPanel component = new JPanel(new BorderLayout());
    private TwsGraphSettings graphSettings;
    private boolean newGraph;
    private boolean changed;
    private TwsSettingsPanel contractPanel;

    public GraphSettingsController(GraphSettingsDialog dialog, ChartWindowHost host, ChartModel chart, TwsChartSettings chartSettings) {
        this.dialog = dialog;
        this.host = host;
        this.chart = chart;
        this.chartSettings = chartSettings;
        this.graphSettings = chartSettings.getPrimaryGraph();
    }

    public TwsGraphSettings getGraphSettings() {
        return graphSettings;
    }

    public TwsChartSettings getChartSettings() {
        return chartSettings;
    }

    /** Edits the graph; a new one is added to the chart's graphs once applied. */
    void edit(TwsGraphSettings graph, boolean isNew) {
        release();
        graphSettings = graph;
        newGraph = isNew;
        loadSettings();
    }

    public void createPanels() {
        component.setBorder(emptyBorder);
    }

    /** Shows the graph's contract on the contract panel: an existing graph's, a new graph's given contract, or empty fields. */
    public void loadSettings() {
        component.removeAll();
        if (graphSettings == null) {
            graphSettings = new TwsGraphSettings(true);
            newGraph = true;
        }
        contractPanel = new TwsSettingsPanel(graphSettings, new ChartContext(), !newGraph && !StringUtils.isEmpty(graphSettings.getConId()), this);
        component.add(contractPanel, BorderLayout.CENTER);
        if (newGraph && graphSettings.getContract() != null) {
            // a graph added for a contract starts from that contract's fields
            contractPanel.setContract(graphSettings.getContract());
        }
        changed = false;
        component.revalidate();
    }

    public JComponent getComponent() {
        return component;
    }

    public String getTitle() {
        return Language.getString("Graph_Settings");
    }

    /** Drops what was entered: the panel shows the graph's settings again. */
    @Override
    public void refresh() {
        release();
        loadSettings();
    }

    /** Writes the entered contract to the graph; a wrong entry keeps the dialog open with its message. */
    @Override
    public void apply() throws TraderException {
        try {
            contractPanel.apply();
        } catch (ValidationException e) {
            throw new TraderException(e.getUserMessage(), contractPanel);
        }
    }

    /** A new graph joins the chart's graphs. */
    public void applyChanges() {
        if (newGraph) {
            chartSettings.getGraphs().putGraph(graphSettings.getKey(), graphSettings);
            newGraph = false;
        }
        changed = false;
    }

    @Override
    public void release() {
        if (contractPanel != null) {
            contractPanel.dispose();
        }
    }

    public Contract2 getContract() {
        return graphSettings.getContract();
    }

    public void update() {
        component.revalidate();
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
