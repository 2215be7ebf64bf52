package belvalio.chart;

import chart.settings.ChartWindowConfig;

import jclient.Contract2;

import jutils.JtsCalendar;
import jutils.Timestamp;

import solleza.settings.BarSize;
import solleza.settings.BarType;
import solleza.settings.DataType;
import solleza.settings.TimePeriod;

/**
 * Makes the settings of new charts from a chart window config.
 */
public class ChartSettingsFactory {

    /**
     * @return the settings of a new chart with no contract yet
     */
    public static TwsChartSettings create(ChartWindowConfig config) {
        return create(null, config);
    }

    /**
     * @return the settings of a new chart of the contract: its main graph shows the contract in the
     * config's what to show, and the chart takes the config's time period and Show_executions
     */
    public static TwsChartSettings create(Contract2 contract, ChartWindowConfig config) {
        TwsGraphSettings graph = newGraph(contract);
        setDataType(graph, config.getBarType());
        if (contract != null) {
            // the graph starts on this contract: the settings dialog shows it in its contract fields
            graph.setInitial(true);
        }
        TwsChartSettings settings = new TwsChartSettings();
        if (contract != null) {
            settings.setTitle(contract.getSymbol());
        }
        settings.getGraphs().putGraph(graph.getKey(), graph);
        settings.setWindowConfig(config);
        settings.setTimePeriod(config.getTimePeriod());
        settings.setShowExecutions(config.isShowExecutions());
        settings.assignId();
        return settings;
    }

    /**
     * @return the settings of a new chart of the contract, as create(contract, config) makes them;
     * the launcher's flags (1: open without the dialog, 8: one chart per window) choose how the
     * charts are placed, which the settings do not hold
     */
    public static TwsChartSettings create(Contract2 contract, ChartWindowConfig config, int flags) {
        return create(contract, config);
    }

    /** The data types a graph can request, by the names the bar types share with them */
    private static final DataType[] BAR_DATA = {DataType.TRADES, DataType.MIDPOINT};

    /**
     * @return the settings of a chart of the contract over a span: its main graph shows the
     * contract's bars of the type and size given. With no start the chart keeps updating up to the
     * end; with both it is a fixed range. timeZoneMode is the chart's time zone mode.
     */
    public static TwsChartSettings create(Contract2 contract, BarType type, TimePeriod period, BarSize barSize,
            boolean timeZoneMode, Timestamp start, Timestamp end) {
        TwsGraphSettings graph = newGraph(contract);
        setDataType(graph, type);
        graph.setBarSize(barSize);
        TwsChartSettings settings = new TwsChartSettings();
        settings.getGraphs().putGraph(graph.getKey(), graph);
        settings.setTimePeriod(period);
        settings.setTimeZoneMode(timeZoneMode);
        settings.setDynamicOrStatic(start == null);
        settings.setDateAndTimeFrom(start == null ? null : new JtsCalendar(start.getTime()));
        settings.setDateAndTimeTo(end == null ? null : new JtsCalendar(end.getTime()));
        settings.assignId();
        return settings;
    }

    /** @return a main graph of the contract, its contract fields naming it (symbol@exchange) */
    private static TwsGraphSettings newGraph(Contract2 contract) {
        TwsGraphSettings graph = new TwsGraphSettings(true);
        graph.setContract(contract);
        if (contract != null) {
            graph.setConId(String.valueOf(contract.getContractId()));
            graph.setSymbol(contract.getSymbol());
            graph.setExchange(contract.getExchange());
            graph.setSecType(contract.getOrderType());
            graph.setDisplayText(contract.getDescription());
        }
        return graph;
    }

    /** The graph requests the data type that has the bar type's name; with none it keeps its own */
    private static void setDataType(TwsGraphSettings graph, BarType type) {
        for (int i = 0; i < BAR_DATA.length; i++) {
            if (type != null && BAR_DATA[i].getName().equals(type.getName())) {
                graph.setDataType(BAR_DATA[i]);
            }
        }
    }
}
