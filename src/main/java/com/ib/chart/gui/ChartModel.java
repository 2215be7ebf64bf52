package com.ib.chart.gui;

import solleza.ChartDocument;
import solleza.misc.PendingTransfer;
import solleza.settings.ChartMode;
import trader.common.ZeProvider;
import com.ib.chart.trader.gui.TraderToolBar;
import com.ib.chart.ChartWindowHost;
import com.ib.chart.gui.ChartController;
import com.ib.chart.charting.ChartView;
import com.ib.chart.charting.gui.ChartScrollModel;
import com.ib.chart.charting.gui.InteractiveChartPanel;
import com.ib.chart.charting.tooltip.TooltipProvider;
import com.ib.chart.order.OrderChartFactory;
import com.ib.chart.trader.ChartTraderManager;

import solleza.ChartWindowListener;
import solleza.indicator.Indicator;
import solleza.misc.ContractReceiver;
import solleza.settings.SettingsBundle;

import java.text.DateFormat;
import java.util.List;

import jclient.Contract2;
import jclient.OrderHandler;

import com.ib.chart.data.ZoomableChartModel;

import belvalio.chart.ChartSettingsException;
import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;

import trader.action.MethodAction;
import trader.common.quote.QuoteTable;
import com.ib.chart.charting.ContractPositionWatcher;

/**
 * Central chart interface. It also provides tooltips and listens to chart window events.
 */
public interface ChartModel extends TooltipProvider, ChartWindowListener {

    ChartWindowHost getChart();

    void clearChartState();

    void clearMarkers();

    void dispose();

    void reload();

    /**
     * ModifyRemoveActions.rebuild casts every element to GraphKey. The list must hold only
     * GraphKey.
     */
    List getIndicatorKeys();

    /**
     * Also read by rebuild. Its elements must be GraphKey as well, and each becomes an
     * ApplyGraphSettingsAction.
     */
    List getSubChartKeys();

    /**
     * Its graph settings are looked up by key, and a missing key yields null.
     */
    TwsChartSettings getSettings();

    void reloadData();

    ChartView getChartView();

    ZoomableChartModel getChartData();

    InteractiveChartPanel getGraphPanel();

    QuoteTable getQuoteTable();

    ChartTraderManager getChartTrader();

    boolean isDataAvailable();

    boolean isTradingEnabled();

    OrderChartFactory getOrderManager();

    void resetChart();

    ContractPositionWatcher getPanel();

    OrderHandler getQuoteProvider();

    void setQuoteProvider(OrderHandler o);

    void applySettings(SettingsBundle settings, MethodAction caller, boolean isNewContractSettings);

    void resetScale();

    void setAutoScroll(boolean autoscroll);

    void addIndicator(GraphKey graphKey, Indicator indicator);

    void addIndicator(Indicator indicator);

    /**
     * Invoked by the first indicator action in the Modify or Remove group.
     */
    void onPrimaryChartParameters();

    void removeIndicator(GraphKey graphKey);

    void onGoTo();

    void onGoToNow();

    void onRefresh();

    void onShowButtonPanel();

    void onOpenChartTrader();

    void resetZoom();

    void onZoomIn();

    void onZoomOut();

    void onChangeBarSize();

    void onRemoveAllMarker();

    void onRemoveMarker();

    void onTimeSales();

    void onToggleBarType();

    void onFullScreen();

    void onAddAnotherChart();

    void onCompareToIndex();

    /**
     * Opens the settings of one graph of the chart; the Modify menu's entry for a comparison that
     * is not an index comparison.
     */
    void editGraph(GraphKey graphKey);

    void deleteIndicator(Indicator indicator);

    void onPrint();

    void onSaveImage();

    void onShowHideVolume();

    void onAddHorizontalSpace();

    void onRemoveHorizontalSpace();

    void onParameterChanged();

    void loadSettings() throws ChartSettingsException;

    void saveSettings();

    void updateLayout();

    DateFormat getDateFormat();

    void setGridVisible(boolean visible);

    boolean isAutoScale();

    boolean isLogScale();

    boolean isVolumeShown();

    boolean isBarInflated();

    void onInflateBar();

    void onDeflateBar();

    ContractReceiver getContractReceiver();

    void updateTimeAxis();

    void handleTransfer(Contract2 contract);

    ChartController getChartController();

    boolean hasMarkers();

    void repaintChart();

    /** Where the chart's hot buttons are pressed: the source of the events their actions get. */
    Object getEventSource();

    /** The chart's contract was changed: the chart shows the new one (data, keys and title). */
    void onContractChanged();

    /** The scroll model of the chart's view, which holds its crosshair. */
    ChartScrollModel getView();

    /** The contract changed but the chart's data is kept: the chart is drawn again from it. */
    void preload();

    void setMode(ChartMode mode, Object context, boolean reload);

    /** The document of the chart's graphs: graphs put in its settings are drawn, removed ones dropped. */
    ChartDocument getDocument();

    /** The graphs of the chart, as its indicator dialogs add and detach them. */
    ChartDocument getGraphManager();

    /** A preview chart shows changed graphs in its settings only. */
    boolean isPreviewOnly();

    PendingTransfer getPendingTransfer();

    /** The chart's order entry: it gives the contract the chart's orders trade. */
    ZeProvider getOrderEntry();

    /** The chart's hot buttons bar; null for a chart without one. */
    TraderToolBar getHotButtonsBar();

    /** In advanced mode the chart's menus offer the settings of its data items. */
    boolean isAdvancedMode();

    /** Where the chart's notices are shown. */
    java.awt.Component getTagAnchor();

    /** The chart's contracts and graphs are listed again. */
    void refreshModelList();

    void refreshGraphs();

    /** The chart's drawing: its markers, undo stack and plots. */
    com.ib.chart.charting.PriceChart getChartRenderer();

    /** The saved content the chart's window belongs to. */
    belvalio.AbstractContent getContent();

    /** A legend's configure item on an indicator: the indicator's dialog on its graph. */
    default void onEditIndicator(GraphKey graphKey, Indicator indicator) {
        addIndicator(graphKey, indicator);
    }

    /** A legend's configure item on a graph: the editor of the chart's graph of that type. */
    default void onEditGraph(solleza.settings.GraphType type) {
        for (java.util.Iterator it = getSettings().getGraphs().entrySet().iterator(); it.hasNext();) {
            java.util.Map.Entry entry = (java.util.Map.Entry) it.next();
            if (((belvalio.chart.TwsGraphSettings) entry.getValue()).getGraphType() == type) {
                editGraph((GraphKey) entry.getKey());
                return;
            }
        }
    }
}
