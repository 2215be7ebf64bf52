/*
 * The quote panel shown inside a chart window, extended with order-aware table selection, table
 * hotkeys and a close button. The constructor binds the selection provider and the hotkey handler
 * to the panel's table. dispose releases both before the base panel is disposed. The close
 * button's tooltip follows the chart config's choice of whether closing the quote also closes the
 * chart, and refreshTooltip reads that choice again after it changes.
 */
package com.ib.chart.gui;

import com.ib.chart.charting.ChartView;
import com.ib.chart.order.OrderChartFactory;
import com.ib.chart.order.OrderSelectionProvider;

import jclient.AppContext;

import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProvider2;
import pelbetec.selection.TableSelectionProvider;

import ji18n.Language;

import belvalio.IContentProvider;

import jtoolbar.ToolbarButton2;

import trader.common.IconRegistry;
import trader.common.data.table.ColumnSetProvider;
import trader.common.hotkey.HotkeyContainer;
import trader.common.hotkey.TableHotkeyHandler;
import trader.common.quote.QuotePanel;
import trader.configuration.data.QuoteConfig;
import trader.configuration.data.TraderConfig;

import obtator.trader.common.ClosablePanel;

/**
 * Contains all extension of quote panel needed for chart window.
 */
class ChartQuotePanel extends QuotePanel implements SelectionProvider2 {

    private final TableSelectionProvider selectionProvider;
    private final ClosablePanel hotkeyHandler;
    private final ToolbarButton2 closeButton;
    private final ChartView chart;

    private ChartQuotePanel(AppContext context, ChartView chart, IContentProvider doc, TraderConfig traderConfiguration,
            QuoteConfig quoteConfiguration, ColumnSetProvider columnsSetProvider,
            HotkeyContainer hotKeysContainer,
            OrderChartFactory factory) {

        super(context, doc, traderConfiguration, quoteConfiguration, columnsSetProvider, hotKeysContainer, null, false, false);

        // The selection provider is bound to the table that the base constructor has already
        // built.
        selectionProvider = new OrderSelectionProvider(factory, hotKeysContainer);
        selectionProvider.setTable(getTable());

        this.chart = chart;

        hotkeyHandler = new TableHotkeyHandler(traderConfiguration.getWinType(), getTable());

        // addButton returns the created button, which is kept so its tooltip can be changed later.
        closeButton = addButton(new ChartResetAction(this, null, IconRegistry.CLOSE, chart));

        updateTooltip();
    }

    private void updateTooltip() {
        // The config is read on each call, so the text always matches the current setting.
        closeButton.setToolTipText(chart.getConfig().isCloseChartOnQuoteClose()
                ? Language.get("Chart_quote_close_msg")
                        : Language.get("Close"));
    }

    @Override
    public SelectionProvider getSelectionProvider() {
        return selectionProvider;
    }

    @Override
    public void dispose() {
        // The helpers bound to the table are released before the base panel is disposed.
        selectionProvider.release();
        hotkeyHandler.dispose();
        super.dispose();
    }

    /**
     * Package constructor for callers that hold a QuotePanelAccess; it builds the same panel as
     * the private constructor.
     */
    ChartQuotePanel(AppContext context, ChartView chart, IContentProvider doc, TraderConfig traderConfiguration,
            QuoteConfig quoteConfiguration, ColumnSetProvider columnsSetProvider,
            HotkeyContainer hotKeysContainer,
            OrderChartFactory factory, QuotePanelAccess access) {
        this(context, chart, doc, traderConfiguration, quoteConfiguration, columnsSetProvider, hotKeysContainer, factory);
    }

    static void refreshTooltip(ChartQuotePanel panel) {
        panel.updateTooltip();
    }

}
