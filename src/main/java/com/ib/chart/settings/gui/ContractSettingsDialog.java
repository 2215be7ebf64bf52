package com.ib.chart.settings.gui;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.gui.ChartPanel3;

import jclient.AppContext;
import jclient.Contract2;

/**
 * The legacy (not unified) settings dialog for one graph of a chart: an existing graph by its
 * key, or a new graph, for the given contract when there is one. OK tells the callback.
 */
public class ContractSettingsDialog extends GraphSettingsDialog {
    private final SettingsCallback callback;

    /**
     * @param addGraph true to add a new graph to the chart, false to edit the graph of the key
     * @param flag     passed false by every caller; nothing shows what it selects
     */
    public static void show(boolean addGraph, boolean flag, ChartPanel3 chart, TwsChartSettings settings, AppContext app,
                            GraphKey key, Contract2 contract, SettingsCallback callback) {
        new ContractSettingsDialog(chart, settings, addGraph, key, contract, callback).setVisible(true);
    }

    private ContractSettingsDialog(ChartPanel3 chart, TwsChartSettings settings, boolean addGraph, GraphKey key,
                                   Contract2 contract, SettingsCallback callback) {
        super(chart.getChart().getFrame(), settings, chart, chart.getChart());
        this.callback = callback;
        TwsGraphSettings graph = addGraph || key == null ? null : settings.getGraph(key);
        if (graph == null) {
            graph = new TwsGraphSettings(settings.getPrimaryGraph() == null);
            if (contract != null) {
                graph.setContract(contract);
            }
            getController().edit(graph, true);
        } else {
            getController().edit(graph, false);
        }
        pack();
    }

    @Override
    public boolean onOk() {
        boolean close = super.onOk();
        if (close && callback != null) {
            callback.apply();
        }
        return close;
    }
}
