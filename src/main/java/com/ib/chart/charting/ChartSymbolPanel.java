/*
 * A text field with a drop-down arrow that shows the chart's time period and bar size as
 * "period/bar size". applyTextInput parses typed text and, when it is valid, selects the period in
 * the toolbar, updates the graph's time-axis mode and applies both values to the chart panel's
 * request settings. Rejected text restores the field and opens a SettingsPanel popup. Arrow clicks
 * go to a ChartToggleListener and Enter in the field goes to a ChartRefreshListener. The popup is
 * built lazily, kept in a field and shown later on the event thread.
 */
package com.ib.chart.charting;

import com.ib.chart.ChartWindowHost;
import com.ib.chart.charting.gui.SettingsPanel;
import com.ib.chart.gui.ChartPanel2;
import com.ib.chart.settings.gui.ChartSettingsProvider;
import com.ib.chart.settings.gui.GraphSettingsProvider;

import solleza.settings.BarSize;
import solleza.settings.BarSizeParser;
import solleza.settings.TimeAxisMode;
import solleza.settings.TimePeriod;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicArrowButton;

import jfix.OrderType;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsGraphSettings;

import jutils.StringUtils;

public class ChartSymbolPanel extends JPanel {
    private final ChartWindowHost chart;
    /**
     * Only its background colour is used, for the popup.
     */
    private final ChartPanel2 settingsHost;
    private final JTextField textField = new JTextField(12);
    private final BasicArrowButton arrowButton;
    private final ChartSettingsProvider leftSettingsPanel;
    private final GraphSettingsProvider rightSettingsPanel;
    /**
     * Null until togglePopup(true) builds it; togglePopup(false) and clearPopup drop it again.
     */
    private SettingsPanel popup;

    public BasicArrowButton getArrowButton() {
        return this.arrowButton;
    }

    public ChartSettingsProvider getLeftSettingsPanel() {
        return this.leftSettingsPanel;
    }

    public GraphSettingsProvider getRightSettingsPanel() {
        return this.rightSettingsPanel;
    }

    public ChartSymbolPanel(ChartWindowHost chart, ChartPanel2 settingsHost) {
        this.chart = chart;
        this.settingsHost = settingsHost;
        // Both providers must exist before refreshText runs at the end of the constructor, because
        // buildText reads both.
        this.leftSettingsPanel = new PanelChartSettingsProvider(this);
        this.rightSettingsPanel = new PanelGraphSettingsProvider(this);
        // Direction 5 is SwingConstants.SOUTH, a downward arrow, drawn in the look and feel's
        // combo box button colours.
        this.arrowButton = new BasicArrowButton(5, UIManager.getColor("ComboBox.buttonBackground"), UIManager.getColor("ComboBox.buttonShadow"), Color.BLACK, UIManager.getColor("ComboBox.buttonHighlight"));
        this.arrowButton.setName("ComboBox.arrowButton");
        setLayout(new BorderLayout());
        add(this.textField, "Center");
        add(this.arrowButton, "East");
        this.arrowButton.addActionListener(new ChartToggleListener(this));
        this.textField.addActionListener(new ChartRefreshListener(this));
        refreshText();
    }

    /**
     * Resets the field to the current settings before showing the popup; every rejection path of
     * applyTextInput ends here.
     */
    private void showPopupIfNeeded() {
        refreshText();
        togglePopup(true);
    }

    // Parses "period/bar size" from the text field; any invalid input restores the text and opens the popup.
    private void applyTextInput() {
        int mode = ChartModel.flowState;
        String text = this.textField.getText();
        boolean empty = StringUtils.isEmpty(text);
        // A nonzero flowState ignores the input entirely.
        if (mode != 0) {
            return;
        }
        if (empty) {
            showPopupIfNeeded();
            return;
        }
        // 47 is the '/' character, and the first slash splits the text, so "A/B" yields the period
        // text "A" and the bar size text "B"; text with no slash or a trailing slash is rejected.
        int divider = text.indexOf(47);
        if (divider < 0 || divider == text.length() - 1) {
            showPopupIfNeeded();
            return;
        }
        String timePeriodName = text.substring(0, divider);
        BarSize barSize = BarSizeParser.parse(text.substring(divider + 1));
        if (barSize == null) {
            showPopupIfNeeded();
            return;
        }
        TimePeriod timePeriod = TimePeriod.parse(timePeriodName);
        // A period that fails to parse, or that does not support the parsed bar size, is rejected
        // as well.
        if (timePeriod != null && timePeriod.supports(barSize)) {
            // The axis mode is updated before the request settings, and applyPeriod then rebuilds
            // the field text from the new state.
            this.chart.getToolbar().getPeriodSelector().select(timePeriod, true);
            applySettings(barSize);
            applyPeriod(timePeriod, barSize);
            return;
        }
        showPopupIfNeeded();
    }

