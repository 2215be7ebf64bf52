/*
 * Declares in one interface the chart-related calls the client makes through a single
 * implementation. It includes lookups that return Class objects for toolbar items, hotkeys and
 * actions, and factories for hotkey and button managers, toolbars, selectors, time-and-sales views
 * and services, ticket windows and embedded charts. It also covers calls that open charts for a
 * ticker, a set of contracts or an order, along with configure hooks that take a settings object
 * and menu hooks that take the AppContext and a ClientMenuOwner. Many methods take the session's
 * AppContext as an argument.
 */
package jclient;

import belvalio.ChartWindowContent;
import chart.settings.ArChartToolbarItem;
import chart.settings.ChartAction;
import chart.settings.ChartWindowConfig;
import chart.settings.TimeSalesConfig;
import chart.settings.ToolbarItem;
import feature.integratedticket.TicketContainer;
import feature.integratedticket.TicketWindow;
import feature.integratedticket.config.IntegratedTicketConfig;
import feature.messages.MessageSettings;
import feature.selector.SelectorProvider;
import feature.timesales.TimeSalesService;
import java.util.List;
import javax.swing.JFrame;
import pelbetec.HotkeyMgr;
import trader.common.Backend;
import trader.common.chart.ChartHost;
import trader.common.chart.EmbeddedChart;
import trader.common.chart.EmbeddedChartConfig;
import trader.configuration.data.button.ButtonsMgr;
import trader.order.confirm.ConfirmController;

public interface ChartHooks {

    Class getChartToolbarItemClass();

    Class getChartHotkeyClass();

    Class getTimeSalesHotkeyClass();

    Class getTimeAndSalesActionClass();

    Class getAddAlertActionClass();

    HotkeyMgr createChartEditHotkeyMgr();

    HotkeyMgr createChartHotkeyMgr();

    ButtonsMgr createChartButtonsMgr();

    ToolbarItem createDefaultToolbarItem();

    /**
     * Both return version strings for the JFreeChart and JCommon libraries, as the implementation
     * reports them.
     */
    String getJFreeChartVersion();

    String getJCommonVersion();

    /**
     * The three ticker-chart calls share their arguments, a ticker id string and the AppContext.
     * Their names separate the general, window and tab forms.
     */
    void openTickerChart(String tickerId, AppContext mw);

    void openTickerChartWindow(String tickerId, AppContext mw);

    void openTickerChartTab(String tickerId, AppContext mw);

    void addChartMenu(AppContext mw, ClientMenuOwner mc);

    void addChartLauncherMenu(AppContext mw, ClientMenuOwner mc);

    boolean hasChartWindows();

    boolean hasVisibleChartWindows();

    void postContract(Contract2 contract);

    MessageSettings createMessageSettings(int readOnly);

    ConfirmController createOrderConfirmer(Contract2 contract);

    void configureIntegratedTicket(IntegratedTicketConfig config);

    /**
     * All four open calls take a parent JFrame and a Contract2 array. openCharts and
     * openChartsForOrder also take a configId, and openChartsForOrder adds the OrderHandler.
     */
    void openCharts(JFrame p, int configId, Contract2[] cs);

    void openChartsForOrder(JFrame p, OrderHandler oh, int configId, Contract2[] cs);

    void openSelectedCharts(JFrame p, Contract2[] cs);

    void promptCharts(JFrame p, Contract2[] cs);

    void subscribeOrderEntryCharts(Contract2 subscribedContract);

    void restoreChartWindow(AppContext mw, Backend backend, ChartWindowContent cws);

    ChartAction getChartAction(int index);

    void updateToolbar(ArChartToolbarItem mainToolbar, int maxToolbarItem);

    ArChartToolbarItem createToolbar(boolean allowFlagChange);

    void addHotkeyEntries(List entryList);

    void configureChartWindow(ChartWindowConfig config);

    void configureEmbeddedChart(EmbeddedChartConfig chart);

    void configureTimeSales(TimeSalesConfig settings);

    /**
     * Passes one tick as flat primitives together with the session: type, tickType, size, a long
     * time, price and dataType.
     */
    void onChartTick(AppContext mw, int type, int tickType, int size, long time, double price, int dataType);

    SelectorProvider createSelector(AppContext mw);

    TimeSalesView createTimeSalesView(AppContext mw);

    HotkeyMgr createTimeSalesHotkeyMgr();

    TicketWindow createTicketWindow(TicketContainer parent);

    EmbeddedChart createEmbeddedChart(ChartHost parent, String title);

    TimeSalesService createTimeSalesService();
    void addIndicators(belvalio.chart.TwsChartSettings settings, belvalio.chart.TwsGraphSettings graphSettings, solleza.settings.IndicatorSettings[] acs, solleza.settings.IndicatorSettings[] shared);
    String getIndicatorName(trader.action.ToolBarItemAction action);
}
