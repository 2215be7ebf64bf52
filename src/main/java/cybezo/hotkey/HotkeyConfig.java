package cybezo.hotkey;

import com.ib.chart.charting.ChartModel;

import javax.swing.JFrame;

import jclient.AppContext;

import pelbetec.selection.Context;

import trader.common.hotkey.HotkeyContext;
import trader.order.FundamentalsView;

/**
 * Hotkey context of a chart's trader panel: its hotkeys act on the chart trader table, in the
 * chart's window. Its hotkey manager is the session's (HotkeyScope);
 * the owner argument is the chart trader that creates it. It is also the chart panel's hotkey
 * handler (pelbetec.HotkeyProvider.getHotkeyHandler).
 */
public class HotkeyConfig extends HotkeyContext implements HotkeyHandler {

    private final ChartModel chart;

    public HotkeyConfig(AppContext client, Object chartTrader, ChartModel chart) {
        super(client, FundamentalsView.CHART);
        this.chart = chart;
    }

    @Override
    public Context getContext() {
        return Context.CHART_TRADER__TABLE;
    }

    @Override
    public JFrame getFrame() {
        return chart.getChartWindow() == null ? null : chart.getChartWindow().getFrame();
    }
}