    private String buildText() {
        // Produces the same "period/bar size" form that applyTextInput parses.
        return this.leftSettingsPanel.getChartSettings().getTimePeriod().toString() + "/" + this.rightSettingsPanel.getGraphSettings().getBarSizeText();
    }

    public void refreshText() {
        // Clears any fixed preferred size so the layout sizes the field from its new text.
        this.textField.setPreferredSize(null);
        this.textField.setText(buildText());
        // A popup that exists is hidden, but the reference is kept, so a later togglePopup(true)
        // reuses it.
        if (ChartModel.flowState == 0 && this.popup == null) {
            return;
        }
        this.popup.setVisible(false);
    }

    /**
     * Forgets the popup without hiding it, so the next show builds a fresh one.
     */
    public void clearPopup() {
        this.popup = null;
    }

    private void togglePopup(boolean show) {
        int mode = ChartModel.flowState;
        // The first show creates the popup and gives it the host's background.
        if (this.popup == null && mode == 0 && show) {
            this.popup = new SettingsPanel(this.chart, this);
            this.popup.setBackground(this.settingsHost.getBackground());
        }
        if (show) {
            // Showing is deferred to the event thread through ShowChartWindowTask; with flowState
            // 0 nothing else happens on a show.
            SwingUtilities.invokeLater(new ShowChartWindowTask(this));
            if (mode == 0) {
                return;
            }
        }
        if (mode == 0 && this.popup == null) {
            return;
        }
        // Hiding also drops the reference.
        this.popup.setVisible(false);
        this.popup = null;
    }

    public void applyPeriod(TimePeriod timePeriod, BarSize settings) {
        this.chart.getChartPanel().getRequestSettings().apply(timePeriod, settings);
        refreshText();
    }

    /**
     * With flowState 0, true when the new bar size's intraday flag differs from the current one,
     * for example intraday against daily.
     */
    public boolean isChanged(BarSize settings) {
        boolean isChanged = settings.isIntraday();
        if (ChartModel.flowState == 0) {
            isChanged = isChanged != this.rightSettingsPanel.getGraphSettings().getBarSize().isIntraday();
        }
        return isChanged;
    }

    /**
     * With flowState 0 the graph is changed only when the intraday flag changed, chart sync is on
     * and the contract's order type is SPREAD.
     */
    public void applySettings(BarSize settings) {
        int mode = ChartModel.flowState;
        TwsGraphSettings currentGraph = this.rightSettingsPanel.getGraphSettings();
        boolean shouldApply = isChanged(settings);
        if (mode == 0) {
            if (!shouldApply) {
                return;
            }
            shouldApply = this.leftSettingsPanel.getChartSettings().isSyncEnabled();
        }
        if (mode == 0) {
            if (!shouldApply) {
                return;
            }
            shouldApply = currentGraph.getContractSpec().getOrderType().is(OrderType.SPREAD);
        }
        if (shouldApply) {
            // The old key is captured before the axis mode changes, so the stale map entry can be
            // removed and the graph stored again under getKey().
            GraphKey oldGraphKey = new GraphKey(currentGraph);
            currentGraph.setTimeAxisMode(settings.isIntraday() ? TimeAxisMode.INTRADAY : TimeAxisMode.DAILY);
            this.leftSettingsPanel.getChartSettings().getGraphs().remove(oldGraphKey);
            this.leftSettingsPanel.getChartSettings().getGraphs().put(currentGraph.getKey(), currentGraph);
        }
    }

    /**
     * These static accessors give package classes access to the panel's private state and methods.
     */
    static ChartWindowHost getChart(ChartSymbolPanel panel) {
        return panel.chart;
    }

    static SettingsPanel getSettingsPanel(ChartSymbolPanel panel) {
        return panel.popup;
    }

    static void togglePopup(ChartSymbolPanel panel, boolean show) {
        panel.togglePopup(show);
    }

    static void applyTextInput(ChartSymbolPanel panel) {
        panel.applyTextInput();
    }
}
