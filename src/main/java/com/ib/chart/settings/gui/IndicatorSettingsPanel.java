package com.ib.chart.settings.gui;

import com.ib.chart.gui.ChartPanel4;
import com.ib.chart.indicators.gui.IndicatorGraphPanel;

import solleza.indicator.Indicator;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jclient.ChartContract;

import ji18n.Language;

import belvalio.chart.GraphKey;

/**
 * The indicators pane of the chart settings dialog: the keys of the chart's indicator graphs. A
 * new indicator is set up in the indicator editor, which applies it on its own OK.
 */
public class IndicatorSettingsPanel extends JPanel implements IndexComparisonsPage {
    private final ChartSettingsDialog owner;
    private final ChartPanel4 chartPanel;
    private final List indicatorKeys;
    private final DefaultListModel listModel = new DefaultListModel();
    private final JList list = new JList(listModel);
    private ChartContract contract;

    public IndicatorSettingsPanel(ChartSettingsDialog owner, ChartPanel4 chartPanel, List indicatorKeys) {
        super(new BorderLayout());
        this.owner = owner;
        this.chartPanel = chartPanel;
        this.indicatorKeys = indicatorKeys;
        setBorder(SettingsPanelBase.emptyBorder);
        add(new JScrollPane(list), BorderLayout.CENTER);
        loadKeys();
    }

    private void loadKeys() {
        listModel.clear();
        if (indicatorKeys != null) {
            for (Iterator it = indicatorKeys.iterator(); it.hasNext();) {
                listModel.addElement(it.next());
            }
        }
    }

    /** The contract whose indicators the pane is opened for. */
    public void selectContract(ChartContract contract) {
        this.contract = contract;
    }

    /** The dialog's contract changed: the pane follows it. */
    public void updateContract(ChartContract contract) {
        this.contract = contract;
    }

    public ChartContract getContract() {
        return contract;
    }

    public void selectGraph(GraphKey key) {
        list.setSelectedValue(key, true);
    }

    /** Opens the indicator editor for a new indicator; once it is added the list shows it. */
    public void addIndicator(Indicator indicator) {
        if (new IndicatorGraphPanel(chartPanel, indicator, true, null).showModal()) {
            loadKeys();
        }
    }

    public String getTitle() {
        return Language.getText("Indicators");
    }

    public JComponent getComponent() {
        return this;
    }

    /** The indicator editor checks its own entries before it adds a graph. */
    public void validateInput() {
    }

    /** Each indicator was applied by its editor's OK; the pane holds no pending change. */
    public void apply() {
    }

    public void refreshPanels() {
        loadKeys();
    }

    public void onIndexDataUpdated() {
        loadKeys();
    }

    public void cancel() {
    }
}
